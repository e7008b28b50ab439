// Stand-in for AndEngine's IResolutionPolicy; the game view here always fills its window.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
