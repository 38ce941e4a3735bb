// AndEngine stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ParallelEntityModifier extends EntityModifier {
	private final EntityModifier[] mEntityModifiers;

	/**
	 * An empty list finishes on first update; AndEngine throws IllegalArgumentException instead.
	 */
	public ParallelEntityModifier(EntityModifier... pEntityModifiers) {
		super(0);
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, Entity pEntity) {
		float used = 0;
		boolean finished = true;
		for (EntityModifier modifier : mEntityModifiers) {
			if (!modifier.isFinished())
				used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pEntity));
			finished &= modifier.isFinished();
		}
		if (finished)
			finish(pEntity);
		return used;
	}
}
