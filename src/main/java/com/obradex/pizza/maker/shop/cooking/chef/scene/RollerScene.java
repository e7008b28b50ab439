/*
 * Builds the dough-rolling step: a board, a dough sprite and a draggable roller, all cut from one
 * tiled region by frame index, plus a hidden yes/no dialog on the activity's HUD. createRoller
 * must run first, because it loads both regions before the helper methods that use them. It also
 * fixes draw order, which follows attach order. Dragging the roller through three alternating
 * vertical passes swaps the dough frame each time, and rollingPass records how far the player has
 * got. After the third pass the roller slides away and the arrow appears; tapping it calls
 * SceneManager.createOilDropping.
 */
package com.obradex.pizza.maker.shop.cooking.chef.scene;

import com.obradex.pizza.maker.shop.cooking.chef.manager.ResourceManager;
import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class RollerScene extends Scene {

	private TextureRegion bgRegion;
	Sprite Bg;
	AnimatedSprite next_arrow, board,roller_text;
	TiledTextureRegion RollerRegion;
	AnimatedSprite roller,yesButton,noButton,dialog,transImg;
	private AnimatedSprite dough_AnimatedSprite;
	/**
	 * Counts finished roller passes, from 0 to 3. Each value is reached only in order, so it also
	 * decides which threshold the next move event checks.
	 */
	int rollingPass=0;
	TiledTextureRegion dialogueRegion;
	
	
	public void createRoller() {
		ResMgr().activity.admobInterstial();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		// Registered areas are tested from the frontmost down, and since every handler here
		// returns true, the first hit consumes the touch.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		RollerRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_Roller/", "Roller_tp.xml", new int[1], 8);
		Bg();
		otherSprites();
		Animation();
		roller();
		dialog();

	}

	private void Bg() {

		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800, "gfx/scene_Roller/bg.png");
		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);

		// The arrow shares RollerRegion, so createRoller has to load that region before calling
		// Bg.
		next_arrow = new AnimatedSprite(300,690,101,112, RollerRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	                   float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					SceneManager.getInstance().createOilDropping();
					// Unregistering on the first down stops later taps from starting the next
					// scene again.
					unregisterTouchArea(next_arrow);
					// The cue plays unless the stored "soundInfo" value is 1.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
						SoundClass.getInstance().next.play();
				}
				return true;
			}
		};
		attachChild(next_arrow);
		next_arrow.animate(new long[]{100}, new int[]{1});
		// Scale 0 keeps the arrow hidden until the third roller pass sets it to 1.
		next_arrow.setScale(0f);
		registerTouchArea(next_arrow);
		// The loop sweeps x from 290 to 320 in 0.2 s and back in 0.3 s, replacing the 300 given at
		// construction.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(.2f, 290, 320), new MoveXModifier(.3f, 320, 290))));
		

	}

	private void otherSprites() {
		// Uses frame 0 of RollerRegion; the dough is attached after it, so the dough draws over
		// the board.
		board = new AnimatedSprite(15,120,455,572, RollerRegion, ResMgr().vbom) ;
		attachChild(board);
		board.animate(new long[]{100}, new int[]{0});

	}

	private void roller() {
		
		roller_text = new AnimatedSprite(80,40,300,116, RollerRegion, ResMgr().vbom) ;
		this.attachChild(roller_text);
		roller_text.animate(new long[]{100}, new int[]{6});
		
		roller = new AnimatedSprite(20,390,410,40, RollerRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
	                   float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only move events count; each one centres the roller under the finger and then
				// checks the pass thresholds. Example: dragging to y 320 sets pass 1 and dough
				// frame 3, then y 400 sets pass 2 and frame 4, then y 290 sets pass 3 and frame 5.
				// Neighbouring thresholds exclude each other, so one event can advance at most one
				// pass.
				if(pSceneTouchEvent.isActionMove()){
				this.setPosition(pSceneTouchEvent.getX()-this.getWidth()/2, pSceneTouchEvent.getY()-this.getHeight()/2);
				
				// rolling passes: up, down, then up again
				if(pSceneTouchEvent.getY()<330 && rollingPass==0){
					dough_AnimatedSprite.animate(new long[]{50}, new int[]{3});
					rollingPass=1;
					dough_AnimatedSprite.setVisible(true);
					Debug.e("1");
				}
				if(pSceneTouchEvent.getY()>390 && rollingPass==1){
					dough_AnimatedSprite.animate(new long[]{50}, new int[]{4});
					rollingPass=2;
					Debug.e("2");
				}
				if(pSceneTouchEvent.getY()<300 && rollingPass==2){
					dough_AnimatedSprite.animate(new long[]{50}, new int[]{5});
					rollingPass=3;
					Debug.e("3");
					// Sliding from the current y to 1000, past the 800-high background, carries
					// the roller off screen over one second.
					roller.registerEntityModifier(new MoveYModifier(1, roller.getY(), 1000));
					next_arrow.setScale(1f);
					// Removing the roller's touch area ends dragging, so no further pass can fire.
					unregisterTouchArea(roller);
					roller_text.setVisible(false);
				}
				}
				
				return true;
			}
		};
		attachChild(roller);
		roller.animate(new long[]{100}, new int[]{7});
		// Drops in from y -100 to 390 over two seconds with a bouncing ease.
		roller.registerEntityModifier(new MoveYModifier(2, -100, 390, EaseBounceOut.getInstance()));
		registerTouchArea(roller);
	}



	private void Animation() {

		// Starts on frame 2; the roller handler later switches it to frames 3, 4 and 5.
		dough_AnimatedSprite = new AnimatedSprite(70,215, 334, 329, RollerRegion, ResourceManager.getInstance().vbom);
		attachChild(dough_AnimatedSprite);
		dough_AnimatedSprite.animate(new long[]{50}, new int[]{2});
	}

	/**
	 * Scales the backdrop to full size and spins the box two full turns while it grows over 0.4 s.
	 * Clearing modifiers first drops any closing animation still running. The three touch areas
	 * are registered only here, so the dialog takes no touches before this runs.
	 */
	public void appearDialog() {
		transImg.setScale(1f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1),
				new RotationModifier(0.4f, 0, 720)));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	private void dialog() {
		// Full-screen backdrop whose handler returns true for every touch, so while it is
		// registered it swallows touches meant for what lies beneath.
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent touch, float X, float Y) {
				touch.isActionDown();
				return true;
			}

		};
		// Attached to the activity's HUD rather than to this scene, so it draws above the scene.
		// As the parent, its scale of 0 also hides the box and the buttons.
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0.0f);

		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0.0f);

		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent touch, float X, float Y) {
				if (touch.isActionDown()) {
					// Yes ends the whole process at once.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent touch, float X, float Y) {
				if (touch.isActionDown()) {
					// No starts the opening animation in reverse, but the backdrop is zeroed right
					// away, so the box, as its child, vanishes with it.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0),
							new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0f);

				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}


	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

}
