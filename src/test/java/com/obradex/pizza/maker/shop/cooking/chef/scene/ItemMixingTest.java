/*
 * Drives the mixing scene's four steps, flour, water, salt and mixer, each by a drag that carries
 * the item onto the plate, and checks that each one's plate sprite is fully shown. The wait after
 * each drag covers the pour, and the 1.4-second waits, like the one in setup, let the next item
 * arrive before it is dragged.
 */
package com.obradex.pizza.maker.shop.cooking.chef.scene;

import static com.obradex.pizza.maker.shop.cooking.chef.Play.drag;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.idle;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.launch;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemMixingTest {

	private ItemMixing mixing;

	@Before
	public void openItemMixing() {
		launch();
		SceneManager.getInstance().createItemMixingScene();
		mixing = SceneManager.getInstance().getItemMixingInstance();
		idle(1.4);
	}

	@Test
	public void flourWaterSaltAndMixerGoInTurnThenTheArrowOpensTheRoller() {
		// A drag that ends at y 250 reaches the flour's line; the second test stops at 230 and
		// pours nothing.
		drag(260, 190, 260, 250);
		idle(5);
		assertEquals(1, mixing.flour_in_plate.getAlpha(), 0);
		idle(1.4);
		drag(250, 190, 250, 270, 250, 350, 250, 380);
		idle(3.1);
		assertEquals(1, mixing.water_in_plate.getAlpha(), 0);
		idle(1.4);
		drag(240, 175, 240, 240, 240, 300);
		idle(4.5);
		assertEquals(1, mixing.salt_in_plate.getAlpha(), 0);
		idle(1.4);
		drag(250, 200, 250, 290, 250, 380);
		idle(4.1);
		assertEquals(1, mixing.mixer_in_plate.getAlpha(), 0);
		// After the mixer the arrow is at full scale, and a tap on it at 350, 735 opens the roller
		// scene.
		assertEquals(1, mixing.next_arrow.getScaleX(), 0);
		tap(350, 735);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof RollerScene);
	}

	@Test
	public void flourDraggedShortOfItsLineFollowsTheFingerButPoursNothingAndTheWaterWaits() {
		// Short of the line the packet still follows the finger to 200, 140, but the flour stays
		// at alpha 0 and the water bottle stays at x -300 even after 6 seconds.
		drag(260, 190, 260, 230);
		assertEquals(200, mixing.flour_packet.getX(), 0);
		assertEquals(140, mixing.flour_packet.getY(), 0);
		idle(6);
		assertEquals(0, mixing.flour_in_plate.getAlpha(), 0);
		assertEquals(-300, mixing.water_bottle.getX(), 0);
	}
}
