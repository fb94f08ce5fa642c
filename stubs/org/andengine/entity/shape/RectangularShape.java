// Stand-in for AndEngine's RectangularShape: a shape with a width and height; draws nothing.
package org.andengine.entity.shape;

/**
 * A rectangle from (0, 0) to (width, height) in its own coordinates. Its scale centre, and its
 * rotation centre until set, are its middle, following later size changes. setSize changes only this shape,
 * not its children.
 */
public abstract class RectangularShape extends Shape {
	private float mWidth;
	private float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setSize(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidthScaled() {
		return mWidth * getScaleX();
	}

	public float getHeightScaled() {
		return mHeight * getScaleY();
	}

	@Override
	protected float getUnsetCenterX() {
		return mWidth * 0.5f;
	}

	@Override
	protected float getUnsetCenterY() {
		return mHeight * 0.5f;
	}

	/** Whether the point, in scene coordinates, lies on this rectangle (edges included). */
	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		final float x = local[0];
		final float y = local[1];
		return x >= 0 && y >= 0 && x <= mWidth && y <= mHeight;
	}
}
