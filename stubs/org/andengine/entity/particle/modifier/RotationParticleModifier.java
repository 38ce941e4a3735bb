// AndEngine stand-in.
package org.andengine.entity.particle.modifier;

public class RotationParticleModifier<T> {
	/**
	 * Ignores its arguments; AndEngine turns particles between these angles over that time span.
	 */
	public RotationParticleModifier(float pFromTime, float pToTime, float pFromRotation, float pToRotation) {
	}
}
