/*
 * Shows a full-screen splash image and, four seconds after createScene runs, asks SceneManager to
 * build the menu scene.
 */
package com.obradex.pizza.maker.shop.cooking.chef.scene;

import com.obradex.pizza.maker.shop.cooking.chef.manager.ResourceManager;
import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {

	Sprite Bg;
	private TextureRegion bgRegion;
	private static SplashScene instance;
	public static SplashScene getSplashSceneInstance()
	{
		return instance;
	}
	public void createScene()
	{
		ResourceManager.getInstance().activity.admobInterstial();
		splashBg();
		moveToMenuScreen();
	

	}

	/*
	 * Timer for moving from the splash screen to the menu scene
	 */
	private void moveToMenuScreen() {
		// The timer counts only while this scene receives updates. It is unregistered inside its
		// own callback so it cannot fire again after the switch to the menu.
		this.registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
	}

	private void splashBg() {

		// The image is loaded at the same 480 by 800 size the sprite is drawn at, so it fills the
		// screen without scaling.
		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800, "gfx/scene_splash/splash.png");
		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);

	}

}
