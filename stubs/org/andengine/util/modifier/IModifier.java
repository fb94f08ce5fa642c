// Stand-in for AndEngine's IModifier: a change of an item over time, told each frame's seconds.
package org.andengine.util.modifier;

public interface IModifier<T> {
	boolean isFinished();

	/** Advances the modifier on pItem; returns the seconds it used up (less than given when it finishes). */
	float onUpdate(float pSecondsElapsed, T pItem);

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
