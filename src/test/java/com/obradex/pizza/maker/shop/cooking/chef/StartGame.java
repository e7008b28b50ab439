package com.obradex.pizza.maker.shop.cooking.chef;

import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game under Robolectric, the app's host here, with the log on stdout, and lets game
 * time run until the splash has handed over to the menu. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

	@Test
	public void start() {
		// Sends android.util.Log output, including the ad stub's lines, to stdout.
		ShadowLog.stream = System.out;
		Play.launch();
		// Five seconds runs past the splash's four-second handover.
		Play.idle(5);
		System.out.println("Scene on screen: " + SceneManager.getInstance().getCurrentScene());
	}
}
