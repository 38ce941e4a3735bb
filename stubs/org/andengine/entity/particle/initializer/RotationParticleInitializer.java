// AndEngine stand-in.
package org.andengine.entity.particle.initializer;

public class RotationParticleInitializer<T> {
	/**
	 * Ignores its arguments; AndEngine gives each particle a random rotation within this range.
	 */
	public RotationParticleInitializer(float pMinRotation, float pMaxRotation) {
	}
}
