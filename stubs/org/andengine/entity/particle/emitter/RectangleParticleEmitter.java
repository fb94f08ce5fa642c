// Stand-in for AndEngine's RectangleParticleEmitter: emits nothing.
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter implements IParticleEmitter {
	public RectangleParticleEmitter(final float pCenterX, final float pCenterY, final float pWidth, final float pHeight) {
	}

	/**
	 * Ignores the point in this stub, unlike AndEngine, where it moves the emitter's centre.
	 */
	public void setCenter(final float pCenterX, final float pCenterY) {
	}
}
