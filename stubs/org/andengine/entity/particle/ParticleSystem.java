// Stand-in for AndEngine's ParticleSystem: an entity that keeps its initializers; makes no particles.
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

public class ParticleSystem<T extends IEntity> extends Entity {
	private final ArrayList<IParticleInitializer<T>> mParticleInitializers = new ArrayList<>();

	public void addParticleInitializer(final IParticleInitializer<T> pParticleInitializer) {
		mParticleInitializers.add(pParticleInitializer);
	}

	public boolean removeParticleInitializer(final IParticleInitializer<T> pParticleInitializer) {
		return mParticleInitializers.remove(pParticleInitializer);
	}

	/**
	 * Drops the modifier, unlike AndEngine, whose ParticleSystem keeps it and applies it to
	 * particles.
	 */
	public void addParticleModifier(final IParticleModifier<T> pParticleModifier) {
	}
}
