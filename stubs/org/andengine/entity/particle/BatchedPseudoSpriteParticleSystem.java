// AndEngine stand-in.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatchedPseudoSpriteParticleSystem extends Entity {
	public BatchedPseudoSpriteParticleSystem(RectangleParticleEmitter pParticleEmitter, float pRateMinimum, float pRateMaximum, int pParticlesMaximum, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		// Every argument is dropped and no particles are spawned, unlike AndEngine's particle
		// system.
		super(0, 0, 0, 0);
	}

	public void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination) {
	}

	public void addParticleInitializer(Object pParticleInitializer) {
	}

	public void addParticleModifier(Object pParticleModifier) {
	}
}
