// Stand-in for AndEngine's RatioResolutionPolicy: keeps the wanted width:height ratio, sizes nothing.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	private final float mWidthRatio;
	private final float mHeightRatio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		mWidthRatio = pWidthRatio;
		mHeightRatio = pHeightRatio;
	}

	public float getWidthRatio() {
		return mWidthRatio;
	}

	public float getHeightRatio() {
		return mHeightRatio;
	}
}
