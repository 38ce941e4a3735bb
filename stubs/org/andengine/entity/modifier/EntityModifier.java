// AndEngine stand-in: runs for its duration, then calls onModifierFinished.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public abstract class EntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mFinished;

	public EntityModifier(float pDuration) {
		mDuration = pDuration;
	}

	public boolean isFinished() {
		return mFinished;
	}

	// Runs up to pSecondsElapsed of this modifier and answers the seconds it used.
	public float onUpdate(float pSecondsElapsed, Entity pEntity) {
		float left = mDuration - mSecondsElapsed;
		mSecondsElapsed = pSecondsElapsed >= left ? mDuration : mSecondsElapsed + pSecondsElapsed;
		onSetValue(pEntity, mSecondsElapsed >= mDuration ? 1 : mSecondsElapsed / mDuration);
		if (mSecondsElapsed >= mDuration)
			finish(pEntity);
		return Math.min(pSecondsElapsed, left);
	}

	void finish(Entity pEntity) {
		if (mFinished)
			return;
		mFinished = true;
		onModifierFinished(pEntity);
	}

	protected void onSetValue(Entity pEntity, float pProgress) {
	}

	protected void onModifierFinished(IEntity pItem) {
	}

	// The end value is hit exactly when pProgress reaches 1.
	static float lerp(float pFrom, float pTo, float pProgress) {
		return pProgress >= 1 ? pTo : pFrom + (pTo - pFrom) * pProgress;
	}
}
