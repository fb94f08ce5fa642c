// Stand-in for AndEngine's SmoothCamera: the game only names the type; it keeps its values and moves nothing.
package org.andengine.engine.camera;

public class SmoothCamera extends Camera {
	private final float mMaxVelocityX;
	private final float mMaxVelocityY;
	private final float mMaxZoomFactorChange;

	public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
		mMaxZoomFactorChange = pMaxZoomFactorChange;
	}

	public float getMaxVelocityX() {
		return mMaxVelocityX;
	}

	public float getMaxVelocityY() {
		return mMaxVelocityY;
	}

	public float getMaxZoomFactorChange() {
		return mMaxZoomFactorChange;
	}
}
