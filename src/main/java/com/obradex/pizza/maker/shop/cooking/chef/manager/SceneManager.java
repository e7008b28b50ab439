/*
 * Keeps one shared record of the game's scene objects and switches the engine between them. Each
 * create method loads that scene's graphics through ResourceManager, builds a new scene object,
 * stores it in its field and makes it current through setScene(SceneType). That method records the
 * type and hands the stored scene to the engine. The splash scene is also passed to the engine's
 * creation callback. The getters return the stored instances, which stay null until their create
 * method runs.
 */
package com.obradex.pizza.maker.shop.cooking.chef.manager;

import com.obradex.pizza.maker.shop.cooking.chef.Game;
import com.obradex.pizza.maker.shop.cooking.chef.scene.DecoratingScene;
import com.obradex.pizza.maker.shop.cooking.chef.scene.ItemMixing;
import com.obradex.pizza.maker.shop.cooking.chef.scene.MenuScene;
import com.obradex.pizza.maker.shop.cooking.chef.scene.OilDroppingScene;
import com.obradex.pizza.maker.shop.cooking.chef.scene.RollerScene;
import com.obradex.pizza.maker.shop.cooking.chef.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

public class SceneManager {

	/**
	 * Built lazily on the first getInstance call.
	 */
	private static SceneManager INSTANCE;
	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_ITEM_MIXING, SCENE_ROLLER, SCENE_OIL_DROPPING, SCENE_DECORATION
	}

	private Scene currentScene;
	/**
	 * Set by setScene(SceneType), which the create methods use.
	 */
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	/**
	 * Set from ResourceManager on every setScene(Scene) call rather than being supplied here.
	 */
	private Engine engine;
	private Game activity;
	private SplashScene splashScene;
	private MenuScene menuScene;
	private ItemMixing itemMixing;
	private RollerScene roller;
	private OilDroppingScene oilDropping;
	private DecoratingScene decorating;
	public static SceneManager getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new SceneManager();
		}
		return INSTANCE;

	}

	public Scene getCurrentScene() {
		return currentScene;
	}

	public SceneType getCurSceneType() {
		return currentSceneType;
	}

	public void setScene(Scene scene) {
		// The engine is read on each call, so ResourceManager.prepareManager must have run before
		// any scene is shown.
		engine = ResourceManager.getInstance().engine;
		engine.setScene(scene);
		currentScene = scene;
	}

	public void setScene(SceneType sceneType) {
		// The type is recorded before the switch, so getCurSceneType reports the requested type
		// even when the matching scene field is still null.
		currentSceneType = sceneType;
		
		// Each case passes the scene that its create method last stored.
		switch (sceneType) {
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_MENU:
			setScene(menuScene);
			break;
		case SCENE_ITEM_MIXING:
			setScene(itemMixing);
			break;
		case SCENE_ROLLER:
			setScene(roller);
			break;
		case SCENE_OIL_DROPPING:
			setScene(oilDropping);
			break;
		case SCENE_DECORATION:
			setScene(decorating);
			break;
		}

	}
	
	//Scene Creation functions
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateResourcesCallback) {

		// Builds the scene and makes it current before the callback receives it.
		splashScene = new SplashScene();
		splashScene.createScene();
		setScene(SceneType.SCENE_SPLASH);
		pOnCreateResourcesCallback.onCreateSceneFinished(splashScene);

	}
	
	  //MenuScene manager will be created here
    public Scene createMenuScene()
    {
        // Resources are loaded before the scene is constructed; each call also builds a new
        // MenuScene and overwrites the field.
        ResourceManager.getInstance().loadMenuSceneResources();
        menuScene = new MenuScene();
        menuScene.createMenuScene();
        setScene(SceneType.SCENE_MENU);
        return menuScene;
    }
    
    public MenuScene getMenuSceneInstance()
    {
    	return menuScene;
    	
    }
       
    //ItemMixing
    public Scene createItemMixingScene()
    {
        // Same order as the menu: load graphics, construct, build, then switch to the new scene.
        ResourceManager.getInstance().loadItemMixingResources();
        itemMixing=new ItemMixing();
        itemMixing.createItemMixing();
        setScene(SceneType.SCENE_ITEM_MIXING);
		return itemMixing;
        
    }
    
    public ItemMixing getItemMixingInstance()
    {
    	
    	return itemMixing;
    }
    
    //Roller
    public  Scene createRollerScene()
    {
        ResourceManager.getInstance().loadRollerResources();
        roller=new RollerScene();
        roller.createRoller();
        setScene(SceneType.SCENE_ROLLER);
		return roller;
    }
    public RollerScene getRollerSceneInstance()
    {
    	
    	return roller;
    }
    
  //Oil Dropping
    public Scene createOilDropping()
    {
        ResourceManager.getInstance().loadOilDroppingResources();
        oilDropping=new OilDroppingScene();
        oilDropping.createOilDropping();
        setScene(SceneType.SCENE_OIL_DROPPING);
		return oilDropping;
    }
    
    public OilDroppingScene getOilDroppingSceneInstance()
    {
    	return oilDropping;
    	
    }
    //Decorating
    
    public Scene createDecorating()
    {
    	  // Loads the choose-sauce, baking and decorating packs together, which
    	  // unloadChooseSauceResources frees as a set.
    	  ResourceManager.getInstance().loadChooseSauceResources();
    	decorating=new DecoratingScene();
    	decorating.createDecoratingScene();
    	setScene(SceneType.SCENE_DECORATION);
		return decorating;
    	
    }
    
    public DecoratingScene getDecoratingInstance()
    {
    	return decorating;
    }

}
