// Stand-in for AndEngine's ParticleSystem: an entity that keeps its emitter, rates, initializers and modifiers; makes no particles.
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;

public class ParticleSystem<T extends IEntity> extends Entity {
	private final IParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private final ArrayList<IParticleInitializer<T>> mParticleInitializers = new ArrayList<>();
	private final ArrayList<IParticleModifier<T>> mParticleModifiers = new ArrayList<>();

	public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
			final int pParticlesMaximum) {
		mParticleEmitter = pParticleEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
	}

	public IParticleEmitter getParticleEmitter() {
		return mParticleEmitter;
	}

	public float getRateMinimum() {
		return mRateMinimum;
	}

	public float getRateMaximum() {
		return mRateMaximum;
	}

	public int getParticlesMaximum() {
		return mParticlesMaximum;
	}

	public void addParticleInitializer(final IParticleInitializer<T> pParticleInitializer) {
		mParticleInitializers.add(pParticleInitializer);
	}

	public boolean removeParticleInitializer(final IParticleInitializer<T> pParticleInitializer) {
		return mParticleInitializers.remove(pParticleInitializer);
	}

	public List<IParticleInitializer<T>> getParticleInitializers() {
		return mParticleInitializers;
	}

	public void addParticleModifier(final IParticleModifier<T> pParticleModifier) {
		mParticleModifiers.add(pParticleModifier);
	}

	public boolean removeParticleModifier(final IParticleModifier<T> pParticleModifier) {
		return mParticleModifiers.remove(pParticleModifier);
	}

	public List<IParticleModifier<T>> getParticleModifiers() {
		return mParticleModifiers;
	}
}
