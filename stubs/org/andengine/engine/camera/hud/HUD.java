// Stand-in for AndEngine's HUD (no rendering): a scene that stays over the current scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
