/*
 * Checks rolling with raw touches: setup puts a finger down at 225, 410, and each later move
 * counts as an up or a down pass. The dough sprite is read by name through Play.field. Each
 * counted pass moves it on one frame, and the arrow appears once frame 5 is reached and the finger
 * lifts.
 */
package com.obradex.pizza.maker.shop.cooking.chef.scene;

import static com.obradex.pizza.maker.shop.cooking.chef.Play.field;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.idle;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.launch;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.tap;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RollerSceneTest {

	private RollerScene roller;
	private AnimatedSprite dough;

	@Before
	public void openRoller() throws ReflectiveOperationException {
		launch();
		SceneManager.getInstance().createRollerScene();
		roller = SceneManager.getInstance().getRollerSceneInstance();
		dough = field(roller, "dough_AnimatedSprite");
		idle(2.1);
		touch(MotionEvent.ACTION_DOWN, 225, 410);
	}

	@Test
	public void threePassesShowDoughFramesThreeToFiveThenTheArrowOpensOilDropping() {
		// Up to 320, down to 400 and up to 290 give frames 3, 4 and 5. Lifting the finger brings
		// the arrow, which at 350, 740 opens oil dropping.
		touch(MotionEvent.ACTION_MOVE, 225, 320);
		assertEquals(3, dough.getCurrentTileIndex());
		touch(MotionEvent.ACTION_MOVE, 225, 400);
		assertEquals(4, dough.getCurrentTileIndex());
		touch(MotionEvent.ACTION_MOVE, 225, 290);
		assertEquals(5, dough.getCurrentTileIndex());
		touch(MotionEvent.ACTION_UP, 225, 290);
		assertEquals(1, roller.next_arrow.getScaleX(), 0);
		tap(350, 740);
		assertTrue(SceneManager.getInstance().getCurrentScene() instanceof OilDroppingScene);
	}

	@Test
	public void aDownPassBeforeTheFirstUpPassCountsForNothing() {
		// A first move down to 400 leaves frame 2; only the following up pass to 290 moves it to
		// 3. Frame 5 is not reached, so the arrow stays at scale 0.
		touch(MotionEvent.ACTION_MOVE, 225, 400);
		assertEquals(2, dough.getCurrentTileIndex());
		touch(MotionEvent.ACTION_MOVE, 225, 290);
		assertEquals(3, dough.getCurrentTileIndex());
		assertEquals(0, roller.next_arrow.getScaleX(), 0);
	}
}
