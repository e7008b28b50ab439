/*
 * Loads and frees the texture graphics for each cooking scene through one shared instance, and
 * also builds standalone texture regions on request. prepareManager must run first, because every
 * loader reads activity or engine from the fields it fills. Each scene's load method reads a
 * TexturePacker XML sheet from assets, uploads its texture, keeps the pack in a private field and
 * copies a fixed count of regions, by id from 0 upward, into a public array. The matching unload
 * method frees that pack's texture and sets the array to null. The choose-sauce pair loads and
 * frees three packs at once.
 */
package com.obradex.pizza.maker.shop.cooking.chef.manager;

import com.obradex.pizza.maker.shop.cooking.chef.Game;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourceManager {

	/*
	 * MAIN VARIABLES OF AndENGINE
	 */
	public Engine engine;
	/**
	 * Source of the texture manager and asset manager used by every pack loader and by the region
	 * helpers below.
	 */
	public Game activity;
	public Camera camera;
	/**
	 * Stored for scenes to use; no method in this class reads it.
	 */
	public VertexBufferObjectManager vbom;

	/*
	 * RESOURCES VARIABLES
	 */

	public TextureRegion[] menuSceneRegion;

	/**
	 * Holds 20 regions after loadItemMixingResources, and is null before the first load and after
	 * unloading.
	 */
	public TextureRegion[] itemMixingRegion;

	/**
	 * Holds 10 regions after loadRollerResources, and is null otherwise.
	 */
	public TextureRegion[] rollerRegion;

	/**
	 * Holds 10 regions after loadOilDroppingResources, and is null otherwise.
	 */
	public TextureRegion[] oilDroppingRegion;

	/**
	 * These three arrays are filled together by loadChooseSauceResources with 50 regions each, and
	 * are cleared together by unloadChooseSauceResources.
	 */
	public TextureRegion[] chooseSauceRegion;
	public TextureRegion[] bakingRegion;
	public TextureRegion[] decoratingRegion;

	/*
	 * Loaded texture packs, kept so that the unload calls can free their textures.
	 */
	private TexturePack menuScenePack, itemMixingPack, rollerPack, oilDroppingPack;
	private TexturePack chooseSaucePack, bakingPack, decoratingPack;

	/*
	 * SINGLETON INSTANCE
	 */

	private static final ResourceManager INSTANCE = new ResourceManager();

	/**
	 * 
	 * @param engine
	 * @param activity
	 * @param camera
	 * @param vbom
	 * 
	 *            prepare manager to load in all resources
	 */
	public static void prepareManager(Engine engine, Game activity,
			Camera camera, VertexBufferObjectManager vbom) {

		// Writes through getInstance, so every later load sees these values; none of them is
		// checked for null.
		ResourceManager.getInstance().engine = engine;
		ResourceManager.getInstance().activity = activity;
		ResourceManager.getInstance().camera = camera;
		ResourceManager.getInstance().vbom = vbom;

	}

	/**
	 * 
	 * @return ResourceManager instance
	 */
	public static ResourceManager getInstance() {
		// The instance is created eagerly when the class initializes, so this never returns null.
		return INSTANCE;
	}

	// Load MenuScene Resources
	public void loadMenuSceneResources() {
		// A repeat call loads a fresh pack and replaces both menuScenePack and menuSceneRegion.
		loadMenuSceneGraphics();

	}

	public void unloadMenuSceneResources() {
		// Frees the pack texture that the last menu load loaded and drops the regions.
		menuScenePack.unloadTexture();
		menuSceneRegion = null;
	}

	private void loadMenuSceneGraphics() {
		// Builds the identity list {0,1,2,3,4,5}, so entry k of the array gets the pack's region
		// with id k; the length 6 sets how many regions are copied.
		int[] regionIndex = new int[6];
		for (int count = 0; count < regionIndex.length; count++) {
			regionIndex[count] = count;
		}
		TexturePack texturePack = null;
		TexturePackTextureRegionLibrary texturePackLibrary = null;
		String texturePackerXml = "menuScene_tp.xml";
		String path = "gfx/scene_MenuScene/";

		// The array is allocated before the load attempt, so it exists even if the loader throws.
		menuSceneRegion = new TextureRegion[regionIndex.length];

		try {
			// The loader resolves image files relative to path and reads the XML from assets;
			// loadTexture then uploads the texture before any region is copied.
			texturePack = new TexturePackLoader(activity.getTextureManager(),
					path).loadFromAsset(activity.getAssets(), texturePackerXml);
			texturePack.loadTexture();
			// The pack is stored only after loadTexture returns without throwing, so the unload
			// call frees the texture that is actually in use.
			menuScenePack = texturePack;
			texturePackLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
		} catch (Exception e) {
			// Any parse or load failure is only printed, and the method carries on to the copy
			// loop.
			e.printStackTrace();
		}

		// Copies by id; for example, with regionIndex {0..5}, entry 4 receives library.get(4).
		for (int count = 0; count < menuSceneRegion.length; count++) {
			menuSceneRegion[count] = texturePackLibrary
					.get(regionIndex[count]);
		}
	}

	// load ItemMixing Resources
	public void loadItemMixingResources() {
		loadItemMixingGraphics();

	}

	public void unloadItemMixingResources() {
		// Pairs with loadItemMixingResources and frees the pack that call stored.
		itemMixingPack.unloadTexture();
		itemMixingRegion = null;

	}

	private void loadItemMixingGraphics() {
		// Twenty ids, 0 to 19, are copied from the item-mixing sheet.
		int[] regionIndex = new int[20];
		for (int count = 0; count < regionIndex.length; count++) {
			regionIndex[count] = count;

		}
		TexturePack texturePack = null;
		TexturePackTextureRegionLibrary texturePackerLibrary = null;
		String texturePackerXml = "item_Mixing_tp.xml";
		String path = "gfx/scene_itemMixing/";

		itemMixingRegion = new TextureRegion[regionIndex.length];

		try {
			texturePack = new TexturePackLoader(activity.getTextureManager(),
					path).loadFromAsset(activity.getAssets(), texturePackerXml);
			texturePack.loadTexture();
			// Kept so that unloadItemMixingResources can free this texture.
			itemMixingPack = texturePack;
			texturePackerLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int count = 0; count < itemMixingRegion.length; count++) {
			itemMixingRegion[count] = texturePackerLibrary
					.get(regionIndex[count]);

		}

	}

	// load Roller Resources
	public void loadRollerResources() {
		loadRollerGraphics();

	}

	public void unloadRollerResources() {
		rollerPack.unloadTexture();
		rollerRegion = null;

	}

	private void loadRollerGraphics() {
		// Ten ids, 0 to 9, are copied from the roller sheet.
		int[] regionIndex = new int[10];
		for (int count = 0; count < regionIndex.length; count++) {
			regionIndex[count] = count;

		}
		TexturePack texturePack = null;
		TexturePackTextureRegionLibrary texturePackerLibrary = null;
		String texturePackerXml = "Roller_tp.xml";
		String path = "gfx/scene_Roller/";

		rollerRegion = new TextureRegion[regionIndex.length];

		try {
			texturePack = new TexturePackLoader(activity.getTextureManager(),
					path).loadFromAsset(activity.getAssets(), texturePackerXml);
			texturePack.loadTexture();
			// Kept so that unloadRollerResources can free this texture.
			rollerPack = texturePack;
			texturePackerLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int count = 0; count < rollerRegion.length; count++) {
			rollerRegion[count] = texturePackerLibrary.get(regionIndex[count]);

		}

	}

	// load OilDropping Resources
	public void loadOilDroppingResources() {
		loadOilDroppingGraphics();

	}

	public void unloadOilDroppingResources() {
		oilDroppingPack.unloadTexture();
		oilDroppingRegion = null;

	}

	private void loadOilDroppingGraphics() {
		// Ten ids, 0 to 9, are copied from the oil-dropping sheet.
		int[] regionIndex = new int[10];
		for (int count = 0; count < regionIndex.length; count++) {
			regionIndex[count] = count;

		}
		TexturePack texturePack = null;
		TexturePackTextureRegionLibrary texturePackLibrary = null;
		String texturePackerXml = "oil_dropping.xml";
		String path = "gfx/scene_OilDropping/";

		oilDroppingRegion = new TextureRegion[regionIndex.length];

		try {
			texturePack = new TexturePackLoader(activity.getTextureManager(),
					path).loadFromAsset(activity.getAssets(), texturePackerXml);
			texturePack.loadTexture();
			// Kept so that unloadOilDroppingResources can free this texture.
			oilDroppingPack = texturePack;
			texturePackLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int count = 0; count < oilDroppingRegion.length; count++) {
			oilDroppingRegion[count] = texturePackLibrary
					.get(regionIndex[count]);

		}

	}

	// loadChooseSauce Resources
	public void loadChooseSauceResources() {
		loadChooseSauceGraphics();
	}

	/**
	 * Frees all three packs that loadChooseSauceGraphics loads, so it pairs only with
	 * loadChooseSauceResources.
	 */
	public void unloadChooseSauceResources() {
		chooseSaucePack.unloadTexture();
		bakingPack.unloadTexture();
		decoratingPack.unloadTexture();
		chooseSauceRegion = null;
		bakingRegion = null;
		decoratingRegion = null;

	}

	private void loadChooseSauceGraphics() {
		// Fifty ids, 0 to 49; this one list also drives the baking and decorating copies below, so
		// all three sheets are read by the same ids.
		int[] regionIndex = new int[50];
		for (int count = 0; count < regionIndex.length; count++) {
			regionIndex[count] = count;

		}
		TexturePack texturePack = null;
		TexturePackTextureRegionLibrary texturePackLibrary = null;
		String texturePackerXml = "choose_sauce.xml";
		String path = "gfx/scene_Decorating/";

		chooseSauceRegion = new TextureRegion[regionIndex.length];

		try {
			texturePack = new TexturePackLoader(activity.getTextureManager(),
					path).loadFromAsset(activity.getAssets(), texturePackerXml);
			texturePack.loadTexture();
			// The first of three packs stored here, each freed by unloadChooseSauceResources.
			chooseSaucePack = texturePack;
			texturePackLibrary = texturePack
					.getTexturePackTextureRegionLibrary();
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int count = 0; count < chooseSauceRegion.length; count++) {
			chooseSauceRegion[count] = texturePackLibrary
					.get(regionIndex[count]);

		}

		// loadBaking Resources

		TexturePack texturePack2 = null;
		TexturePackTextureRegionLibrary texturePackerLibrary2 = null;
		String texturePackerXml2 = "baking_tp.xml";
		String path2 = "gfx/scene_Decorating/";

		// Sized from regionIndex, so it also has 50 entries.
		bakingRegion = new TextureRegion[regionIndex.length];

		try {
			texturePack2 = new TexturePackLoader(activity.getTextureManager(),
					path2).loadFromAsset(activity.getAssets(), texturePackerXml2);
			texturePack2.loadTexture();
			// Kept so that unloadChooseSauceResources can free this second texture.
			bakingPack = texturePack2;
			texturePackerLibrary2 = texturePack2
					.getTexturePackTextureRegionLibrary();
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int count = 0; count < bakingRegion.length; count++) {
			bakingRegion[count] = texturePackerLibrary2
					.get(regionIndex[count]);

		}

		// loadDecorating Resources

		TexturePack texturePack3 = null;
		TexturePackTextureRegionLibrary texturePackerLibrary3 = null;
		String texturePackerXml3 = "decorationg_final.xml";
		String path3 = "gfx/scene_Decorating/";

		// Also 50 entries, sized from the shared regionIndex.
		decoratingRegion = new TextureRegion[regionIndex.length];

		try {
			texturePack3 = new TexturePackLoader(activity.getTextureManager(),
					path3).loadFromAsset(activity.getAssets(), texturePackerXml3);
			texturePack3.loadTexture();
			// The third pack that unloadChooseSauceResources frees.
			decoratingPack = texturePack3;
			texturePackerLibrary3 = texturePack3
					.getTexturePackTextureRegionLibrary();
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int count = 0; count < decoratingRegion.length; count++) {
			decoratingRegion[count] = texturePackerLibrary3
					.get(regionIndex[count]);

		}

	}
	
	
	//Basic resource loading functions that can be used shared between
	//Each scenes, easy with repeated loading work :)
	public TextureRegion getSimpleRegion(int width,int height, String fileName)
	{
		BitmapTextureAtlas commonAtlas;

		// Each call makes a new atlas of width by height pixels and places the image at 0,0, so
		// the image must fit within those sizes; the manager keeps no reference to the atlas.
		commonAtlas = new BitmapTextureAtlas(engine.getTextureManager(), width,height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Uses the engine's texture manager, so prepareManager must have set engine first.
		engine.getTextureManager().loadTexture(commonAtlas);

		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(commonAtlas, activity, fileName, 0, 0);

	}
	
	public TiledTextureRegion getTiledRegion(int width,int height, String fileName, int col, int row)
	{
		BitmapTextureAtlas commonTiledTextureAtlas;

		commonTiledTextureAtlas = new BitmapTextureAtlas(engine.getTextureManager(), width,height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		engine.getTextureManager().loadTexture(commonTiledTextureAtlas);

		// Splits the image into col by row equal tiles; for example, a 400 by 100 image with col 4
		// and row 1 gives four 100 by 100 frames.
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(commonTiledTextureAtlas, activity, fileName, 0, 0, col, row);

	}
	
	/**
	 * getAnimatedRegion
	 * @param absolutePath
	 * @param texturePackerXml
	 * @param animatedIndex
	 * @param all_or_animated 
	 * @return TiledTextureRegion
	 * this function is used to get TiledTextureRegion object via texture packer
	 * for AnimatedSprite entity, it receive the folder path, xml name, interested form index
	 * and last a flag to choose all option or specified option
	 */
	public TiledTextureRegion getAnimatedRegion(String absolutePath, String texturePackerXml, int[] animatedIndex, int all_or_animated) {
	    // first get texturepack instance 
	    TexturePack texturePackForAnimatedSprite = getTexturePack(absolutePath, texturePackerXml);
	    // get texturelibrary from texturepack to get texture
	    TexturePackTextureRegionLibrary texturePackLibrary = texturePackForAnimatedSprite.getTexturePackTextureRegionLibrary();
	    
	    // A flag of 0 picks frames by the ids in animatedIndex, in that order; any other value n
	    // takes ids 0 to n-1 and ignores animatedIndex. For example, {2,5} with flag 0 gives
	    // frames from ids 2 and 5, while flag 4 gives frames from ids 0, 1, 2 and 3.
	    TiledTextureRegion tiledTextureRegionForAnimatedSprite = null;
	    // check if disposed all, according to specified index number
	    if(all_or_animated == 0) {
	        TexturePackerTextureRegion[] texture = new TexturePackerTextureRegion[animatedIndex.length];
	        for(int i=0; i<texture.length; i++) {
	            texture[i] = texturePackLibrary.get(animatedIndex[i]);
	        }
	        // Every frame refers to the pack's single texture.
	        tiledTextureRegionForAnimatedSprite = new TiledTextureRegion(texturePackForAnimatedSprite.getTexture(), texture);
	    } else {
	        TexturePackerTextureRegion[] texture = new TexturePackerTextureRegion[all_or_animated];
	        for(int i=0; i<texture.length; i++) {
	            texture[i] = texturePackLibrary.get(i);
	        }
	        tiledTextureRegionForAnimatedSprite = new TiledTextureRegion(texturePackForAnimatedSprite.getTexture(), texture);
	    }
	    
	    return tiledTextureRegionForAnimatedSprite;
	}

	/**
	 * getTexturePack
	 * @param absolutePath
	 * @param xmlName
	 * @return the loaded texture pack, or null if loading failed
	 * this function is used to get texture pack object
	 */
	private TexturePack getTexturePack(String absolutePath, String xmlName) {
	    // Unlike the scene loaders, this method keeps the pack in no field, so no unload method
	    // here frees it.
	    TexturePack texturePackForAnimatedSprite = null;
	    try {
	        texturePackForAnimatedSprite = new TexturePackLoader(activity.getTextureManager(), absolutePath).loadFromAsset(activity.getAssets(), xmlName);
	        texturePackForAnimatedSprite.loadTexture();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return texturePackForAnimatedSprite;
	}

}
