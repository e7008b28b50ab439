/*
 * Plays the decorating scene's stages in order: sauce, then meat and vegetable toppings, baking,
 * then table, plate and drink, and last the eating screen with its save, share, store and eat
 * buttons. Each test starts from a fresh launch, so the helpers replay the earlier stages a test
 * needs, with fixed waits after taps so that panel moves finish. A closed panel sits at y -500,
 * and a drag that ends at 50, 760 drops an item on the basket.
 */
package com.obradex.pizza.maker.shop.cooking.chef.scene;

import static com.obradex.pizza.maker.shop.cooking.chef.Play.back;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.drag;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.field;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.game;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.idle;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.launch;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;

import java.io.File;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecoratingSceneTest {

	// The three main buttons and the arrow, in scene units; the arrows all stand at one spot.
	private static final float LEFT_BUTTON_X = 96, MIDDLE_BUTTON_X = 250, RIGHT_BUTTON_X = 411, BUTTON_Y = 120;
	private static final float ARROW_X = 350, ARROW_Y = 735;

	private DecoratingScene decorating;

	@Before
	public void openDecorating() {
		launch();
		SceneManager.getInstance().createDecorating();
		decorating = SceneManager.getInstance().getDecoratingInstance();
		// 2.1 seconds of looper time pass before any tap, so the scene is ready for input.
		idle(2.1);
	}

	/**
	 * 0.6 seconds after each tap let a panel finish sliding before the next tap or check.
	 */
	private static void tapAndWait(float x, float y) {
		tap(x, y);
		idle(0.6);
	}

	private static void pickSauce() {
		// The left button opens the sauce panel and the tap at 180, 390 picks a sauce; the meat
		// and vegetable buttons stay locked until this has run.
		tapAndWait(LEFT_BUTTON_X, BUTTON_Y);
		tapAndWait(180, 390);
	}

	private static void placeMeat() {
		tapAndWait(MIDDLE_BUTTON_X, BUTTON_Y);
		tapAndWait(160, 370);
	}

	private static void bake() {
		// The arrow brings the oven and the tap at 240, 198 starts baking; 4.1 seconds cover the
		// needle's full swing and its return.
		tap(ARROW_X, ARROW_Y);
		tap(240, 198);
		idle(4.1);
	}

	private static void pickTableAndOpenEating() {
		// Opens decoration and picks a table so the eating arrow shows, then takes that arrow; the
		// last 2 seconds let the eating stage settle.
		tap(ARROW_X, ARROW_Y);
		idle(2.1);
		tapAndWait(LEFT_BUTTON_X, BUTTON_Y);
		tapAndWait(350, 390);
		tap(ARROW_X, ARROW_Y);
		idle(2);
	}

	@Test
	public void aSauceIconShowsItsSauceClosesThePanelAndUnlocksMeatAndVegetables() throws ReflectiveOperationException {
		pickSauce();
		AnimatedSprite sauce = field(decorating, "sauce_AnimatedSprite");
		assertTrue(sauce.isVisible());
		// The picked sauce shows as frame 4, its panel is back at -500 and the baking arrow
		// appears; the meat panel now opens to y 220.
		assertEquals(4, sauce.getCurrentTileIndex());
		assertEquals(-500, decorating.item_holder_sauce.getY(), 0);
		assertTrue(decorating.next_arrowForBaking.isVisible());
		tapAndWait(MIDDLE_BUTTON_X, BUTTON_Y);
		assertEquals(220, decorating.item_holder_meat.getY(), 0);
	}

	@Test
	public void meatAndVegetableButtonsDoNothingBeforeASauce() {
		// Before a sauce, both taps are ignored, so both panels stay at -500.
		tap(MIDDLE_BUTTON_X, BUTTON_Y);
		tapAndWait(RIGHT_BUTTON_X, BUTTON_Y);
		assertEquals(-500, decorating.item_holder_meat.getY(), 0);
		assertEquals(-500, decorating.item_holder_vege.getY(), 0);
	}

	@Test
	public void toppingsArePlacedAndDragAndOneDroppedOnTheBasketSpinsAndHides() {
		pickSauce();
		placeMeat();
		Sprite meat = decorating.chooseSauce_EatingItem.get(0);
		// The first topping placed is recorded as m1 and attached to the scene itself. The
		// vegetable dragged to 300, 300 lands at x 250 and stays visible. With the meat panel
		// reopened, a drag across the vegetable no longer moves it.
		assertEquals("m1", decorating.click);
		assertTrue(meat.getParent() == decorating);
		drag(200, 450, 120, 600, 50, 760);
		idle(0.6);
		assertFalse(meat.isVisible());
		tapAndWait(RIGHT_BUTTON_X, BUTTON_Y);
		tapAndWait(160, 365);
		Sprite vegetable = decorating.chooseSauce_EatingItem.get(1);
		assertEquals("veg1", decorating.click);
		drag(200, 450, 300, 300);
		idle(0.6);
		assertEquals(250, vegetable.getX(), 0);
		assertTrue(vegetable.isVisible());
		tapAndWait(MIDDLE_BUTTON_X, BUTTON_Y);
		drag(260, 260, 320, 290);
		assertEquals(250, vegetable.getX(), 0);
	}

	@Test
	public void bakingArrowBringsTheOvenAndTheMeterSwingsTheNeedleAndFadesTheToppings() {
		pickSauce();
		placeMeat();
		tap(ARROW_X, ARROW_Y);
		assertTrue(decorating.oven.isVisible());
		assertFalse(decorating.next_arrowForBaking.isVisible());
		tap(240, 198);
		// The clock sound starts with baking. At 1.95 s the needle is within 3 degrees of 150; by
		// about 4 s it is back at 0, the toppings have faded to alpha 0.4, the oven, meter and
		// clock sound are gone, and the decoration arrow shows.
		assertTrue(SoundClass.getInstance().clockSound.isPlaying());
		idle(1.95);
		assertEquals(150, decorating.meter_strip.getRotation(), 3);
		idle(2.1);
		assertEquals(0, decorating.meter_strip.getRotation(), 0);
		assertEquals(0.4f, decorating.chooseSauce_EatingItem.get(0).getAlpha(), 0);
		assertFalse(decorating.oven.isVisible());
		assertFalse(decorating.meter.isVisible());
		assertFalse(SoundClass.getInstance().clockSound.isPlaying());
		assertTrue(decorating.next_arrowForDecoration.isVisible());
	}

	@Test
	public void decorationPanelsSetTableAndPlateAndPlaceADrinkEachPickShowingTheEatingArrow() throws ReflectiveOperationException {
		pickSauce();
		bake();
		tap(ARROW_X, ARROW_Y);
		idle(2.1);
		// The eating arrow waits for a table pick. Taps at 350, 390 give table tile 9 and plate
		// tile 1, and a drink from the right panel is recorded as d1 and goes to the basket like a
		// topping.
		assertFalse(decorating.nextArrowForEating.isVisible());
		tapAndWait(LEFT_BUTTON_X, BUTTON_Y);
		tapAndWait(350, 390);
		assertEquals(9, ((AnimatedSprite) field(decorating, "table_AnimatedSprite")).getCurrentTileIndex());
		assertTrue(decorating.nextArrowForEating.isVisible());
		tapAndWait(MIDDLE_BUTTON_X, BUTTON_Y);
		tapAndWait(350, 390);
		assertEquals(1, ((AnimatedSprite) field(decorating, "plate_AnimatedSprite")).getCurrentTileIndex());
		tapAndWait(RIGHT_BUTTON_X, BUTTON_Y);
		tapAndWait(163, 380);
		Sprite drink = decorating.drinkItems.get(0);
		assertEquals("d1", decorating.click);
		drag(376, 500, 200, 650, 50, 760);
		idle(0.6);
		assertFalse(drink.isVisible());
	}

	@Test
	public void eatingStageSavesSharesOpensTheStorePageAndEats() {
		pickSauce();
		placeMeat();
		bake();
		pickTableAndOpenEating();
		// Save writes KidsFunGame/KidsFunGame.png under external storage and shows a toast. Share
		// wraps an ACTION_SEND of that file in a chooser. The store page opens only after a delay:
		// nothing has started at once, and an ACTION_VIEW on play.google.com follows within 0.5 s.
		tap(56, 110);
		File saved = new File(Environment.getExternalStorageDirectory(), "KidsFunGame/KidsFunGame.png");
		assertTrue(saved.length() > 0);
		assertEquals("Image Save in SD Card in Kids Fun Game Folder", ShadowToast.getTextOfLatestToast());
		tap(175, 110);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
		tap(415, 110);
		assertNull(shadowOf(game).getNextStartedActivity());
		idle(0.5);
		Intent store = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("play.google.com", store.getData().getHost());
		// Eat writes the capture to EatingFolder/image_to_eat.png, hides the first item of both
		// topping lists and creates Game.img through show_eating_xml.
		tap(295, 110);
		assertEquals("Start Eating", ShadowToast.getTextOfLatestToast());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png").length() > 0);
		assertFalse(decorating.chooseSauce_EatingItem.get(0).isVisible());
		assertFalse(decorating.chooseSauce_EatingItem2.get(0).isVisible());
		assertTrue(game.img != null);
	}

	@Test
	public void eatingViewShowsTheCaptureEatsWithSoundUnlessOffAndTheDialogHidesIt() {
		pickSauce();
		bake();
		pickTableAndOpenEating();
		tap(295, 110);
		// The view shows the bitmap decoded from that file. The click listener reads soundInfo on
		// every tap, so 1 keeps it silent and 2 plays the eat sound. Back opens the scene's
		// dialog, which leaves the view invisible.
		ImageView img = game.img;
		assertEquals(View.VISIBLE, img.getVisibility());
		assertEquals(Environment.getExternalStorageDirectory() + "/EatingFolder/image_to_eat.png",
				shadowOf(((BitmapDrawable) img.getDrawable()).getBitmap()).getCreatedFromPath());
		game.getEditor().putInt("soundInfo", 1).commit();
		img.performClick();
		assertFalse(SoundClass.getInstance().eat_sound.isPlaying());
		game.getEditor().putInt("soundInfo", 2).commit();
		img.performClick();
		assertTrue(SoundClass.getInstance().eat_sound.isPlaying());
		back();
		assertEquals(View.INVISIBLE, img.getVisibility());
	}
}
