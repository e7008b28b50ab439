/*
 * Checks the oil step: a bottle dragged onto the pan hides, oil fades in over about three seconds,
 * and the arrow then leads to decorating. A drop that misses changes nothing.
 */
package com.obradex.pizza.maker.shop.cooking.chef.scene;

import static com.obradex.pizza.maker.shop.cooking.chef.Play.drag;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.idle;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.launch;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OilDroppingSceneTest {

	private OilDroppingScene oilDropping;

	@Before
	public void openOilDropping() {
		launch();
		SceneManager.getInstance().createOilDropping();
		oilDropping = SceneManager.getInstance().getOilDroppingSceneInstance();
		idle(1.4);
	}

	@Test
	public void bottleOnThePanPoursOilThatFadesInOverThreeSecondsThenTheArrowOpensDecorating() {
		// Dropped at y 260 the bottle hides at once. The oil's alpha is near 0.5 after 1.5 s and
		// reaches 1 by 3.1 s, with the arrow at full scale; here the arrow is tapped at 350, 215.
		drag(250, 190, 250, 260);
		assertFalse(oilDropping.oil_bottle.isVisible());
		idle(1.5);
		assertEquals(0.5, oilDropping.oil_in_FryPan.getAlpha(), 0.05);
		idle(1.6);
		assertEquals(1, oilDropping.oil_in_FryPan.getAlpha(), 0);
		assertEquals(1, oilDropping.next_arrow.getScaleX(), 0);
		tap(350, 215);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof DecoratingScene);
	}

	@Test
	public void aBottleThatMissesThePanPoursNothing() {
		// Moved up to y 150 instead, the bottle stays visible, and after 3.2 s neither the oil nor
		// the arrow has appeared.
		drag(250, 190, 250, 150);
		idle(3.2);
		assertTrue(oilDropping.oil_bottle.isVisible());
		assertEquals(0, oilDropping.oil_in_FryPan.getAlpha(), 0);
		assertEquals(0, oilDropping.next_arrow.getScaleX(), 0);
	}
}
