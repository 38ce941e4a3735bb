// AndEngine stand-in.
package org.andengine.entity.particle.initializer;

public class ScaleParticleInitializer<T> {
	/**
	 * Ignores its arguments; AndEngine gives each particle a random scale within this range.
	 */
	public ScaleParticleInitializer(float pMinScale, float pMaxScale) {
	}
}
