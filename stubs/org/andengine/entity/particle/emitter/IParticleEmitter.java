// Stand-in for AndEngine's IParticleEmitter: where a particle system would place new particles.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
