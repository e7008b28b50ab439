// Stand-in for AndEngine's IModifier: something that changes an item over game time.
package org.andengine.util.modifier;

public interface IModifier<T> {

	/** Runs for up to the given seconds and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
