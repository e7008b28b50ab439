/*
 * Walks the back key through every scene Game.onKeyDown routes: on the splash it does nothing, and
 * on the menu and the four game scenes it opens that scene's dialog. A dialog counts as open when
 * transImg and dialog are at scale 1, and as closed when transImg is back at 0.
 */
package com.obradex.pizza.maker.shop.cooking.chef.scene;

import static com.obradex.pizza.maker.shop.cooking.chef.Play.back;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.idle;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.launch;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.obradex.pizza.maker.shop.cooking.chef.manager.ResourceManager;
import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

	/**
	 * Button spots are in scene units, which Play.touch scales to the view's pixels.
	 */
	private static final float NO_X = 332, YES_X = 152, BUTTON_Y = 495;

	/** The back key opens the scene's dialog; its "no" button closes it again. */
	private static void openAndSayNo(AnimatedSprite transImg, AnimatedSprite dialog) {
		// The half second that back() waits lets the dialog reach full scale before the check.
		back();
		assertEquals(1, transImg.getScaleX(), 0);
		assertEquals(1, dialog.getScaleX(), 0);
		tap(NO_X, BUTTON_Y);
		assertEquals(0, transImg.getScaleX(), 0);
	}

	@Test
	public void backKeyOpensTheDialogOfTheSceneOnScreen() {
		launch();
		SceneManager scenes = SceneManager.getInstance();
		// No branch of onKeyDown matches the splash, so the key is swallowed and the scene stays.
		back();
		assertTrue(scenes.getCurrentScene() instanceof SplashScene);
		idle(4.1);
		MenuScene menu = scenes.getMenuSceneInstance();
		openAndSayNo(menu.transImg, menu.dialog);
		scenes.createItemMixingScene();
		openAndSayNo(scenes.getItemMixingInstance().transImg, scenes.getItemMixingInstance().dialog);
		scenes.createRollerScene();
		openAndSayNo(scenes.getRollerSceneInstance().transImg, scenes.getRollerSceneInstance().dialog);
		scenes.createOilDropping();
		openAndSayNo(scenes.getOilDroppingSceneInstance().transImg, scenes.getOilDroppingSceneInstance().dialog);
		scenes.createDecorating();
		DecoratingScene decorating = scenes.getDecoratingInstance();
		back();
		assertEquals(1, decorating.transImg.getScaleX(), 0);
		// Yes on the decorating dialog leads to a new menu scene, not the first one, and leaves
		// the HUD with no children.
		tap(YES_X, BUTTON_Y);
		assertTrue(scenes.getCurrentScene() instanceof MenuScene);
		assertNotSame(menu, scenes.getCurrentScene());
		assertEquals(0, ResourceManager.getInstance().activity.hud.getChildCount());
	}
}
