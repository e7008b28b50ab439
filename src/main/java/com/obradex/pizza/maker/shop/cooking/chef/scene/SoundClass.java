/*
 * Loads the game's sound clips into public fields on one eagerly created instance, which scenes
 * reach through getInstance. load_game_sound must run after the ResourceManager activity and its
 * engine exist, and before any field is played, because until then each field is null. Every clip
 * is an AndEngine Music object read from the mfx/ asset folder.
 */
package com.obradex.pizza.maker.shop.cooking.chef.scene;

import com.obradex.pizza.maker.shop.cooking.chef.manager.ResourceManager;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.util.debug.Debug;

public class SoundClass {
	
	public Music click_option_sound;
	public Music camera_sound;
	public Music eat_sound;
	public Music waterSound;
	public Music theme_music;
	public Music next;
	public Music clockSound;
	public Music flourSound,saltSound;
	

	/**
	 * Created at class load, so getInstance never returns null.
	 */
	private static SoundClass instance = new SoundClass();

	public static SoundClass getInstance() {
		return instance;
	}

	public ResourceManager getResourceManager() {
		return ResourceManager.getInstance();
	}

	public void load_game_sound() {
		// The base path is set before any create call, so each file name resolves under mfx/.
		MusicFactory.setAssetBasePath("mfx/");
		// One try block covers all loads: if a file fails, the IOException is only logged and the
		// clips after it stay null.
		try {
			theme_music = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine()
							.getMusicManager(), getResourceManager().activity,"themeSound.mp3");
					// The theme loops at 0.7 volume, and the clock, flour and salt clips also
					// loop, so callers must stop them. The other clips play once per call.
					theme_music.setLooping(true);
					theme_music.setVolume(0.7f);
			next = MusicFactory.createMusicFromAsset(getResourceManager().activity
					.getEngine().getMusicManager(), getResourceManager().activity,"ting.ogg");
			click_option_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity
					.getEngine().getMusicManager(), getResourceManager().activity,"click.mp3");
			camera_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine()
					.getMusicManager(), getResourceManager().activity,"img_cap_sound.mp3");
			eat_sound = MusicFactory.createMusicFromAsset(getResourceManager().activity.getEngine()
					.getMusicManager(), getResourceManager().activity,"eat.ogg");
			waterSound = MusicFactory.createMusicFromAsset(getResourceManager().activity
					.getEngine().getMusicManager(), getResourceManager().activity,"waterDrops.mp3");
			clockSound = MusicFactory.createMusicFromAsset(getResourceManager().activity
					.getEngine().getMusicManager(), getResourceManager().activity,"clock_time.ogg");
			clockSound.setLooping(true);
			
			flourSound = MusicFactory.createMusicFromAsset(getResourceManager().activity
					.getEngine().getMusicManager(), getResourceManager().activity,"flour_sound.mp3");
			flourSound.setLooping(true);

			saltSound = MusicFactory.createMusicFromAsset(getResourceManager().activity
					.getEngine().getMusicManager(), getResourceManager().activity,"salt.ogg");
			saltSound.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}

	}
	
}
