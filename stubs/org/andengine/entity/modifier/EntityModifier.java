// Stand-in for AndEngine's entity modifiers' common part: a linear change of an entity over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Runs for its duration on the seconds its updates give it. On its first update it tells its
 * listener onModifierStarted; each update sets the entity's property for the share of the
 * duration passed; when the duration is over it sets the end value, is finished and tells
 * onModifierFinished. reset() makes it run again from the start (also from inside those calls).
 */
public abstract class EntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mEntityModifierListener;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		if (pDuration < 0) {
			throw new IllegalArgumentException("pDuration must not be negative: " + pDuration);
		}
		mDuration = pDuration;
		mEntityModifierListener = pEntityModifierListener;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onSetInitialValue(pItem);
			if (mEntityModifierListener != null) {
				mEntityModifierListener.onModifierStarted(this, pItem);
			}
			if (!mStarted || mFinished) {
				// Reset or otherwise ended from inside the listener.
				return 0;
			}
		}
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		if (mSecondsElapsed >= mDuration) {
			mSecondsElapsed = mDuration;
			mFinished = true;
			onSetValue(pItem, 1);
			if (mEntityModifierListener != null) {
				mEntityModifierListener.onModifierFinished(this, pItem);
			}
		} else {
			onSetValue(pItem, mSecondsElapsed / mDuration);
		}
		return used;
	}

	/** Sets the start value (share 0) when the modifier starts. */
	protected void onSetInitialValue(final IEntity pItem) {
		onSetValue(pItem, 0);
	}

	/** Sets the entity's property for the share (0..1) of the duration passed. */
	protected abstract void onSetValue(IEntity pItem, float pPercentageDone);

	protected static float between(final float pFrom, final float pTo, final float pPercentageDone) {
		return pFrom + (pTo - pFrom) * pPercentageDone;
	}
}
