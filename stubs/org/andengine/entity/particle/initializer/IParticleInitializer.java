// Stand-in for AndEngine's IParticleInitializer: a setting a particle system would give each new particle.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;

public interface IParticleInitializer<T extends IEntity> {
}
