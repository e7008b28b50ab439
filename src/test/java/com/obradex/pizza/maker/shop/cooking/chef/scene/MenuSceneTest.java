/*
 * Checks the menu's start and sound buttons. The choice is kept as soundInfo in the activity's
 * preferences, 1 for off and 2 for on. Game.onCreateResources reads it at launch, so an off choice
 * outlasts a destroy and relaunch.
 */
package com.obradex.pizza.maker.shop.cooking.chef.scene;

import static com.obradex.pizza.maker.shop.cooking.chef.Play.controller;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.game;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.idle;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.launch;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuSceneTest {

	/**
	 * Waits out the splash's four seconds so the menu is on screen.
	 */
	private static MenuScene openMenu() {
		idle(4.1);
		return SceneManager.getInstance().getMenuSceneInstance();
	}

	@Test
	public void startButtonPlaysTheNextSoundAndOpensItemMixingAfterHalfASecond() {
		launch();
		MenuScene menu = openMenu();
		// The start button shows its pressed sprite and plays the next sound at once, but the
		// scene changes only after half a second: still the menu at 0.4 s, item mixing by 0.5 s.
		tap(233, 675);
		assertTrue(menu.start_btn2.isVisible());
		assertTrue(SoundClass.getInstance().next.isPlaying());
		idle(0.4);
		assertSame(menu, SceneManager.getInstance().getCurrentScene());
		idle(0.1);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof ItemMixing);
	}

	@Test
	public void soundButtonsStoreTheChoiceAndPauseOrPlayTheTheme() {
		launch();
		MenuScene menu = openMenu();
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		// One spot toggles: the first tap stores 1 and pauses the theme, the second stores 2 and
		// plays it, and each tap swaps the on and off sprites.
		tap(55, 745);
		assertEquals(1, game.getSharedPreferences().getInt("soundInfo", 0));
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_off.isVisible());
		assertFalse(menu.sound_on.isVisible());
		tap(55, 745);
		assertEquals(2, game.getSharedPreferences().getInt("soundInfo", 0));
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_on.isVisible());
		assertFalse(menu.sound_off.isVisible());
	}

	@Test
	public void soundOffLastsToTheNextStartAndSilencesTheStartButton() {
		launch();
		openMenu();
		tap(55, 745);
		// Destroying the first activity and launching again shows that the stored 1 keeps the
		// theme off and silences the start button.
		controller.pause().stop().destroy();
		launch();
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		MenuScene menu = openMenu();
		assertTrue(menu.sound_off.isVisible());
		tap(233, 675);
		assertFalse(SoundClass.getInstance().next.isPlaying());
	}
}
