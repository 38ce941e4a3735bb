// AndEngine stand-in.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mEntityModifiers;
	private int mCurrent;

	/**
	 * An empty list finishes on first update; AndEngine throws IllegalArgumentException instead.
	 */
	public SequenceEntityModifier(EntityModifier... pEntityModifiers) {
		super(0);
		mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, Entity pEntity) {
		float used = 0;
		for (; mCurrent < mEntityModifiers.length; mCurrent++) {
			used += mEntityModifiers[mCurrent].onUpdate(pSecondsElapsed - used, pEntity);
			if (!mEntityModifiers[mCurrent].isFinished())
				return used;
		}
		finish(pEntity);
		return used;
	}
}
