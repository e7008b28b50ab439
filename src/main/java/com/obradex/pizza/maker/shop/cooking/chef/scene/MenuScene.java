/*
 * Builds the start menu: a pulsing logo, a start button that plays a tap sound and hands off to
 * the item-mixing scene after half a second, and a sound toggle whose state is kept in the shared
 * preference "soundInfo" (1 means muted, 0 or 2 means playing). createMenuScene must run first,
 * because it loads the dialogue region and creates every sprite that the touch handlers and
 * appearDialog use. A hidden quit dialog is built last. appearDialog scales its backdrop in, spins
 * the panel open and registers its three touch areas. In that dialog Yes ends the process and No
 * spins the panel shut.
 */
package com.obradex.pizza.maker.shop.cooking.chef.scene;

import com.obradex.pizza.maker.shop.cooking.chef.manager.ResourceManager;
import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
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

public class MenuScene extends Scene
{
	/**
	 * Tiled region shared by the dialog backdrop, panel and both buttons; each of those sprites
	 * shows one fixed frame of it.
	 */
	TiledTextureRegion dialogueRegion;

	public void createMenuScene()
	{
		ResourceManager.getInstance().activity.showStartAp();
		// Touch areas are tested from the last registered to the first, so the dialog areas
		// registered in appearDialog are checked before the menu buttons beneath them, and a
		// handler returning true ends the search.
		setOnAreaTouchTraversalFrontToBack();
		// Must be loaded before dialog() runs, since all four dialog sprites are built from it.
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] {0}, 5);
		Bg();
		dialog();
	}

	Sprite start_btn, logo, Bg, sound_on, sound_off, start_btn2;
	private TextureRegion bgRegion;

	private void Bg()
	{
		// Menu Background
		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800, "gfx/scene_MenuScene/bg.png");
		// Full 480x800 backdrop at the origin, attached first so every later sprite draws over it.
		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom);
		this.attachChild(Bg);

		// Logo of Game
		logo = new Sprite(40, 40, ResourceManager.getInstance().menuSceneRegion[0], ResourceManager.getInstance().vbom);
		this.attachChild(logo);
		// Shrinks to 90% and back, 0.5 s each way, repeating as a 1 s pulse.
		logo.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), new ScaleModifier(0.5f, 0.9f, 1))));

		// Start Button intial
		start_btn = new Sprite(158, 600, 150, 150, ResourceManager.getInstance().menuSceneRegion[1], ResourceManager.getInstance().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pTouchEvent.isActionDown())
				{
					// Unregistered at once so a second tap during the half-second wait cannot
					// schedule another scene change.
					unregisterTouchArea(start_btn);
					// The pressed image covers the same 150x150 spot and was attached later, so
					// showing it hides the idle button.
					start_btn2.setVisible(true);

					// The tap sound plays for soundInfo 0 or 2; only 1 silences it.
					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
						SoundClass.getInstance().next.play();

					registerUpdateHandler(new TimerHandler(0.5f, new ITimerCallback()
					{

						@Override
						public void onTimePassed(final TimerHandler pTimerHandler)
						{
							// Removing the handler keeps the scene from updating it again after it
							// has fired.
							unregisterUpdateHandler(pTimerHandler);
							SceneMgr().createItemMixingScene();
						}
					}));
				}
				return true;
			}
		};
		this.attachChild(start_btn);
		this.registerTouchArea(start_btn);
		// Each 4 s cycle waits 3 s, then turns the button once through 360 degrees in 1 s.
		start_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new DelayModifier(3), new RotationModifier(1, 0, 360))));

		// Pressed state of the start button
		start_btn2 = new Sprite(158, 600, 150, 150, ResourceManager.getInstance().menuSceneRegion[2], ResourceManager.getInstance().vbom);
		this.attachChild(start_btn2);
		start_btn2.setVisible(false);

		// Sound On Button
		sound_on = new Sprite(10, 700, ResourceManager.getInstance().menuSceneRegion[4], ResourceManager.getInstance().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pTouchEvent.isActionDown())
				{
					// Storing 1 silences tap sounds in later checks and makes the next menu build
					// start with the off icon showing.
					ResourceManager.getInstance().activity.getEditor().putInt("soundInfo", 1);
					ResourceManager.getInstance().activity.getEditor().commit();

					SoundClass.getInstance().theme_music.pause();

					// Both icons sit at (10, 700); only the visible one stays registered, so a tap
					// always reaches the icon on screen.
					registerTouchArea(sound_off);
					unregisterTouchArea(sound_on);

					sound_off.setVisible(true);
					sound_on.setVisible(false);
				}
				return true;
			}

		};
		this.attachChild(sound_on);
		this.registerTouchArea(sound_on);
		// One full turn every 2 s while this icon is shown.
		sound_on.registerEntityModifier(new LoopEntityModifier(new RotationModifier(2, 0, 360)));

		// Sound Off Button
		sound_off = new Sprite(10, 700, ResourceManager.getInstance().menuSceneRegion[3], ResourceManager.getInstance().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pTouchEvent.isActionDown())
				{
					ResourceManager.getInstance().activity.getEditor().putInt("soundInfo", 2);
					ResourceManager.getInstance().activity.getEditor().commit();
					// Writing 2 rather than 0 still counts as sound on in every check in this
					// scene.
					SoundClass.getInstance().theme_music.play();

					registerTouchArea(sound_on);
					unregisterTouchArea(sound_off);

					sound_on.setVisible(true);
					sound_off.setVisible(false);
				}
				return true;
			}

		};
		this.attachChild(sound_off);
		// Kept hidden and unregistered unless the saved value or a tap on the on icon selects it.
		sound_off.setVisible(false);

		// On Off Sound Button
		if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) == 0
				|| ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) == 2)
		{
			sound_on.setVisible(true);
			registerTouchArea(sound_on);
		}
		else
		{
			sound_off.setVisible(true);
			registerTouchArea(sound_off);
		}
	}

	AnimatedSprite transImg, yesButton, noButton, dialog;

	public void appearDialog()
	{
		// Undoes the zero scale set in dialog(), so the full-screen backdrop and its children
		// become visible.
		transImg.setScale(1f);

		// Clearing first drops a closing animation that may still be running from No, so two scale
		// modifiers do not act together.
		dialog.clearEntityModifiers();
		// Grows from 0 to full size while spinning two full turns, both over 0.4 s.
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0f, 1f), new RotationModifier(0.4f, 0, 720f)));

		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	private void dialog()
	{
		// Full-screen backdrop whose handler returns true for every touch, so taps off the panel
		// stop here instead of reaching the menu buttons.
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
				}
				return true;
			}
		};
		this.attachChild(transImg);
		// A one-frame animation pins the sprite to frame 4 of the dialogue region; the panel and
		// buttons do the same with frames 2, 3 and 0.
		transImg.animate(new long[] {1}, new int[] {4});
		transImg.setScale(0f);

		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		// As a child of the backdrop, the panel and its buttons are shown and hidden through the
		// backdrop's scale.
		transImg.attachChild(dialog);
		dialog.animate(new long[] {1}, new int[] {2});
		dialog.setScale(0f);

		// Coordinates are relative to the 460x317 panel, with Yes on the left and No at x 235 on
		// the right.
		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pTouchEvent.isActionDown())
				{
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] {1}, new int[] {3});

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pTouchEvent.isActionDown())
				{
					// Shrinks the panel while unwinding the 720-degree spin over 0.4 s; the
					// backdrop, its parent, is set to scale zero at once, which hides the panel
					// with it.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1f, 0f), new RotationModifier(0.4f, 720f, 0)));
					transImg.setScale(0f);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] {1}, new int[] {0});
	}

	/**
	 * Shorthand for the resource singleton used by the dialog sprites.
	 */
	private ResourceManager ResMgr()
	{
		return ResourceManager.getInstance();
	}

	private SceneManager SceneMgr()
	{
		return SceneManager.getInstance();
	}

}
