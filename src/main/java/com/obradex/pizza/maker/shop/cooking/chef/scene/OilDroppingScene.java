/*
 * Runs the oil step of the pizza game: an oil bottle bounces in from off screen, the player drags
 * it down onto the frying pan, and on contact a pouring animation plays while oil fades into the
 * pan over 3 s. When that fade finishes, the pour sprite hides and a swaying arrow appears;
 * tapping it asks SceneManager to build the decorating scene. createOilDropping sets everything up
 * in a fixed order: background and arrow, bottle, pan, oil layer and hint, the pour animation,
 * then the quit dialog. appearDialog opens that dialog the same way as in the menu.
 */
package com.obradex.pizza.maker.shop.cooking.chef.scene;

import com.obradex.pizza.maker.shop.cooking.chef.manager.ResourceManager;
import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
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
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class OilDroppingScene extends Scene
{
	/**
	 * Created in createOilDropping and read by the touch handlers, so those handlers rely on setup
	 * having finished.
	 */
	Sprite Bg, oil_bottle, fry_pan, oil_text, next_arrow, oil_in_FryPan;
	TiledTextureRegion dialogueRegion;

	public void createOilDropping()
	{
		ResourceManager.getInstance().activity.admobInterstial();
		// Last-registered touch areas are tested first, so the dialog areas registered in
		// appearDialog take taps before the bottle and arrow.
		setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] { 0 }, 5);
		Bg();
		otherSprite();
		Animation("oilAnim");
		dialog();
	}

	private TextureRegion bgRegion;

	private void Bg()
	{
		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800, "gfx/scene_OilDropping/bg.png");
		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom);
		this.attachChild(Bg);

		next_arrow = new Sprite(300, 170, ResourceManager.getInstance().oilDroppingRegion[1], ResourceManager.getInstance().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				if (pSceneTouchEvent.isActionDown())
				{
					// Asks for the decorating scene, then plays the tap sound unless soundInfo is
					// 1.
					SceneManager.getInstance().createDecorating();

					if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
						SoundClass.getInstance().next.play();
				}
				return true;
			}
		};
		this.attachChild(next_arrow);
		// Hidden until the oil has been poured
		next_arrow.setScale(0f);

		// Registered while still at scale zero; the oil fade callback sets scale 1 to show it.
		this.registerTouchArea(next_arrow);
		// Sways from 290 to 320 in 0.2 s and back in 0.3 s, a 0.5 s loop whose x values replace
		// the 300 given at construction.
		next_arrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.2f, 290, 320), new MoveXModifier(0.3f, 320, 290))));

	}

	private void otherSprite()
	{
		// Starts at x -300, left of the 480-wide screen, and slides in with the bounce set below.
		oil_bottle = new Sprite(-300, 90, ResourceManager.getInstance().oilDroppingRegion[2], ResourceManager.getInstance().vbom)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Only drag moves are handled; a plain tap neither moves the bottle nor pours.
				if (pSceneTouchEvent.isActionMove())
				{
					// x stays at 200 so the bottle slides only vertically with its centre on the
					// finger: a touch at y 500 on a 200-tall bottle puts its top at 400.
					this.setPosition(200, pSceneTouchEvent.getY() - this.getHeight() / 2);
					oil_text.setVisible(false);

					// Pouring starts on the first move that brings the bottle's bounds onto the
					// pan's.
					if (this.collidesWith(fry_pan))
					{

						if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) != 1)
							SoundClass.getInstance().waterSound.play();

						oil_bottle.setVisible(false);
						// Unregistering ends the drag, so no later move can start the pour again.
						unregisterTouchArea(oil_bottle);
						oil_bottle_AnimatedSprite.setVisible(true);

						// The oil layer fades from transparent to opaque over 3 s; only when that
						// completes does the pour animation hide and the arrow appear.
						oil_in_FryPan.registerEntityModifier(new AlphaModifier(3f, 0, 1f, new IEntityModifier.IEntityModifierListener()
						{
							@Override
							public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem)
							{
							}

							@Override
							public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem)
							{
								oil_bottle_AnimatedSprite.setVisible(false);

								next_arrow.setScale(1F);
							}
						}));

					}
				}
				return true;
			}

		};
		this.attachChild(oil_bottle);
		this.registerTouchArea(oil_bottle);
		// Bounces from x -300 to 200 in 1.3 s; 200 is also the x the drag handler uses, so the
		// first drag causes no sideways jump.
		oil_bottle.registerEntityModifier(new MoveXModifier(1.3f, -300, 200, EaseBounceOut.getInstance()));

		// Attached after the bottle, so the pan draws over it where they overlap.
		fry_pan = new Sprite(10, 310, ResourceManager.getInstance().oilDroppingRegion[0], ResourceManager.getInstance().vbom);
		this.attachChild(fry_pan);

		oil_in_FryPan = new Sprite(80, 375, 325, 325, ResourceManager.getInstance().oilDroppingRegion[3], ResourceManager.getInstance().vbom);
		this.attachChild(oil_in_FryPan);
		// A near-zero fade makes the oil layer fully transparent from the first update, ready for
		// the 3 s fade-in.
		oil_in_FryPan.registerEntityModifier(new AlphaModifier(0.0001f, 1f, 0f));

		oil_text = new Sprite(95, 200, ResourceManager.getInstance().oilDroppingRegion[4], ResourceManager.getInstance().vbom);
		this.attachChild(oil_text);
	}

	private TiledTextureRegion oilRegion;

	/**
	 * Builds the pour sprite only for "oilAnim"; createOilDropping passes that name, and this must
	 * run before the bottle can reach the pan because the drag handler shows this sprite.
	 */
	private void Animation(final String animationName)
	{
		if (animationName.equals("oilAnim"))
		{

			// A 2048x2048 sheet split into 2 columns and 1 row, giving two frames.
			oilRegion = ResourceManager.getInstance().getTiledRegion(2048, 2048, "gfx/scene_OilDropping/Oil_Animation.png", 2, 1);

			oil_bottle_AnimatedSprite = new AnimatedSprite(150, 315, oilRegion, ResourceManager.getInstance().vbom);
			// Loops frame 0 for 100 ms and frame 1 for 200 ms; it runs while hidden and is shown
			// only during the pour.
			oil_bottle_AnimatedSprite.animate(new long[] { 100, 200 }, true);
			this.attachChild(oil_bottle_AnimatedSprite);
			oil_bottle_AnimatedSprite.setVisible(false);
		}
	}

	private AnimatedSprite oil_bottle_AnimatedSprite;
	AnimatedSprite transImg, yesButton, noButton, dialog;

	public void appearDialog()
	{
		// Restores the backdrop scaled to zero in dialog(), showing it and its children.
		transImg.setScale(1f);

		// Clearing first drops a closing animation that may still be running from No.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0f, 1f), new RotationModifier(0.4f, 0, 720f)));

		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	private void dialog()
	{
		// Returns true for every touch, so taps that miss the panel buttons stop here instead of
		// reaching the bottle or arrow.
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
		// Attached to the activity's hud rather than to this scene, while its touch areas are
		// registered on this scene in appearDialog.
		ResMgr().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0f);

		// Panel centred across the width: 10 + 460 + 10 = 480.
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0f);

		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pTouchEvent.isActionDown())
				{
					// Ends the whole process at once.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if (pTouchEvent.isActionDown())
				{
					// Shrinks and unwinds the panel over 0.4 s; setting its parent backdrop to
					// scale zero hides the panel at once.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1f, 0f), new RotationModifier(0.4f, 720f, 0)));
					transImg.setScale(0f);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	private ResourceManager ResMgr()
	{
		return ResourceManager.getInstance();
	}

}
