package com.obradex.pizza.maker.shop.cooking.chef;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Plays the game as a person would: launches it, lets game time pass, touches its view. */
public final class Play {

	public static ActivityController<Game> controller;
	public static Game game;

	public static Game launch() {
		// setup() takes the activity through create, start and resume, so the engine callbacks
		// have run by the time it returns.
		controller = Robolectric.buildActivity(Game.class).setup();
		game = controller.get();
		return game;
	}

	public static void idle(double seconds) {
		// Advances the paused main looper's clock, running whatever falls due; 0.05 s becomes 50
		// ms, and fractions of a millisecond are dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A touch at scene coordinates, handed to the game's view in its own pixels. */
	public static void touch(int action, float x, float y) {
		// The first child of the content frame is the engine's render view.
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		// Scales scene units to view pixels, assuming the view has the 480:800 shape; on a 960 by
		// 1600 view, x 240 becomes 480 px.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480f, y * view.getHeight() / 800f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// Lets game time run so the engine handles the queued touches.
		idle(0.05);
	}

	/** Down at the first point, moves through the others, up at the last; points are x, y pairs. */
	public static void drag(float... points) {
		// Needs at least one x, y pair and an even count, or the array index runs out of bounds.
		touch(MotionEvent.ACTION_DOWN, points[0], points[1]);
		for (int i = 2; i < points.length; i += 2) {
			touch(MotionEvent.ACTION_MOVE, points[i], points[i + 1]);
		}
		touch(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
		idle(0.05);
	}

	public static void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Half a second gives the scene's dialog time to appear.
		idle(0.5);
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
		// getDeclaredField looks only at the owner's own class, never at its superclasses.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}
}
