// Stand-in for AndEngine's RatioResolutionPolicy: takes the wanted width:height ratio, sizes nothing.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
