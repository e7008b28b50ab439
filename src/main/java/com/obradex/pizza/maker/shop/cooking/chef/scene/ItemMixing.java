/*
 * Builds a dough-mixing step in which the player drags flour, water, salt and a mixer onto a
 * plate, one after another, and then taps an arrow to move on. createItemMixing loads the two
 * animation regions and builds the layers in a fixed order, because later steps attach sprites to
 * the plate and the salt bottle made earlier. Each item's touch handler detects the drop,
 * unregisters the item and fades its layer inside the plate in. When that fade finishes, the next
 * item slides in and its touch area is registered, so the items become draggable strictly in
 * sequence. Every play call is skipped when the "soundInfo" preference equals 1. A quit dialog on
 * the activity HUD stays hidden until appearDialog is called.
 */
package com.obradex.pizza.maker.shop.cooking.chef.scene;

import com.obradex.pizza.maker.shop.cooking.chef.manager.ResourceManager;
import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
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
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class ItemMixing extends Scene {

	/**
	 * Pouring animations that all draw from AnimationRegion. Flour and water are attached to the
	 * scene, salt to the salt bottle and the mixer to the plate, so each one moves with its
	 * parent.
	 */
	private AnimatedSprite flour_AnimatedSprite, water_AnimatedSprite,
			mixer_AnimatedSprite, salt_AnimatedSprite;
	/**
	 * Scene sprites. Each item keeps a matching hint text and a layer inside the plate, and the
	 * layer's alpha shows how far that item has been poured in.
	 */
	Sprite window, window_cover, Bg, next_arrow, plate, flour_packet,
			water_bottle, salt_bottle, mixer, flour_in_plate, water_in_plate, cheese,
			salt_in_plate, mixer_in_plate, flour_packet_text,
			water_jug_text, salt_text, mixer_text;
	private TextureRegion bgRegion;

	// ----- dialog ----
	TiledTextureRegion dialogueRegion, AnimationRegion;
	/**
	 * All four dialog sprites share dialogueRegion and differ only in the fixed frame each one
	 * shows: overlay 4, panel 2, yes 3, no 0.
	 */
	AnimatedSprite yesButton, noButton, dialog,transImg;

	/**
	 * Builds the whole scene. It has to run before appearDialog, because the dialog sprites only
	 * exist after the dialog step below.
	 */
	public void createItemMixing() {
		ResourceManager.getInstance().activity.admobInterstial();

		// Touch areas are tested starting from the most recently registered one. Every handler
		// here returns true, so the first area hit consumes the event.
		setOnAreaTouchTraversalFrontToBack();
		// ----- dialog ----
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		// The 11 frames of AnimationRegion are split between the pours: mixer 0-1, flour 2-5, salt
		// 6-8, water 9-10.
		AnimationRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/scene_itemMixing/", "Anim_tp.xml", new int[1], 11);

		// The order matters. Window_Items must come before the salt and mixer animations, which
		// attach to salt_bottle and plate. item_in_plate must come before mixerAnim so that the
		// mixer animation draws above the plate layers. The hint texts and pour animations are
		// added after the items so that they draw on top of them.
		Bg();
		Window_Items();
		All_Text();
		Animation("flourAnim");
		Animation("waterAnim");
		Animation("saltAnim");
		item_in_plate();
		Animation("mixerAnim");
		dialog();

	}

	private void Bg() {

		// Full-screen 480x800 background, attached first so that everything else draws over it.
		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800, "gfx/scene_itemMixing/bg.png");
		Bg = new Sprite(0f, 0f, 480f, 800f, bgRegion, ResourceManager.getInstance().vbom);
		attachChild(Bg);

		// Arrow to the next step. On touch-down it switches to the roller scene, unregisters
		// itself so that repeated taps do nothing, and plays the "next" sound unless sound is
		// turned off.
		next_arrow = new Sprite(300f, 690f, ResourceManager.getInstance().itemMixingRegion[9], ResourceManager.getInstance().vbom) {
					@Override
					public boolean onAreaTouched(TouchEvent e, float x, float y) {
						if (e.isActionDown()) {
							SceneManager.getInstance().createRollerScene();
							unregisterTouchArea(next_arrow);
							if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0) != 1) {
								SoundClass.getInstance().next.play();
							}
						}
						return true;
					}
				};
		attachChild(next_arrow);
		// Scale 0 hides the arrow until the mixer finishes and scales it back to 1.
		next_arrow.setScale(0);
		registerTouchArea(next_arrow);
		// Wiggles the arrow forever between x=290 and x=320: 0.2 s going out and 0.3 s coming
		// back.
		next_arrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(.2f, 290,320),
						new MoveXModifier(.3f, 320,290))));
	}

	/**
	 * All four hints sit at the same spot (80,690). At most one is visible at a time: each appears
	 * when its item finishes sliding in and is hidden when that item is dropped.
	 */
	private void All_Text() {
		// ----- item text ------

		flour_packet_text = new Sprite(80f, 690f,ResourceManager.getInstance().itemMixingRegion[4], ResourceManager.getInstance().vbom);
		attachChild(flour_packet_text);
		flour_packet_text.setVisible(false);

		water_jug_text = new Sprite(80f, 690f,ResourceManager.getInstance().itemMixingRegion[5], ResourceManager.getInstance().vbom);
		attachChild(water_jug_text);
		water_jug_text.setVisible(false);

		salt_text = new Sprite(80f, 690f,ResourceManager.getInstance().itemMixingRegion[13], ResourceManager.getInstance().vbom);
		attachChild(salt_text);
		salt_text.setVisible(false);

		mixer_text = new Sprite(80f, 690f,ResourceManager.getInstance().itemMixingRegion[8], ResourceManager.getInstance().vbom);
		attachChild(mixer_text);
		mixer_text.setVisible(false);
	}

	private void Window_Items() {
		// Drop target. The in-plate layers and the mixer animation are its children, so their
		// coordinates are measured from the plate's corner.
		plate = new Sprite(54f, 337f, ResourceManager.getInstance().itemMixingRegion[10], ResourceManager.getInstance().vbom);
		attachChild(plate);

		// Starts off-screen at x=-300 and slides in to x=200. The three later items start at the
		// same place.
		flour_packet = new Sprite(-300f, 100f, ResourceManager.getInstance().itemMixingRegion[1],ResourceManager.getInstance().vbom) {

					public boolean onAreaTouched(TouchEvent e, float x, float y) {
						if (e.isActionMove()) {

							// Dragging keeps the item at x=200 and centres it vertically on the
							// finger. For a touch at y=300 on a sprite 100 high, its top goes to
							// 250.
							setPosition(200f, e.getY() - getHeight() / 2f);

							// The drop happens once the finger passes y=240. Unregistering right
							// away stops any further move events from starting the pour a second
							// time.
							if (e.getY() > 240f) {

								flour_packet_text.setVisible(false);
								unregisterTouchArea(flour_packet);
								if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0) != 1)
									SoundClass.getInstance().flourSound.play();
								// Snaps the packet to a fixed spot, so the tilt and the pour look
								// the same wherever the finger crossed the line.
								flour_packet.setPosition(190f, 240f);
								flour_packet.registerEntityModifier(new RotationModifier(.5f, 0, -120,
										new IEntityModifier.IEntityModifierListener() {

											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {

											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {

												flour_AnimatedSprite.setVisible(true);
												// Cycles flour frames 2-5 at 100 ms each while the
												// flour layer fades in.
												flour_AnimatedSprite.animate(new long[] { 100, 100, 100, 100 }, new int[] { 2, 3, 4, 5 });
												// A 4 s fade from 0 to 1. Its finish listener moves
												// the sequence on to the water.
												flour_in_plate.registerEntityModifier(new AlphaModifier(4f, 0, 1,
														new IEntityModifier.IEntityModifierListener() {

															@Override
															public void onModifierStarted(
																	IModifier<IEntity> pModifier,
																	IEntity pItem) {

															}

															@Override
															public void onModifierFinished(
																	IModifier<IEntity> pModifier,
																	IEntity pItem) {
																SoundClass.getInstance().flourSound.pause();
																// Drops the empty packet down to y=2000, well below
																// the 800-high screen.
																flour_packet.registerEntityModifier(new MoveYModifier(.5f,flour_packet.getY(),2000));
																// Water slides in with a 1.3 s bounce, and its hint
																// appears only once it has landed.
																water_bottle.registerEntityModifier(new MoveXModifier(1.3f,-300,200,new IEntityModifier.IEntityModifierListener() {

																			@Override
																			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {

																				water_jug_text.setVisible(true);
																			}
																			@Override
																			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {

																			}
																		}, EaseBounceOut.getInstance()));
																// The bottle is registered at once, so it can be
																// grabbed even while it is still sliding in.
																registerTouchArea(water_bottle);
																flour_AnimatedSprite
																		.setVisible(false);
															}
														}));

											}
										}));

							}
						}

						return true;
					}

				};
		attachChild(flour_packet);
		// Flour is the only item registered at the start. The others are registered one by one
		// from the finish listeners.
		registerTouchArea(flour_packet);
		flour_packet.registerEntityModifier(new MoveXModifier(1.3f, -300f,
				200f, new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,
							IEntity pItem) {
						flour_packet_text.setVisible(true);

					}

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier,
							IEntity pItem) {

					}
				}, EaseBounceOut.getInstance()));

		water_bottle = new Sprite(-300f, 100f,ResourceManager.getInstance().itemMixingRegion[15],
				ResourceManager.getInstance().vbom) {

					public boolean onAreaTouched(TouchEvent e, float x, float y) {
						if (e.isActionMove()) {
							
							setPosition(200f, e.getY() - getHeight() / 2f);

							// The water drop needs the finger to go lower than the flour did, past
							// y=370.
							if (e.getY() > 370f) {
								water_jug_text.setVisible(false);
								if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0) != 1) {
									SoundClass.getInstance().waterSound.play();
								}
								unregisterTouchArea(water_bottle);
								// Unlike the flour packet, the bottle is hidden and replaced by
								// the pouring animation instead of being tilted.
								water_bottle.setVisible(false);
								water_AnimatedSprite.setVisible(true);
								water_AnimatedSprite.animate(new long[] {100, 100 }, new int[] { 9, 10 });
								// A 3 s fade. When it finishes, the salt comes in.
								water_in_plate.registerEntityModifier(new AlphaModifier(3f, 0, 1,
												new IEntityModifier.IEntityModifierListener() {

													@Override
													public void onModifierStarted(
															IModifier<IEntity> pModifier,
															IEntity pItem) {

													}

													@Override
													public void onModifierFinished(
															IModifier<IEntity> pModifier,
															IEntity pItem) {
														// The water animation is pushed off to y=10000
														// instead of hidden, and it keeps animating there.
														water_AnimatedSprite
																.registerEntityModifier(new MoveYModifier(1f,water_AnimatedSprite.getY(),10000));
														salt_bottle.registerEntityModifier(new MoveXModifier(1.3f,-300,200,new IEntityModifier.IEntityModifierListener() {

																			@Override
																			public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem){

																				salt_text.setVisible(true);
																			}

																			@Override
																			public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {

																			}
																		},EaseBounceOut.getInstance()));
														registerTouchArea(salt_bottle);
													}
												}));

							}
						}

						return true;
					}

				};
		attachChild(water_bottle);

		salt_bottle = new Sprite(-300f, 100f,ResourceManager.getInstance().itemMixingRegion[11],ResourceManager.getInstance().vbom) {

					public boolean onAreaTouched(TouchEvent e, float x, float y) {
						if (e.isActionMove()) {
							setPosition(200f, e.getY() - getHeight() / 2f);

							// Salt is dropped when its bounds overlap the plate, not when a y
							// threshold is passed.
							if (collidesWith(plate)) {
								salt_text.setVisible(false);
								unregisterTouchArea(salt_bottle);
								// Clears any entry slide that is still running, so that it cannot
								// fight the rotation and the shake that follow.
								salt_bottle.clearEntityModifiers();
								// Turns the bottle upside down over 0.4 s before shaking begins.
								salt_bottle.registerEntityModifier(new RotationModifier(.4f, 0, -180f,
												new IEntityModifier.IEntityModifierListener() {

													@Override
													public void onModifierStarted(
															IModifier<IEntity> pModifier,
															IEntity pItem) {

													}

													@Override
													public void onModifierFinished(
															IModifier<IEntity> pModifier,
															IEntity pItem) {

														if (ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo",0) != 1)
															SoundClass.getInstance().saltSound.play();
														// Shakes the bottle forever between y=190 and y=220,
														// 0.1 s each way, until the salt fade stops it.
														salt_bottle
																.registerEntityModifier(new LoopEntityModifier(
																		new SequenceEntityModifier(
																				new MoveYModifier(
																						.1f,
																						190,
																						220),
																				new MoveYModifier(
																						.1f,
																						220,
																						190))));

														// The salt animation is a child of the bottle, so it
														// follows the shake and the rotation.
														salt_AnimatedSprite
																.setVisible(true);
														salt_AnimatedSprite
																.animate(
																		new long[] {
																				100,
																				100,
																				100 },
																		new int[] {
																				6,
																				7,
																				8 });

														// A 4 s fade of the salt layer. Its finish stops the
														// shaking and brings in the mixer.
														salt_in_plate
																.registerEntityModifier(new AlphaModifier(4f, 0,1,new IEntityModifier.IEntityModifierListener() {
																					@Override
																					public void onModifierStarted(IModifier<IEntity> pModifier,IEntity pItem) {

																					}

																					@Override
																					public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) {
																						SoundClass.getInstance().saltSound.pause();
																						// The shake loop has to be cleared first, or it
																						// would keep overriding the MoveY that sends the
																						// bottle away.
																						salt_bottle.clearEntityModifiers();
																						salt_bottle.registerEntityModifier(new MoveYModifier(1f,salt_bottle.getY(),10000));
																						// The mixer becomes draggable before its slide-in
																						// starts.
																						registerTouchArea(mixer);

																						mixer.registerEntityModifier(new MoveXModifier(1.3f,-300,200,new IEntityModifier.IEntityModifierListener() {

																											@Override
																											public void onModifierFinished(
																													IModifier<IEntity> pModifier,
																													IEntity pItem) {
																												mixer_text
																														.setVisible(true);
																											}

																											@Override
																											public void onModifierStarted(
																													IModifier<IEntity> pModifier,
																													IEntity pItem) {

																											}
																										},
																										EaseBounceOut
																												.getInstance()));
																					}
																				}));
													}
												}));
							}
						}

						return true;
					}

				};
		attachChild(salt_bottle);

		mixer = new Sprite(-300f, 100f,ResourceManager.getInstance().itemMixingRegion[6], ResourceManager.getInstance().vbom) {

					public boolean onAreaTouched(TouchEvent e, float x, float y) {
						if (e.isActionMove()) {

							setPosition(200f, e.getY() - getHeight() / 2f);
							
								// Same y=370 drop line as the water.
								if(e.getY()>370f){
									mixer_text.setVisible(false);
									unregisterTouchArea(mixer);
									mixer_AnimatedSprite.setVisible(true);
									mixer_AnimatedSprite.animate(new long[]{100,100}, new int[]{0,1});
									// Once the mixer is unregistered, this loop bobs it between
									// y=380 and y=490, 0.4 s each way.
									mixer.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
													new MoveYModifier(.4f, 380, 490), new MoveYModifier(.4f, 490, 380))));
									// A 4 s fade of the mixed layer. Its finish ends the sequence.
									mixer_in_plate.registerEntityModifier(new AlphaModifier(4f, 0, 1,
															new IEntityModifier.IEntityModifierListener() {

																@Override
																public void onModifierStarted(
																		IModifier<IEntity> pModifier,
																		IEntity pItem) {

																}

																@Override
																public void onModifierFinished(
																		IModifier<IEntity> pModifier,
																		IEntity pItem) {
																	// Stops the bobbing, otherwise the loop would fight
																	// the move that sends the mixer off-screen.
																	mixer.clearEntityModifiers();
																	mixer_AnimatedSprite.setVisible(false);
																	mixer.registerEntityModifier(new MoveYModifier(1f,mixer.getY(),10000));
																	// Showing the arrow is the only way this scene lets
																	// the player move on.
																	next_arrow.setScale(1);
																}
															}));
									
								}
							
						}
						return true;
					}
				};
		attachChild(mixer);

	}

	/**
	 * Builds the plate layers. All of them except cheese stay visible but start transparent: an
	 * almost instant fade from 1 to 0 sets their alpha to 0, and the item handlers later fade them
	 * from 0 up to 1. Cheese is hidden and nothing here shows it again.
	 */
	private void item_in_plate() {

		flour_in_plate = new Sprite(30f, 30f, 300f, 300f, ResourceManager.getInstance().itemMixingRegion[2], ResourceManager.getInstance().vbom);
		plate.attachChild(flour_in_plate);
		flour_in_plate.registerEntityModifier(new AlphaModifier(.00001f, 1, 0));

		water_in_plate = new Sprite(30f, 30f, 300f, 300f, ResourceManager.getInstance().itemMixingRegion[14], ResourceManager.getInstance().vbom);
		plate.attachChild(water_in_plate);
		water_in_plate.registerEntityModifier(new AlphaModifier(.00001f, 1, 0));

		cheese = new Sprite(180f, 180f, ResourceManager.getInstance().itemMixingRegion[0], ResourceManager.getInstance().vbom);
		plate.attachChild(cheese);
		cheese.setVisible(false);

		salt_in_plate = new Sprite(70f, 70f, 200f, 200f, ResourceManager.getInstance().itemMixingRegion[12], ResourceManager.getInstance().vbom);
		plate.attachChild(salt_in_plate);
		salt_in_plate.registerEntityModifier(new AlphaModifier(.00001f, 1, 0));

		mixer_in_plate = new Sprite(20f, 20f, 320f, 320f,  ResourceManager.getInstance().itemMixingRegion[7],ResourceManager.getInstance().vbom);
		plate.attachChild(mixer_in_plate);
		mixer_in_plate.registerEntityModifier(new AlphaModifier(.00001f, 1, 0));

	}

	/**
	 * Creates the pouring sprite named by animName, and creates nothing for any other name. The
	 * salt and mixer cases need salt_bottle and plate to exist already.
	 */
	private void Animation(String animName) {

		if (animName.equals("flourAnim")) {

			flour_AnimatedSprite = new AnimatedSprite(110f, 415f, 160f, 190f,AnimationRegion, ResourceManager.getInstance().vbom);
			attachChild(flour_AnimatedSprite);
			flour_AnimatedSprite.setVisible(false);
		}
		if (animName.equals("waterAnim")) {

			water_AnimatedSprite = new AnimatedSprite(200f, 250f, 314f, 291f,AnimationRegion, ResourceManager.getInstance().vbom);
			attachChild(water_AnimatedSprite);
			water_AnimatedSprite.setVisible(false);
		}

		if (animName.equals("saltAnim")) {

			// The position is relative to the salt bottle, not to the scene.
			salt_AnimatedSprite = new AnimatedSprite(-25f, -250f, 127f, 245f,AnimationRegion, ResourceManager.getInstance().vbom);
			salt_bottle.attachChild(salt_AnimatedSprite);
			salt_AnimatedSprite.setVisible(false);
		}

		if (animName.equals("mixerAnim")) {

			mixer_AnimatedSprite = new AnimatedSprite(20f, 20f, 320f, 320f,AnimationRegion, ResourceManager.getInstance().vbom);
			plate.attachChild(mixer_AnimatedSprite);
			mixer_AnimatedSprite.setVisible(false);
		}
	}

	// ----- dialog ----
	public void appearDialog() {
		// The overlay scaled to 1 covers the screen. The panel grows from 0 to 1 while spinning
		// two full turns in 0.4 s. Old modifiers are cleared first so that an unfinished close
		// animation cannot fight the opening.
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(.4f, 0f, 1f),	new RotationModifier(.4f, 0f, 720f)));

		// The buttons are registered after the overlay, so they are tested first and get touches
		// inside their bounds. The overlay then catches every other touch.
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}

	/**
	 * The dialog is built on the activity HUD rather than the scene, so it draws above every scene
	 * sprite. The panel and buttons are children of the overlay, and scaling the overlay to 0
	 * hides them all.
	 */
	private void dialog() {

		// full-screen overlay that swallows touches while the dialog is shown
		transImg = new AnimatedSprite(0f, 0f, 480f,800f,dialogueRegion, ResMgr().vbom) {
						// Consumes every touch and does nothing with it, which stops taps from
						// reaching the scene behind while the dialog is open.
						public boolean onAreaTouched(TouchEvent e, float x,float y) {
								if (e.isActionDown()) {

								}
							return true;
						}
					};

		ResMgr().activity.hud.attachChild(transImg);
		// Animating a single frame index pins the sprite to that frame of the shared region.
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0);

		dialog = new AnimatedSprite(10f, 300f, 460f, 317f, dialogueRegion,	ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		yesButton = new AnimatedSprite(55f, 155f, 174f, 81f, dialogueRegion,ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent e, float x, float y) {
				if (e.isActionDown()) {
					// Yes ends the whole process at once.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235f, 155f, 174f, 81f, dialogueRegion,	ResMgr().vbom) {
					public boolean onAreaTouched(TouchEvent e, float x,	float y) {
						if (e.isActionDown()) {
							// No runs the opening animation backwards and collapses the overlay to
							// scale 0.
							dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(.4f, 1f, 0f),new RotationModifier(.4f, 720f, 0f)));
							transImg.setScale(0);
						}
						return true;
					}
				};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Shorthand for the ResourceManager singleton, used by the dialog code.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
