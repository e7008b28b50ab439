/*
 * Runs a touch-driven sequence of stages on one scene: pick a sauce and toppings, bake with a
 * swinging meter, pick a table, plate and drink, then save, share or capture the result for
 * eating. createDecoratingScene() loads two tiled regions and builds the background, the three
 * animated layers, the category buttons, the hidden item panels and the dialog. Each later stage
 * is built only when a next arrow on the activity HUD is pressed: next_arrowForBaking calls
 * baking_item(), the end of the meter swing shows next_arrowForDecoration, that arrow calls
 * Main_buttons_Deco(), and nextArrowForEating calls eating_sprites(). Shared lists record the
 * sprites of each stage so a later stage can park them at (1000, 1000), hide them or stop their
 * touches. The click field carries the code of the last picked icon into the methods that place
 * toppings and drinks.
 */
package com.obradex.pizza.maker.shop.cooking.chef.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.obradex.pizza.maker.shop.cooking.chef.manager.ResourceManager;
import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener;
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
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

/**
 * Scene whose fields are filled in stages by touch handlers. Many handlers read fields that
 * another stage creates, so they rely on the stage order set up by the next arrows.
 */
public class DecoratingScene extends Scene {

	/**
	 * basket is the drop target. Dragging a placed topping or drink over it starts a spin that
	 * ends with that sprite hidden.
	 */
	Sprite bg, basket;

	/**
	 * The sprites ending in 2 are pressed-state images placed at the x where the matching button
	 * stops. They are shown while a press is handled and hidden again afterwards.
	 */
	Sprite save_btn, mail_btn, eating_btn, more_btn, save_btn2, mail_btn2, more_btn2;

	/**
	 * Loaded in Background() as a 480 by 800 region, the same size as the background sprite.
	 */
	private TextureRegion bgRegion;

	/**
	 * All three arrows use the same region and the same looping nudge. Each is attached to the HUD
	 * hidden and becomes touchable only after a pick in its stage.
	 */
	Sprite next_arrowForBaking, next_arrowForDecoration, nextArrowForEating;

	/**
	 * Holds the code of the last picked icon: "m1" to "m4", "veg1" to "veg4" or "d1" to "d4". It
	 * is set just before meat_item_on_screen(), vegetable_item_on_screen() or
	 * drinks_on_main_Screen(), which compare it to decide which one of four sprites to attach.
	 */
	String click;

	int clickVal;

	int eatCount;

