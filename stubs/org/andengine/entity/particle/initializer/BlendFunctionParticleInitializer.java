// Stand-in for AndEngine's BlendFunctionParticleInitializer: keeps the GL blend factors; does nothing.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public class BlendFunctionParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final int mBlendFunctionSource;
	private final int mBlendFunctionDestination;

	public BlendFunctionParticleInitializer(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		mBlendFunctionSource = pBlendFunctionSource;
		mBlendFunctionDestination = pBlendFunctionDestination;
	}

	public int getBlendFunctionSource() {
		return mBlendFunctionSource;
	}

	public int getBlendFunctionDestination() {
		return mBlendFunctionDestination;
	}
}
