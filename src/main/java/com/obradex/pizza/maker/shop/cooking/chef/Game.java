package com.obradex.pizza.maker.shop.cooking.chef;

import ads.AdNetworks;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.obradex.pizza.maker.shop.cooking.chef.manager.ResourceManager;
import com.obradex.pizza.maker.shop.cooking.chef.manager.SceneManager;
import com.obradex.pizza.maker.shop.cooking.chef.scene.SoundClass;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The game's activity: a 480x800 portrait camera with a HUD that the scenes put their dialogs,
 * panels and arrows on. It starts on the splash scene and sends the back key to the scene on
 * screen.
 */
public class Game extends BaseGameActivity {

	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;

	public HUD hud;
	// The eating view, null until show_eating_xml() first runs.
	public ImageView img;
	private Camera camera;
	// Kept, so that a put and the commit made through two getEditor() calls meet in one editor.
	private SharedPreferences.Editor editor;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera spans 480 by 800 scene units whatever the screen size, and the ratio policy
		// keeps that shape on screen; tests touch in these units.
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		hud = new HUD();
		camera.setHUD(hud);
		// The first argument asks AndEngine for a full-screen window.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// AndEngine will not create Music unless this is set before the engine is built.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// The engine, this activity and the camera go to the ResourceManager before any sound or
		// scene is loaded.
		ResourceManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		SoundClass.getInstance().load_game_sound();
		// A soundInfo of 1 means the player turned sound off in the menu.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1)
			SoundClass.getInstance().theme_music.play();
		// AndEngine moves on to onCreateScene only once this callback has run.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		// The splash scene, not this method, reports the scene back to the engine.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	// The back key opens the dialog of the scene on screen; on the splash it does nothing.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys other than back keep the activity's default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		SceneManager sceneManager = SceneManager.getInstance();
		Scene scene = sceneManager.getCurrentScene();
		if (scene == sceneManager.getMenuSceneInstance())
			sceneManager.getMenuSceneInstance().appearDialog();
		else if (scene == sceneManager.getItemMixingInstance())
			sceneManager.getItemMixingInstance().appearDialog();
		else if (scene == sceneManager.getRollerSceneInstance())
			sceneManager.getRollerSceneInstance().appearDialog();
		else if (scene == sceneManager.getOilDroppingSceneInstance())
			sceneManager.getOilDroppingSceneInstance().appearDialog();
		else if (scene == sceneManager.getDecoratingInstance())
			sceneManager.getDecoratingInstance().appearDialog();
		// Back is always consumed, even on the splash, so it never reaches the default handling
		// that would close the activity.
		return true;
	}

	public SharedPreferences getSharedPreferences() {
		// This is the activity's own private preferences file, so values such as soundInfo last
		// from one launch to the next.
		return getPreferences(MODE_PRIVATE);
	}

	public SharedPreferences.Editor getEditor() {
		if (editor == null)
			editor = getSharedPreferences().edit();
		return editor;
	}

	public void admobInterstial() {
		// The tests count ad requests by these exact type names.
		AdNetworks.request(this, "interstitial");
	}

	public void showStartAp() {
		AdNetworks.request(this, "start");
	}

	/**
	 * Shows the picture taken by the eat button over the game; each tap on it plays the eat sound
	 * unless sound is off.
	 */
	public void show_eating_xml() {
		// Views may only be touched on the UI thread, and this runs from game code.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each call inflates and adds a new view; img holds only the newest one.
				img = (ImageView) getLayoutInflater().inflate(R.layout.eating, null);
				// If the file is missing or cannot be decoded, BitmapFactory gives null and the
				// view shows no picture.
				img.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
						+ "/EatingFolder/image_to_eat.png"));
				img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (getSharedPreferences().getInt("soundInfo", 0) != 1)
							SoundClass.getInstance().eat_sound.play();
					}
				});
				addContentView(img, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
		});
	}

	/**
	 * Takes a View visibility constant; before the first show_eating_xml() it does nothing.
	 */
	public void setVisibleInvisibleToImageView(final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (img != null)
					img.setVisibility(visibility);
			}
		});
	}
}
