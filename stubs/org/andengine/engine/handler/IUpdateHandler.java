// Stand-in for AndEngine's IUpdateHandler: runs on each engine tick of the entity it is registered on.
package org.andengine.engine.handler;

public interface IUpdateHandler {

	/**
	 * Has no reset(), unlike AndEngine.
	 */
	void onUpdate(float pSecondsElapsed);
}
