/*
 * Checks the game's start: the launched activity shows the splash, hands over to the menu once
 * about four seconds of looper time have passed, and each scene's creation leaves one ad request
 * in the log. Play.launch and Play.idle drive the activity and its clock, so each count below is a
 * running total since launch.
 */
package com.obradex.pizza.maker.shop.cooking.chef;

import static com.obradex.pizza.maker.shop.cooking.chef.Play.idle;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ads.AdNetworks;

import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;
import com.obradex.pizza.maker.shop.cooking.chef.scene.MenuScene;
import com.obradex.pizza.maker.shop.cooking.chef.scene.SplashScene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Test
	public void startShowsTheSplashImageThenTheMenuAfterFourSeconds() {
		Game game = launch();
		Scene splash = SceneManager.getInstance().getCurrentScene();
		assertTrue(splash instanceof SplashScene);
		assertSame(splash, game.getEngine().getScene());
		// The splash's first child fills the 480 by 800 camera set in Game.onCreateEngineOptions.
		Entity image = splash.getChildByIndex(0);
		assertEquals(480, image.getWidth(), 0);
		assertEquals(800, image.getHeight(), 0);
		// Waits of 3.9 and then 0.2 seconds bracket the handover, which falls between them.
		idle(3.9);
		assertSame(splash, SceneManager.getInstance().getCurrentScene());
		idle(0.2);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof MenuScene);
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurSceneType());
		assertSame(SceneManager.getInstance().getCurrentScene(), game.getEngine().getScene());
	}

	@Test
	public void theSplashAndTheFourGameScenesAskForAnInterstitialAndTheMenuForAStartAd() {
		launch();
		// Launch alone gives one interstitial, from the splash; the menu adds one start ad, and
		// the four create calls bring interstitials to 5.
		assertEquals(1, adRequests("interstitial"));
		idle(4.1);
		assertEquals(1, adRequests("start"));
		SceneManager.getInstance().createItemMixingScene();
		SceneManager.getInstance().createRollerScene();
		SceneManager.getInstance().createOilDropping();
		SceneManager.getInstance().createDecorating();
		assertEquals(5, adRequests("interstitial"));
		assertEquals(1, adRequests("start"));
	}

	/**
	 * Counts AdNetworks.TAG log lines that begin with the ad type and " ad requested", the prefix
	 * that request() writes.
	 */
	private static int adRequests(String adType) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdNetworks.TAG)) {
			if (item.msg.startsWith(adType + " ad requested"))
				count++;
		}
		return count;
	}
}