	/**
	 * Builds the first stage. The regions must be loaded before Animation() and dialog() use them.
	 * Every icon handler refers to sauce_AnimatedSprite, the panels and the arrows, so all of them
	 * must exist before the first touch arrives.
	 */
	public void createDecoratingScene() {
		ResourceManager.getInstance().activity.admobInterstial();

		// With binding on action down, the area that took the down event keeps getting the move
		// events, so a fast drag still reaches the dragged sprite after the finger leaves it.
		// Front-to-back traversal tries the most recently registered area first.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		// Tiles for the dialog. dialog() picks frames 0, 1, 3 and 4 from this region.
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/dialogue/", "dialog.xml", new int[1], 5);
		// One region shared by the three animated layers. The code uses frames 0 to 3 for the
		// plate, 4 to 7 for the sauce and 8 to 11 for the table.
		AnimationRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/scene_Decorating/", "DecorationAnimations_tps.xml",
				new int[1], 12);
		// Attach order sets draw order. The background goes first, then the table, then the plate,
		// then the sauce, so the sauce draws on the plate and the plate draws on the table. The
		// buttons are attached after these layers.
		Background();
		Animation("tableAnim");
		Animation("plateAnim");
		Animation("sauceAnim");
		Main_btn();
		sauce_icon();
		meat_icon();
		vegetable_icon();
		table_icon();
		plate_icon();
		drink_icon();
		dialog();
	}

	/**
	 * Creates the background, the hidden oven shadow, the first next arrow and the basket. The
	 * arrow and the basket go on the HUD, not on this scene.
	 */
	private void Background() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800,
				"gfx/scene_Decorating/bg.png");
		bg = new Sprite(0, 0, 480, 800, bgRegion, ResourceManager.getInstance().vbom);
		attachChild(bg);

		// The shadow is created here rather than in baking_item() so that it is attached right
		// after the background and draws beneath the table, plate and toppings. Adding it to
		// baking_Item lets the end of the bake hide it with the rest of the oven.
		oven_shadow = new Sprite(50, 490, ResourceManager.getInstance().bakingRegion[4],
				ResourceManager.getInstance().vbom);
		attachChild(oven_shadow);
		oven_shadow.setVisible(false);
		baking_Item.add(oven_shadow);

		next_arrowForBaking = new Sprite(300, 690, ResourceManager.getInstance().chooseSauceRegion[11],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				// Leaves the topping stage. It parks the category buttons and the three topping
				// panels outside the 480 by 800 background, stops topping drags, builds the oven
				// and hides the basket.
				if (e.isActionDown()) {
					// Unregistering and parking the arrow before anything else means a second tap
					// cannot reach it. A second call to baking_item() would build a second oven
					// and meter.
					unregisterTouchArea(next_arrowForBaking);
					next_arrowForBaking.setVisible(false);
					next_arrowForBaking.setPosition(1000, 1000);
					for (int i = 0; i < chooseSauce_itemHolder.size(); i++) {
						chooseSauce_itemHolder.get(i).setPosition(1000, 1000);
					}
					for (int i = 0; i < chooseSauce_button.size(); i++) {
						chooseSauce_button.get(i).setPosition(1000, 1000);
					}
					// Placed toppings must not be draggable once baking starts.
					for (int i = 0; i < chooseSauce_EatingItem.size(); i++) {
						unregisterTouchArea(chooseSauce_EatingItem.get(i));
					}
					item_holder_sauce.setPosition(1000, 1000);
					item_holder_meat.setPosition(1000, 1000);
					item_holder_vege.setPosition(1000, 1000);
					baking_item();
					basket.setVisible(false);
				}
				return true;
			}
		};
		// On the HUD the arrow is drawn above the scene's children. Its touches still come through
		// this scene, because registerTouchArea is called on the scene.
		ResourceManager.getInstance().activity.hud.attachChild(next_arrowForBaking);
		next_arrowForBaking.setVisible(false);
		// Loops x from 290 to 320 in 0.2 s and back in 0.3 s, a 0.5 s nudge. The first MoveX sets
		// x, so the constructor's x of 300 is only seen before the first update.
		next_arrowForBaking.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(0.2f, 290, 320),
						new MoveXModifier(0.3f, 320, 290))));

		// The basket spans x 0 to 100 and y 720 to 800, the bottom-left corner of the 480 by 800
		// layout. collidesWith() tests dragged sprites against this box.
		basket = new Sprite(0, 720, 100, 80,
				ResourceManager.getInstance().chooseSauceRegion[0],
				ResourceManager.getInstance().vbom);
		// Not registered as a touch area. It is only a target for collisions.
		ResourceManager.getInstance().activity.hud.attachChild(basket);
	}

	// ************ Main Button ***************
	Sprite sauce_btn, meat_btn, vegetable_btn, drink_btn, plate_btn, table_btn;

	/**
	 * The sauce, meat and vegetable panels, in that order. Both next arrows move every panel in
	 * this list to (1000, 1000).
	 */
	ArrayList<Sprite> chooseSauce_itemHolder = new ArrayList<Sprite>();
	/**
	 * The sauce, meat and vegetable buttons. registerCategoryButtons() registers all three, and
	 * next_arrowForBaking parks them.
	 */
	ArrayList<Sprite> chooseSauce_button = new ArrayList<Sprite>();
	/**
	 * Every topping sprite placed from the meat and vegetable panels, including duplicates. reg()
	 * and un_reg() toggle their drags, the bake fades them to alpha 0.4, and the eating capture
	 * hides them.
	 */
	ArrayList<Sprite> chooseSauce_EatingItem = new ArrayList<Sprite>();
	/**
	 * Holds only sauce_AnimatedSprite. It is hidden together with the toppings once the eating
	 * image has been captured.
	 */
	ArrayList<Sprite> chooseSauce_EatingItem2 = new ArrayList<Sprite>();
	/**
	 * oven_shadow, oven, meter, meter_strip and meter_text. All of them are hidden and
	 * unregistered when the meter's return swing finishes.
	 */
	ArrayList<Sprite> baking_Item = new ArrayList<Sprite>();
	/**
	 * Receives the table and plate panels. The drink panel is not added here, so
	 * nextArrowForEating parks it separately.
	 */
	ArrayList<Sprite> decorating_itemHolder = new ArrayList<Sprite>();
	/**
	 * The table, plate and drink buttons, which nextArrowForEating moves to (1000, 1000).
	 */
	ArrayList<Sprite> decorating_button = new ArrayList<Sprite>();
	/**
	 * Every drink placed by drinks_on_main_Screen(). nextArrowForEating unregisters them all so
	 * drinks stop dragging in the eating stage.
	 */
	ArrayList<Sprite> drinkItems = new ArrayList<Sprite>();

	/**
	 * Called when the meat or vegetable panel opens, so a touch meant for a panel icon cannot
	 * start dragging a topping underneath. The traversal switch sits inside the loop, so it only
	 * happens when at least one topping is placed. reg() undoes both when an icon is picked.
	 */
	public void un_reg() {
		for (int i = 0; i < chooseSauce_EatingItem.size(); i++) {
			unregisterTouchArea(chooseSauce_EatingItem.get(i));
			setOnAreaTouchTraversalBackToFront();
		}
	}

	/**
	 * Re-enables drags on every placed topping and restores front-to-back traversal. Like
	 * un_reg(), it does nothing on an empty list. Each topping is unregistered before it is
	 * registered, so it stays registered once and a single un_reg() call freezes it.
	 */
	public void reg() {
		for (int i = 0; i < chooseSauce_EatingItem.size(); i++) {
			unregisterTouchArea(chooseSauce_EatingItem.get(i));
			registerTouchArea(chooseSauce_EatingItem.get(i));
			setOnAreaTouchTraversalFrontToBack();
		}
	}

	/**
	 * Creates the sauce, meat and vegetable category buttons, which slide in from x = -300 with a
	 * bounce. Only the sauce button is touchable at first. registerCategoryButtons() makes the
	 * others touchable after a sauce is chosen.
	 */
	private void Main_btn() {
		// Pressing this button drops the sauce panel from y -500 to 220 over 0.5 s and snaps the
		// other two panels back to -500, so only one panel shows at a time.
		sauce_btn = new Sprite(31, 65,
				ResourceManager.getInstance().chooseSauceRegion[12],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					item_holder_sauce.registerEntityModifier(new MoveYModifier(
							0.5f, -500, 220));
					item_holder_meat.setPosition(45, -500);
					item_holder_vege.setPosition(45, -500);
					// Sound plays unless the "soundInfo" preference is 1. A missing key reads as
					// 0, which means sound on. seekTo(0) restarts the click clip, so quick
					// repeated taps each play from the start.
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_option_sound
								.seekTo(0);
						SoundClass.getInstance().click_option_sound
								.play();
					}
				}
				return true;
			}

		};
		attachChild(sauce_btn);
		registerTouchArea(sauce_btn);
		chooseSauce_button.add(sauce_btn);
		// The three buttons slide in from x -300 over 1.5 s, 1.8 s and 2 s, landing one after
		// another at x 31, 185 and 346.
		sauce_btn.registerEntityModifier(new MoveXModifier(1.5f, -300, 31,
				EaseBounceOut.getInstance()));
		// A pulse from scale 1 to 0.95 and back every 0.8 s marks the sauce button as the first
		// step. registerCategoryButtons() clears this button's modifiers once a sauce is chosen.
		sauce_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.4f, 1, 0.95f),
						new ScaleModifier(0.4f, 0.95f, 1))));
		// Built at x -300 and not registered here, so it cannot be tapped until
		// registerCategoryButtons() runs.
		meat_btn = new Sprite(-300, 65,
				ResourceManager.getInstance().chooseSauceRegion[6],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Topping drags are frozen while this panel is open. Picking a meat icon calls
					// reg() to restore them.
					un_reg();
					item_holder_meat.registerEntityModifier(new MoveYModifier(
							0.5f, -500, 220));
					item_holder_sauce.setPosition(45, -500);
					item_holder_vege.setPosition(45, -500);
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_option_sound
								.seekTo(0);
						SoundClass.getInstance().click_option_sound
								.play();
					}
				}
				return true;
			}
		};
		attachChild(meat_btn);
		chooseSauce_button.add(meat_btn);
		meat_btn.registerEntityModifier(new MoveXModifier(1.8f, -300, 185,
				EaseBounceOut.getInstance()));
		// Same pattern as meat_btn: it starts at x -300, is unregistered, and opens its panel over
		// the other two.
		vegetable_btn = new Sprite(-300, 65,
				ResourceManager.getInstance().chooseSauceRegion[17],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					un_reg();
					item_holder_vege.registerEntityModifier(new MoveYModifier(
							0.5f, -500, 220));
					item_holder_meat.setPosition(45, -500);
					item_holder_sauce.setPosition(45, -500);
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_option_sound
								.seekTo(0);
						SoundClass.getInstance().click_option_sound
								.play();
					}
					}
				return true;
			}
		};
		attachChild(vegetable_btn);
		chooseSauce_button.add(vegetable_btn);
		vegetable_btn.registerEntityModifier(new MoveXModifier(2f, -300, 346,
				EaseBounceOut.getInstance()));
	}

	// Makes the category buttons touchable once a sauce has been picked
	private void registerCategoryButtons() {
		// Runs on every sauce pick, registering the sauce, meat and vegetable buttons in list
		// order.
		for (int i = 0; i < chooseSauce_button.size(); i++) {
			registerTouchArea(chooseSauce_button.get(i));
		}

		// Removes both the slide-in and the pulse from the sauce button.
		sauce_btn.clearEntityModifiers();
	}

	// ************ Sauce Section ***************
	Sprite item_holder_sauce, sauce_icon_1, sauce_icon_2, sauce_icon_3, sauce_icon_4;

	/**
	 * A single sprite that shows the chosen sauce as one frame, 4 to 7 for icons 1 to 4. It stays
	 * hidden until the first sauce pick.
	 */
	private AnimatedSprite sauce_AnimatedSprite;

	/**
	 * Builds the 400 by 500 sauce panel parked above the screen at y -500, with four icons as its
	 * children. Child positions are relative to the panel. For example, sauce_icon_1 at (75, 110)
	 * shows at (120, 330) once the panel has dropped to y 220.
	 */
	private void sauce_icon() {
		item_holder_sauce = new Sprite(45, -500, 400, 500,
				ResourceManager.getInstance().decoratingRegion[24],
				ResourceManager.getInstance().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(item_holder_sauce);
		registerTouchArea(item_holder_sauce);
		chooseSauce_itemHolder.add(item_holder_sauce);
		sauce_icon_1 = new Sprite(75, 110,
				ResourceManager.getInstance().chooseSauceRegion[2],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				// A sauce pick shows the sauce layer held on one frame, slides the panel back up,
				// enables the baking arrow and unlocks the other categories. A later pick only
				// changes the frame, so the new sauce replaces the old one instead of stacking on
				// it.
				if (e.isActionDown()) {
					sauce_AnimatedSprite.setVisible(true);
					// A single-frame animation with a 50 ms duration keeps the sprite on frame 4
					// indefinitely.
					sauce_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 4 });
					item_holder_sauce.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					next_arrowForBaking.setVisible(true);
					registerTouchArea(next_arrowForBaking);
					registerCategoryButtons();
				}
				return true;
			}

		};
		item_holder_sauce.attachChild(sauce_icon_1);
		registerTouchArea(sauce_icon_1);
		sauce_icon_2 = new Sprite(240, 110,
				ResourceManager.getInstance().chooseSauceRegion[3],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					sauce_AnimatedSprite.setVisible(true);
					sauce_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 5 });
					item_holder_sauce.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					next_arrowForBaking.setVisible(true);
					registerTouchArea(next_arrowForBaking);
					registerCategoryButtons();
				}
				return true;
			}
		};
		item_holder_sauce.attachChild(sauce_icon_2);
		registerTouchArea(sauce_icon_2);
		sauce_icon_3 = new Sprite(75, 310,
				ResourceManager.getInstance().chooseSauceRegion[4],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					sauce_AnimatedSprite.setVisible(true);
					sauce_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 6 });
					item_holder_sauce.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					next_arrowForBaking.setVisible(true);
					registerTouchArea(next_arrowForBaking);
					registerCategoryButtons();
				}
				return true;
			}
		};
		item_holder_sauce.attachChild(sauce_icon_3);
		registerTouchArea(sauce_icon_3);
		sauce_icon_4 = new Sprite(240, 310,
				ResourceManager.getInstance().chooseSauceRegion[5],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					sauce_AnimatedSprite.setVisible(true);
					sauce_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 7 });
					item_holder_sauce.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					next_arrowForBaking.setVisible(true);
					registerTouchArea(next_arrowForBaking);
					registerCategoryButtons();
				}
				return true;
			}
		};
		item_holder_sauce.attachChild(sauce_icon_4);
		registerTouchArea(sauce_icon_4);
	}

	// ************ meat Section ***************
	Sprite item_holder_meat, meat_icon_1, meat_icon_2, meat_icon_3, meat_icon_4;

	/**
	 * Builds the meat panel with the same 400 by 500 layout as the sauce panel. Unlike sauces,
	 * each pick here adds a new sprite, so meats stack on the pizza.
	 */
	private void meat_icon() {
		item_holder_meat = new Sprite(45, -500, 400, 500,
				ResourceManager.getInstance().decoratingRegion[24],
				ResourceManager.getInstance().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(item_holder_meat);
		registerTouchArea(item_holder_meat);
		chooseSauce_itemHolder.add(item_holder_meat);
		meat_icon_1 = new Sprite(65, 100,
				ResourceManager.getInstance().chooseSauceRegion[7],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// click must be set before meat_item_on_screen() runs, because that method
					// picks which sprite to attach by comparing this value.
					click = "m1";
					item_holder_meat.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					meat_item_on_screen();
					next_arrowForBaking.setVisible(true);
					registerTouchArea(next_arrowForBaking);
					// Re-enables drags on every topping, undoing the un_reg() that ran when the
					// panel opened. A topping picked from this panel is therefore draggable
					// immediately.
					reg();
				}
				return true;
			}
		};
		item_holder_meat.attachChild(meat_icon_1);
		registerTouchArea(meat_icon_1);
		meat_icon_2 = new Sprite(230, 100,
				ResourceManager.getInstance().chooseSauceRegion[8],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					click = "m2";
					item_holder_meat.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					meat_item_on_screen();
					next_arrowForBaking.setVisible(true);
					registerTouchArea(next_arrowForBaking);
					reg();
				}
				return true;
			}
		};
		item_holder_meat.attachChild(meat_icon_2);
		registerTouchArea(meat_icon_2);
		meat_icon_3 = new Sprite(65, 320,
				ResourceManager.getInstance().chooseSauceRegion[9],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					click = "m3";
					item_holder_meat.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					meat_item_on_screen();
					next_arrowForBaking.setVisible(true);
					registerTouchArea(next_arrowForBaking);
					reg();
				}
				return true;
			}
		};
		item_holder_meat.attachChild(meat_icon_3);
		registerTouchArea(meat_icon_3);
		meat_icon_4 = new Sprite(230, 320,
				ResourceManager.getInstance().chooseSauceRegion[10],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					click = "m4";
					item_holder_meat.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					meat_item_on_screen();
					next_arrowForBaking.setVisible(true);
					registerTouchArea(next_arrowForBaking);
					reg();
				}
				return true;
			}
		};
		item_holder_meat.attachChild(meat_icon_4);
		registerTouchArea(meat_icon_4);
	}

	/**
	 * Builds four candidate sprites at (150, 400) and attaches only the one whose code equals
	 * click. The other three are never attached or registered. Each call appends a new sprite to
	 * chooseSauce_EatingItem, so picking "m1" twice gives two independent sprites of the same
	 * meat.
	 */
	private void meat_item_on_screen() {
		Sprite meat_1 = new Sprite(150, 400,
				ResourceManager.getInstance().chooseSauceRegion[7],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				// Only move events reposition the sprite. A down event on its own just claims the
				// touch, because the handler returns true.
				if (e.isActionMove()) {
					// Centers the sprite under the finger. A 100 by 80 sprite touched at (200,
					// 500) is moved to (150, 460).
					setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					// The collision is checked on every move event while the sprite overlaps the
					// basket. Each check that succeeds registers a 0.5 s full turn, and the sprite
					// is hidden when a turn ends. It stays in chooseSauce_EatingItem after it is
					// hidden.
					if (collidesWith(basket)) {
						registerEntityModifier(new RotationModifier(0.5f, 0,
								360, new IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}
				return true;
			}
		};
			// When called from a meat icon, click holds exactly one of "m1" to "m4", so exactly
			// one of the four blocks attaches a sprite.
			if (click.equals("m1")) {
				attachChild(meat_1);
				registerTouchArea(meat_1);
				chooseSauce_EatingItem.add(meat_1);
			}
		Sprite meat_2 = new Sprite(150,400, ResourceManager.getInstance().chooseSauceRegion[8],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					if (collidesWith(basket)) {
						registerEntityModifier(new RotationModifier(0.5f, 0,
								360, new IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}
				return true;
			}
		};
			if (click.equals("m2")) {
				attachChild(meat_2);
				registerTouchArea(meat_2);
				chooseSauce_EatingItem.add(meat_2);
			}
		Sprite meat_3 = new Sprite(150,400, ResourceManager.getInstance().chooseSauceRegion[9],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					if (collidesWith(basket)) {
						registerEntityModifier(new RotationModifier(0.5f, 0,
								360, new IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}
				return true;
			}
		};
			if (click.equals("m3")) {
				attachChild(meat_3);
				registerTouchArea(meat_3);
				chooseSauce_EatingItem.add(meat_3);
			}
		Sprite meat_4 = new Sprite(150,400, ResourceManager.getInstance().chooseSauceRegion[10],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					if (collidesWith(basket)) {
						registerEntityModifier(new RotationModifier(0.5f, 0,
								360, new IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}
				return true;
			}
		};
			if (click.equals("m4")) {
				attachChild(meat_4);
				registerTouchArea(meat_4);
				chooseSauce_EatingItem.add(meat_4);
			}
	}

	// ************* vegetable_section ***************
	Sprite item_holder_vege, vege_icon_1, vege_icon_2, vege_icon_3, vege_icon_4;

	/**
	 * Builds the vegetable panel. Its icons sit at individual offsets rather than on the 2 by 2
	 * grid used by the other panels, but the pick flow is the same as in meat_icon().
	 */
	private void vegetable_icon() {
		item_holder_vege = new Sprite(45, -500, 400, 500, ResourceManager.getInstance().decoratingRegion[24], ResourceManager.getInstance().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(item_holder_vege);
		registerTouchArea(item_holder_vege);
		chooseSauce_itemHolder.add(item_holder_vege);
		vege_icon_1 = new Sprite(65, 95,
				ResourceManager.getInstance().chooseSauceRegion[13],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Read by vegetable_item_on_screen() on the next line to choose which sprite
					// to place.
					click = "veg1";
					item_holder_vege.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					vegetable_item_on_screen();
					next_arrowForBaking.setVisible(true);
					registerTouchArea(next_arrowForBaking);
					reg();
				}
				return true;
			}

		};
		item_holder_vege.attachChild(vege_icon_1);
		registerTouchArea(vege_icon_1);
		vege_icon_2 = new Sprite(238, 115,
				ResourceManager.getInstance().chooseSauceRegion[14],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					click = "veg2";
					item_holder_vege.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					vegetable_item_on_screen();
					next_arrowForBaking.setVisible(true);
					registerTouchArea(next_arrowForBaking);
					reg();
				}
				return true;
			}
		};
		item_holder_vege.attachChild(vege_icon_2);
		registerTouchArea(vege_icon_2);
		vege_icon_3 = new Sprite(63, 280,
				ResourceManager.getInstance().chooseSauceRegion[15],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					click = "veg3";
					item_holder_vege.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					vegetable_item_on_screen();
					next_arrowForBaking.setVisible(true);
					registerTouchArea(next_arrowForBaking);
					reg();
				}
				return true;
			}
		};
		item_holder_vege.attachChild(vege_icon_3);
		registerTouchArea(vege_icon_3);
		vege_icon_4 = new Sprite(248, 290,
				ResourceManager.getInstance().chooseSauceRegion[16],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					click = "veg4";
					item_holder_vege.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					vegetable_item_on_screen();
					next_arrowForBaking.setVisible(true);
					registerTouchArea(next_arrowForBaking);
					reg();
				}
				return true;
			}
		};
		item_holder_vege.attachChild(vege_icon_4);
		registerTouchArea(vege_icon_4);
	}

	/**
	 * Works like meat_item_on_screen(): four candidates at (150, 400), and only the one matching
	 * "veg1" to "veg4" is attached, registered and added to chooseSauce_EatingItem.
	 */
	private void vegetable_item_on_screen() {
		Sprite veg_1 = new Sprite(150,400, ResourceManager.getInstance().chooseSauceRegion[13],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				// The drag and basket check match the meat sprites. Each move centers the sprite
				// on the finger, and touching the basket starts the spin that hides the sprite.
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					if (collidesWith(basket)) {
						registerEntityModifier(new RotationModifier(0.5f, 0,
								360, new IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}
				return true;
			}
		};
			if (click.equals("veg1")) {
				attachChild(veg_1);
				registerTouchArea(veg_1);
				chooseSauce_EatingItem.add(veg_1);
			}
		Sprite veg_2 = new Sprite(150, 400, ResourceManager.getInstance().chooseSauceRegion[14],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					if (collidesWith(basket)) {
						registerEntityModifier(new RotationModifier(0.5f, 0,
								360, new IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}
				return true;
			}
		};
			if (click.equals("veg2")) {
				attachChild(veg_2);
				registerTouchArea(veg_2);
				chooseSauce_EatingItem.add(veg_2);
			}
		Sprite veg_3 = new Sprite(150, 400, ResourceManager.getInstance().chooseSauceRegion[15],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					if (collidesWith(basket)) {
						registerEntityModifier(new RotationModifier(0.5f, 0,
								360, new IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}
				return true;
			}
		};
			if (click.equals("veg3")) {
				attachChild(veg_3);
				registerTouchArea(veg_3);
				chooseSauce_EatingItem.add(veg_3);
			}
		Sprite veg_4 = new Sprite(150,400, ResourceManager.getInstance().chooseSauceRegion[16],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					if (collidesWith(basket)) {
						registerEntityModifier(new RotationModifier(0.5f, 0,
								360, new IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}
				return true;
			}
		};
		if (click.equals("veg4")) {
			attachChild(veg_4);
			registerTouchArea(veg_4);
			chooseSauce_EatingItem.add(veg_4);
		}
	}

	/**
	 * Builds one of three animated layers, chosen by an exact name match. A name other than
	 * "sauceAnim", "tableAnim" or "plateAnim" creates nothing.
	 */
	private void Animation(String animationName) {
		if (animationName.equals("sauceAnim")) {
			// The sauce layer is 370 by 362 at (48, 295). It starts hidden and gets its frame only
			// when a sauce is picked.
			sauce_AnimatedSprite = new AnimatedSprite(48, 295, 370, 362,
					AnimationRegion, ResourceManager.getInstance().vbom);
			attachChild(sauce_AnimatedSprite);
			sauce_AnimatedSprite.setVisible(false);
			chooseSauce_EatingItem2.add(sauce_AnimatedSprite);
		}
		if (animationName.equals("tableAnim")) {
			table_AnimatedSprite = new AnimatedSprite(0, 240, 480, 480,
					AnimationRegion, ResourceManager.getInstance().vbom);
			// The table starts on frame 8, the frame that table_icon_1 also selects.
			table_AnimatedSprite
					.animate(new long[] { 50 }, new int[] { 8 });
			attachChild(table_AnimatedSprite);
		}
		if (animationName.equals("plateAnim")) {
			plate_AnimatedSprite = new AnimatedSprite(14, 255, 434, 439,
					AnimationRegion, ResourceManager.getInstance().vbom);
			// The plate starts on frame 0, the frame that plate_icon_1 also selects.
			plate_AnimatedSprite.animate(new long[] { 50 }, new int[] { 0 });
			attachChild(plate_AnimatedSprite);
		}
	}

	Sprite oven, oven_shadow, meter, meter_strip, meter_text;

	/**
	 * Freezes toppings, shows the shadow and builds the oven, meter, swinging strip and prompt
	 * text. These are attached after the toppings, so they draw over them. Each is added to
	 * baking_Item so the end of the swing can tear the whole oven down.
	 */
	private void baking_item() {
		for (int i = 0; i < chooseSauce_EatingItem.size(); i++) {
			unregisterTouchArea(chooseSauce_EatingItem.get(i));
		}
		oven_shadow.setVisible(true);
		// The oven is 480 by 630 from y 120, covering everything below it except the HUD.
		oven = new Sprite(0, 120, 480, 630,
				ResourceManager.getInstance().bakingRegion[5],
				ResourceManager.getInstance().vbom);
		attachChild(oven);
		baking_Item.add(oven);
		meter = new Sprite(170, 130,
				ResourceManager.getInstance().bakingRegion[1],
				ResourceManager.getInstance().vbom);
		attachChild(meter);
		baking_Item.add(meter);
		meter_strip = new Sprite(230, 138,
				ResourceManager.getInstance().bakingRegion[2],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				// Touching the strip starts the bake. The prompt text is hidden first.
				if (e.isActionDown()) {
					// The clock sound plays unless "soundInfo" is 1. It is paused when the
					// return swing ends.
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1)
						SoundClass.getInstance().clockSound.play();
					meter_text.setVisible(false);
					// The strip rotates 0 to 150 degrees over 2 s, then back to 0 over 1.5 s, 3.5
					// s in total. The listener belongs to the return rotation, so its start fires
					// at the 2 s mark and its finish at 3.5 s.
					meter_strip
							.registerEntityModifier(new SequenceEntityModifier(
									new RotationModifier(2, 0, 150),
									new RotationModifier(1.5f, 150, 0,
											new IEntityModifierListener() {

												@Override
												public void onModifierStarted(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
													// From the 2 s mark each topping fades from alpha 1
													// to 0.4 over 2 s, so the fade ends 0.5 s after the
													// swing stops. This darkening is the visible result
													// of baking.
													for (int i = 0; i < chooseSauce_EatingItem
															.size(); i++) {
														chooseSauce_EatingItem
																.get(i)
																.registerEntityModifier(
																		new AlphaModifier(
																				2,
																				1,
																				0.4f));
													}
												}

												@Override
												public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
													SoundClass.getInstance().clockSound.pause();
													next_arrowForDecoration
															.setVisible(true);
													registerTouchArea(next_arrowForDecoration);
													// Hides and unregisters all five oven sprites, the
													// shadow included, so the toppings and the arrow are
													// visible again.
													for (int i = 0; i < baking_Item
															.size(); i++) {
														baking_Item.get(i)
																.setVisible(
																		false);
														unregisterTouchArea(baking_Item
																.get(i));
													}
												}
											})));
				}
				return true;
			}
		};
		attachChild(meter_strip);
		registerTouchArea(meter_strip);
		baking_Item.add(meter_strip);
		meter_text = new Sprite(100, 30,
				ResourceManager.getInstance().bakingRegion[0],
				ResourceManager.getInstance().vbom);
		attachChild(meter_text);
		baking_Item.add(meter_text);
		// This arrow exists only after baking_item() has run. Before that the field is null, and
		// the only way to reach Main_buttons_Deco() is through this arrow.
		next_arrowForDecoration = new Sprite(300, 690, ResourceManager.getInstance().chooseSauceRegion[11],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// The decoration buttons are built first. The arrow then unregisters and parks
					// itself so the buttons cannot be built twice.
					Main_buttons_Deco();
					unregisterTouchArea(next_arrowForDecoration);
					next_arrowForDecoration.setVisible(false);
					next_arrowForDecoration.setPosition(1000, 1000);
					// The basket returns so drinks placed in this stage can be dropped into it.
					basket.setVisible(true);
					if (ResourceManager.getInstance().activity
							.getSharedPreferences()
							.getInt("soundInfo", 0) != 1) {
					// Plays the next sound unless the "soundInfo" preference is 1.
					SoundClass.getInstance().next.play();
					}
				}
				return true;
			}

		};
		ResourceManager.getInstance().activity.hud.attachChild(next_arrowForDecoration);
		next_arrowForDecoration.setVisible(false);
		next_arrowForDecoration.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(0.2f, 290, 320),
						new MoveXModifier(0.3f, 320, 290))));
	}

	/**
	 * Panels and icons for the table, plate and drink stage. table_icon(), plate_icon() and
	 * drink_icon() create them in createDecoratingScene(), so they already exist when
	 * Main_buttons_Deco() runs.
	 */
	Sprite item_holder_table, table_icon_1, table_icon_2, table_icon_3,
			table_icon_4, item_holder_plate, plate_icon_1, plate_icon_2,
			plate_icon_3, plate_icon_4, item_holder_drink, drink_icon_1,
			drink_icon_2, drink_icon_3, drink_icon_4;
	/**
	 * Dialog parts built by dialog(). transImg is the full-screen layer, and the dialog sprite
	 * carries the yes and no buttons as its children.
	 */
	AnimatedSprite transImg, dialog, yesButton, noButton;
	/**
	 * Filled at the start of createDecoratingScene(). Both are shared by several sprites, which
	 * differ only in the frame they hold.
	 */
	TiledTextureRegion AnimationRegion, dialogueRegion;
	/**
	 * Table and plate layers from Animation(). Their frames change when a table or plate icon is
	 * picked.
	 */
	private AnimatedSprite table_AnimatedSprite, plate_AnimatedSprite;

	/**
	 * Creates the table, plate and drink buttons and the arrow to the eating stage. The table,
	 * plate and drink panels already exist, from table_icon(), plate_icon() and drink_icon() in
	 * createDecoratingScene().
	 */
	private void Main_buttons_Deco() {
		// Each button drops its own panel from y -500 to 220 and snaps the other two to -500, the
		// same single-open-panel rule used by the sauce stage.
		table_btn = new Sprite(31, 65,
				ResourceManager.getInstance().decoratingRegion[28],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					item_holder_table.registerEntityModifier(new MoveYModifier(
							0.5f, -500, 220));
					item_holder_plate.setPosition(45, -500);
					item_holder_drink.setPosition(45, -500);
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_option_sound
								.seekTo(0);
						SoundClass.getInstance().click_option_sound
								.play();
					}
				}
				return true;
			}
		};
		attachChild(table_btn);
		registerTouchArea(table_btn);
		decorating_button.add(table_btn);
		table_btn.registerEntityModifier(new MoveXModifier(1.5f, -300, 31,
				EaseBounceOut.getInstance()));
		// The constructor x of 200 is replaced by the slide, which ends at x 185.
		plate_btn = new Sprite(200, 65,
				ResourceManager.getInstance().decoratingRegion[26],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					item_holder_plate.registerEntityModifier(new MoveYModifier(
							0.5f, -500, 220));
					item_holder_table.setPosition(45, -500);
					item_holder_drink.setPosition(45, -500);
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_option_sound
								.seekTo(0);
						SoundClass.getInstance().click_option_sound
								.play();
					}
				}
				return true;
			}
		};
		attachChild(plate_btn);
		decorating_button.add(plate_btn);
		registerTouchArea(plate_btn);
		plate_btn.registerEntityModifier(new MoveXModifier(1.8f, -300, 185,
				EaseBounceOut.getInstance()));
		// Ends its slide at x 346, the right-hand slot.
		drink_btn = new Sprite(200, 65,
				ResourceManager.getInstance().decoratingRegion[27],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					item_holder_drink.registerEntityModifier(new MoveYModifier(
							0.5f, -500, 220));
					item_holder_table.setPosition(45, -500);
					item_holder_plate.setPosition(45, -500);
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().click_option_sound
								.seekTo(0);
						SoundClass.getInstance().click_option_sound
								.play();
					}
					}
				return true;
			}
		};
		attachChild(drink_btn);
		registerTouchArea(drink_btn);
		decorating_button.add(drink_btn);
		drink_btn.registerEntityModifier(new MoveXModifier(2f, -300, 346,
				EaseBounceOut.getInstance()));
		// Shown and registered after any table, plate or drink pick. On a down event it parks the
		// topping panels, the decoration buttons and this stage's panels at (1000, 1000), builds
		// the eating buttons, stops drink drags and hides the basket.
		nextArrowForEating = new Sprite(300, 690,
				ResourceManager.getInstance().chooseSauceRegion[11],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					for (int i = 0; i < chooseSauce_itemHolder.size(); i++) {
						chooseSauce_itemHolder.get(i).setPosition(1000, 1000);
					}
					for (int i = 0; i < decorating_button.size(); i++) {
						decorating_button.get(i).setPosition(1000, 1000);
					}
					eating_sprites();
					// Unregistering right after eating_sprites() keeps a second tap from building
					// a second set of eating buttons.
					unregisterTouchArea(nextArrowForEating);
					nextArrowForEating.setVisible(false);
					nextArrowForEating.setPosition(1000, 1000);
					item_holder_table.setPosition(1000, 1000);
					// The drink panel is parked explicitly because it is not in
					// decorating_itemHolder.
					item_holder_drink.setPosition(1000, 1000);
					item_holder_plate.setPosition(1000, 1000);
					for (int i = 0; i < drinkItems.size(); i++) {
						unregisterTouchArea(drinkItems.get(i));
					}
					basket.setVisible(false);
				}
				return true;

			}

		};
		ResourceManager.getInstance().activity.hud.attachChild(nextArrowForEating);
		nextArrowForEating.setVisible(false);
		nextArrowForEating.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(0.2f, 290, 320),
						new MoveXModifier(0.3f, 320, 290))));
	}

	/**
	 * The table panel is not registered as a touch area, only its icons are. Icons 1 to 4 set
	 * table frames 8 to 11, and icon 1 restores the starting frame.
	 */
	private void table_icon() {
		item_holder_table = new Sprite(45, -500, 400, 500, ResourceManager.getInstance().decoratingRegion[24],
				ResourceManager.getInstance().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(item_holder_table);
		decorating_itemHolder.add(item_holder_table);
		table_icon_1 = new Sprite(75, 110,
				ResourceManager.getInstance().decoratingRegion[20],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Changing the frame swaps the table in place. Picking again just replaces the
					// table.
					table_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 8 });
					item_holder_table.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					nextArrowForEating.setVisible(true);
					registerTouchArea(nextArrowForEating);
				}
				return true;
			}
		};
		item_holder_table.attachChild(table_icon_1);
		registerTouchArea(table_icon_1);
		table_icon_2 = new Sprite(245, 110,
				ResourceManager.getInstance().decoratingRegion[21],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					table_AnimatedSprite
							.animate(new long[] { 50 }, new int[] { 9 });
					item_holder_table.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					nextArrowForEating.setVisible(true);
					registerTouchArea(nextArrowForEating);
					}
				return true;
			}
		};
		item_holder_table.attachChild(table_icon_2);
		registerTouchArea(table_icon_2);
		table_icon_3 = new Sprite(75, 320,
				ResourceManager.getInstance().decoratingRegion[22],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					table_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 10 });
					item_holder_table.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					nextArrowForEating.setVisible(true);
					registerTouchArea(nextArrowForEating);
				}
				return true;
			}
		};
		item_holder_table.attachChild(table_icon_3);
		registerTouchArea(table_icon_3);
		table_icon_4 = new Sprite(245, 320,
				ResourceManager.getInstance().decoratingRegion[23],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					table_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 11 });
					item_holder_table.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					nextArrowForEating.setVisible(true);
					registerTouchArea(nextArrowForEating);
					}
				return true;
			}
		};
		item_holder_table.attachChild(table_icon_4);
		registerTouchArea(table_icon_4);
	}

	/**
	 * Same layout as the table panel. Icons 1 to 4 hold plate frames 0 to 3, and frame 0 is the
	 * starting plate.
	 */
	private void plate_icon() {
		item_holder_plate = new Sprite(45, -500, 400, 500,
				ResourceManager.getInstance().decoratingRegion[24],
				ResourceManager.getInstance().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(item_holder_plate);
		decorating_itemHolder.add(item_holder_plate);
		plate_icon_1 = new Sprite(75, 110,
				ResourceManager.getInstance().decoratingRegion[16],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					plate_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 0 });
					item_holder_plate.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					nextArrowForEating.setVisible(true);
					registerTouchArea(nextArrowForEating);
				}
				return true;
			}
		};
		item_holder_plate.attachChild(plate_icon_1);
		registerTouchArea(plate_icon_1);
		plate_icon_2 = new Sprite(245, 110,
				ResourceManager.getInstance().decoratingRegion[17],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					plate_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 1 });
					item_holder_plate.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					nextArrowForEating.setVisible(true);
					registerTouchArea(nextArrowForEating);
					}
				return true;
			}
		};
		item_holder_plate.attachChild(plate_icon_2);
		registerTouchArea(plate_icon_2);
		plate_icon_3 = new Sprite(75, 320,
				ResourceManager.getInstance().decoratingRegion[18],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					plate_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 2 });
					item_holder_plate.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					nextArrowForEating.setVisible(true);
					registerTouchArea(nextArrowForEating);
					}
				return true;
			}
		};
		item_holder_plate.attachChild(plate_icon_3);
		registerTouchArea(plate_icon_3);
		plate_icon_4 = new Sprite(245, 320,
				ResourceManager.getInstance().decoratingRegion[19],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					plate_AnimatedSprite.animate(new long[] { 50 },
							new int[] { 3 });
					item_holder_plate.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					nextArrowForEating.setVisible(true);
					registerTouchArea(nextArrowForEating);
					}
				return true;
			}
		};
		item_holder_plate.attachChild(plate_icon_4);
		registerTouchArea(plate_icon_4);
	}

	/**
	 * The drink icons are sized explicitly at 72 by 120. Each pick places a new draggable drink
	 * through drinks_on_main_Screen(), so drinks stack the way meats do.
	 */
	private void drink_icon() {
		item_holder_drink = new Sprite(45, -500, 400, 500,
				ResourceManager.getInstance().decoratingRegion[24],
				ResourceManager.getInstance().vbom);
		ResourceManager.getInstance().activity.hud.attachChild(item_holder_drink);
		drink_icon_1 = new Sprite(82, 100, 72, 120,
				ResourceManager.getInstance().decoratingRegion[8],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					click = "d1";
					// click is set on the line above, because drinks_on_main_Screen() reads it to
					// pick which drink to attach.
					drinks_on_main_Screen();
					item_holder_drink.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					nextArrowForEating.setVisible(true);
					registerTouchArea(nextArrowForEating);
					// Switches the traversal so that, of any overlapping areas, the earliest
					// registered gets the touch first.
					setOnAreaTouchTraversalBackToFront();
				}
				return true;
			}
		};
		item_holder_drink.attachChild(drink_icon_1);
		registerTouchArea(drink_icon_1);
		drink_icon_2 = new Sprite(255, 100, 72, 120,
				ResourceManager.getInstance().decoratingRegion[9],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					click = "d2";
					drinks_on_main_Screen();
					item_holder_drink.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					nextArrowForEating.setVisible(true);
					registerTouchArea(nextArrowForEating);
					setOnAreaTouchTraversalBackToFront();
				}
				return true;
			}
		};
		item_holder_drink.attachChild(drink_icon_2);
		registerTouchArea(drink_icon_2);
		drink_icon_3 = new Sprite(82, 310, 72, 120,
				ResourceManager.getInstance().decoratingRegion[10],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					click = "d3";
					drinks_on_main_Screen();
					item_holder_drink.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					nextArrowForEating.setVisible(true);
					registerTouchArea(nextArrowForEating);
					setOnAreaTouchTraversalBackToFront();
				}
				return true;
			}
		};
		item_holder_drink.attachChild(drink_icon_3);
		registerTouchArea(drink_icon_3);
		drink_icon_4 = new Sprite(255, 310, 72, 120,
				ResourceManager.getInstance().decoratingRegion[11],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					click = "d4";
					drinks_on_main_Screen();
					item_holder_drink.registerEntityModifier(new MoveYModifier(
							0.5f, 220, -500));
					nextArrowForEating.setVisible(true);
					registerTouchArea(nextArrowForEating);
					setOnAreaTouchTraversalBackToFront();
				}
				return true;
			}
		};
		item_holder_drink.attachChild(drink_icon_4);
		registerTouchArea(drink_icon_4);
	}

	/**
	 * Builds four candidate drinks at (340, 440) and attaches only the one matching "d1" to "d4".
	 * Each placed drink is added to drinkItems so the eating arrow can stop its drags.
	 */
	private void drinks_on_main_Screen() {
		Sprite drink_1 = new Sprite(340, 440,
				ResourceManager.getInstance().decoratingRegion[8],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					// Dropping a drink on the basket spins it for 0.5 s and then hides it, the
					// same rule used for toppings.
					if (collidesWith(basket)) {
						registerEntityModifier(new RotationModifier(0.5f, 0,
								360, new IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}
				return true;
			}
		};
			if (click.equals("d1")) {
				attachChild(drink_1);
				registerTouchArea(drink_1);
				drinkItems.add(drink_1);
			}
		Sprite drink_2 = new Sprite(340, 440, ResourceManager.getInstance().decoratingRegion[9],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					if (collidesWith(basket)) {
						registerEntityModifier(new RotationModifier(0.5f, 0,
								360, new IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}
				return true;
			}
		};
			if (click.equals("d2")) {
				attachChild(drink_2);
				registerTouchArea(drink_2);
				drinkItems.add(drink_2);
			}
		Sprite drink_3 = new Sprite(340, 440, ResourceManager.getInstance().decoratingRegion[10],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					if (collidesWith(basket)) {
						registerEntityModifier(new RotationModifier(0.5f, 0,
								360, new IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}
				return true;
			}
		};
			if (click.equals("d3")) {
				attachChild(drink_3);
				registerTouchArea(drink_3);
				drinkItems.add(drink_3);
			}
		Sprite drink_4 = new Sprite(340, 440, ResourceManager.getInstance().decoratingRegion[11],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionMove()) {
					setPosition(e.getX() - getWidth() / 2, e.getY()
							- getHeight() / 2);
					if (collidesWith(basket)) {
						registerEntityModifier(new RotationModifier(0.5f, 0,
								360, new IEntityModifierListener() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										setVisible(false);
									}
								}));
					}
				}

				return true;
			}
		};
			if (click.equals("d4")) {
				attachChild(drink_4);
				registerTouchArea(drink_4);
				drinkItems.add(drink_4);

			}
	}

	/**
	 * Builds the save, share, eat and store buttons. They slide in from x -200 with a bounce over
	 * 1, 1.3, 1.6 and 1.9 s to x 1, 120, 240 and 360, and each then pulses between scale 1 and 0.9
	 * every second.
	 */
	private void eating_sprites() {
		save_btn = new Sprite(-200, 65,
				ResourceManager.getInstance().decoratingRegion[6],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// On a down event the pressed image is shown and a full-screen capture is
					// started. The camera sound plays unless "soundInfo" is 1. The up event hides
					// the pressed image again; binding on down sends the up event back to this
					// button.
					save_btn2.setVisible(true);
					capture_image();
					if (ResourceManager.getInstance().activity
							.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().camera_sound
								.seekTo(0);
						SoundClass.getInstance().camera_sound
								.play();
						}
				}
				if (e.isActionUp()) {
					save_btn.setVisible(true);
					save_btn2.setVisible(false);
				}
				return true;
			}
		};
		attachChild(save_btn);
		registerTouchArea(save_btn);
		save_btn.registerEntityModifier(new MoveXModifier(1, -200, 1,
				EaseBounceInOut.getInstance()));
		save_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1))));
		// The pressed image sits at x 1, where save_btn ends its slide. It is not a touch area.
		save_btn2 = new Sprite(1, 65,
				ResourceManager.getInstance().decoratingRegion[7],
				ResourceManager.getInstance().vbom);
		attachChild(save_btn2);
		save_btn2.setVisible(false);

		mail_btn = new Sprite(-200, 65,
				ResourceManager.getInstance().decoratingRegion[2],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Shares the file that save last wrote. The share path must match the path in
					// capture_image(). Before any save there is no file, and the user is told so.
					File savedImage = new File(Environment
							.getExternalStorageDirectory() + "/KidsFunGame/KidsFunGame.png");
					if (!savedImage.exists()) {
						ResourceManager.getInstance().activity
								.toastOnUIThread("Save the image first");
						return true;
					}
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_STREAM,
							Uri.fromFile(savedImage));
					sendIntent.setType("image/png");
					ResourceManager.getInstance().activity
							.startActivity(Intent.createChooser(sendIntent,
									"Picture Share"));
					// The pressed image is shown only after the chooser has been started, and only
					// when a saved file exists.
					mail_btn2.setVisible(true);
				}
				if (e.isActionUp()) {
					mail_btn2.setVisible(false);
				}
				return true;
			}
		};
		attachChild(mail_btn);
		mail_btn.registerEntityModifier(new MoveXModifier(1.3f, -200, 120,
				EaseBounceInOut.getInstance()));
		registerTouchArea(mail_btn);
		mail_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1))));
		mail_btn2 = new Sprite(120, 65,
				ResourceManager.getInstance().decoratingRegion[3],
				ResourceManager.getInstance().vbom);
		attachChild(mail_btn2);
		mail_btn2.setVisible(false);

		eating_btn = new Sprite(-200, 65,
				ResourceManager.getInstance().decoratingRegion[0],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// The button unregisters itself before the capture starts, so only one eating
					// capture is taken. It then moves all seven save, share, eat and store sprites
					// to (1000, 1000).
					eatCount = 1;
					unregisterTouchArea(eating_btn);
					capture_image_Eating();
					ResourceManager.getInstance().activity
							.toastOnUIThread("Start Eating");
					save_btn.setPosition(1000, 1000);
					save_btn2.setPosition(1000, 1000);
					mail_btn.setPosition(1000, 1000);
					mail_btn2.setPosition(1000, 1000);
					eating_btn.setPosition(1000, 1000);
					more_btn.setPosition(1000, 1000);
					more_btn2.setPosition(1000, 1000);

				}
				return true;

			}
		};
		attachChild(eating_btn);
		registerTouchArea(eating_btn);
		eating_btn.registerEntityModifier(new MoveXModifier(1.6f, -200, 240,
				EaseBounceInOut.getInstance()));
		eating_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1))));
		more_btn = new Sprite(-200, 65,
				ResourceManager.getInstance().decoratingRegion[4],
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					more_btn2.setVisible(true);
					// The pressed image stays visible for 0.5 s before the store page opens. The
					// handler unregisters itself, so it fires once per tap.
					registerUpdateHandler(new TimerHandler(0.5f,new ITimerCallback() {

								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {
									unregisterUpdateHandler(pTimerHandler);
									more_btn2.setVisible(false);
									// If no installed app handles the view intent, startActivity
									// throws ActivityNotFoundException. The code catches it and
									// shows a toast instead.
									try {
									ResMgr().activity.startActivity(new Intent("android.intent.action.VIEW",Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
									} catch (ActivityNotFoundException anf) {
									ResMgr().activity.toastOnUIThread("No app can open the store page");
									}
								}
							}));
				}
				return true;
			}
		};
		attachChild(more_btn);
		more_btn.registerEntityModifier(new MoveXModifier(1.9f, -200, 360,
				EaseBounceInOut.getInstance()));
		registerTouchArea(more_btn);
		more_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1))));
		more_btn2 = new Sprite(360, 65,
				ResourceManager.getInstance().decoratingRegion[5],
				ResourceManager.getInstance().vbom);
		attachChild(more_btn2);
		more_btn2.setVisible(false);
	}

	/**
	 * Captures the top part of the screen to a fixed file and then hands over to the activity. The
	 * height is the display height divided by 1.3 and cut to an int, while the width is the full
	 * display width. For example, a 1280-pixel-tall display gives 984 rows.
	 */
	public void capture_image_Eating() {
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		int screenHeight = (int) (dm.heightPixels / 1.3f);
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);
		final ScreenCapture snapShot = new ScreenCapture();
		final File eatingFolder = new File(Environment.getExternalStorageDirectory()
				+ "/EatingFolder");
		// mkdir creates only this one folder level. Each capture overwrites image_to_eat.png.
		if (!eatingFolder.exists()) {
			eatingFolder.mkdir();
		}
		// The capture entity must be attached to the scene for its capture to run. A new one is
		// attached on every call.
		attachChild(snapShot);
		snapShot.capture(0, 0, screenWidth, screenHeight, eatingFolder.getAbsolutePath()
				+ "/image_to_eat.png",
				new ScreenCapture.IScreenCaptureCallback() {
					@Override
					public void onScreenCaptured(String pFilePath) {
						// Only after the file is written are the toppings and the sauce layer
						// hidden, and then show_eating_xml() is called. The order keeps them in
						// the image while removing them from the scene.
						for (int i = 0; i < chooseSauce_EatingItem.size(); i++) {
							chooseSauce_EatingItem.get(i).setVisible(false);
						}
						for (int i = 0; i < chooseSauce_EatingItem2.size(); i++) {
							chooseSauce_EatingItem2.get(i).setVisible(false);
						}
						ResourceManager.getInstance().activity.show_eating_xml();
					}

					@Override
					public void onScreenCaptureFailed(String pFilePath,
							Exception pException) {
						ResourceManager.getInstance().activity
								.toastOnUIThread("Image not capture");
					}
				});

	}

	/**
	 * Captures the full display size to KidsFunGame.png in the KidsFunGame folder and overwrites
	 * it on each save. mail_btn shares this same file.
	 */
	public void capture_image() {
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		int screenHeight = dm.heightPixels;
		int screenWidth = dm.widthPixels;
		Debug.e("screenHeight" + screenHeight);
		Debug.e("screenWidth" + screenWidth);
		ScreenCapture snapShot = new ScreenCapture();
		File saveFolder = new File(Environment.getExternalStorageDirectory()
				+ "/KidsFunGame");
		if (!saveFolder.exists()) {
			saveFolder.mkdir();
		}
		attachChild(snapShot);
		snapShot.capture(0, 0, screenWidth, screenHeight,
				saveFolder.getAbsolutePath() + "/KidsFunGame.png",
				new ScreenCapture.IScreenCaptureCallback() {
					@Override
					public void onScreenCaptured(String pFilePath) {
						ResourceManager.getInstance().activity
								.toastOnUIThread("Image Save in SD Card in Kids Fun Game Folder");
					}

					@Override
					public void onScreenCaptureFailed(String pFilePath,
							Exception pException) {
						ResourceManager.getInstance().activity
								.toastOnUIThread("Image not capture");
					}
				});
	}

	// Dialogue Box
	public void appearDialog() {
		registerTouchArea(transImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		// In 0.4 s the dialog grows from scale 0 to 1 while turning 720 degrees, two full turns.
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));
		setOnAreaTouchTraversalFrontToBack();
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}

	private void dialog() {

		// A full-screen 480 by 800 layer on frame 4. At scale 0 it has no size, which keeps it
		// hidden until appearDialog() sets its scale to 1.
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				// No action on a down event. Returning true is what lets the overlay absorb
				// touches while the dialog is open.
				if (e.isActionDown()) {
				}
				return true;
			}
		};
		ResourceManager.getInstance().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0);
		// Attached to the overlay, so it is drawn and scaled with it. It holds frame 1 and starts
		// at scale 0 until appearDialog() grows it.
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion,
				ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });
		dialog.setScale(0);

		// Positions are relative to the dialog. At scale 1, (55, 155) inside a dialog at (10, 300)
		// puts the yes button at (65, 455) on the screen.
		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Queued to the update thread, so every HUD child, including the arrows, the
					// basket, the panels and this overlay, is removed on a later update rather
					// than inside this touch callback.
					ResMgr().engine.runOnUpdateThread(new Runnable() {

						@Override
						public void run() {
							ResMgr().activity.hud.detachChildren();
						}
					});
					transImg.setScale(0);
					// The image view is hidden only when the activity's img field is not null.
					if (ResMgr().activity.img != null) {
						ResMgr().activity
								.setVisibleInvisibleToImageView(View.INVISIBLE);
					}
					SceneManager.getInstance().createMenuScene();
				}
				return true;
			}

		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });
		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// System.exit(0) ends the whole app process at once.
					System.exit(0);
				}
				return true;
			}

		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Shorthand for the ResourceManager singleton, used by the dialog code and the store button.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
