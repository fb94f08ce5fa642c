// Stand-in for AndEngine's ExpireParticleInitializer: keeps the particle life times; does nothing.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;

public class ExpireParticleInitializer<T extends IEntity> implements IParticleModifier<T> {
	private final float mMinLifeTime;
	private final float mMaxLifeTime;

	public ExpireParticleInitializer(final float pMinLifeTime, final float pMaxLifeTime) {
		mMinLifeTime = pMinLifeTime;
		mMaxLifeTime = pMaxLifeTime;
	}

	public float getMinLifeTime() {
		return mMinLifeTime;
	}

	public float getMaxLifeTime() {
		return mMaxLifeTime;
	}
}
