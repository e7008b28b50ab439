/*
 * Checks how ResourceManager builds animated regions from a texture pack, using the roller pack's
 * known region widths, and that the unload calls free the pack textures. Each test runs on a
 * freshly launched game.
 */
package com.obradex.pizza.maker.shop.cooking.chef.manager;

import static com.obradex.pizza.maker.shop.cooking.chef.Play.field;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.idle;
import static com.obradex.pizza.maker.shop.cooking.chef.Play.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceManagerTest {

	// In Roller_tp.xml region 0, the board, is 228 wide and region 7, the roller, 410.
	private static final String ROLLER_PATH = "gfx/scene_Roller/", ROLLER_XML = "Roller_tp.xml";

	@Before
	public void startGame() {
		launch();
	}

	@Test
	public void animatedRegionTakesTheListedIndicesWithAFlagOfZeroOrElseThatManyFromZero() {
		// With a flag of 0 the tiles follow the listed indices in order, so { 7, 0, 7 } gives
		// widths 410, 228, 410. With a flag of 8, tiles 0 to 7 are taken in order from region 0,
		// so tile 0 is 228 wide and tile 7 is 410.
		TiledTextureRegion listed = ResourceManager.getInstance().getAnimatedRegion(ROLLER_PATH, ROLLER_XML, new int[] { 7, 0, 7 }, 0);
		assertEquals(3, listed.getTileCount());
		assertEquals(410, listed.getTextureRegion(0).getWidth(), 0);
		assertEquals(228, listed.getTextureRegion(1).getWidth(), 0);
		assertEquals(410, listed.getTextureRegion(2).getWidth(), 0);
		TiledTextureRegion counted = ResourceManager.getInstance().getAnimatedRegion(ROLLER_PATH, ROLLER_XML, new int[] { 7 }, 8);
		assertEquals(8, counted.getTileCount());
		assertEquals(228, counted.getTextureRegion(0).getWidth(), 0);
		assertEquals(410, counted.getTextureRegion(7).getWidth(), 0);
	}

	@Test
	public void aMissingTexturePackFailsTheRegionLoad() {
		// A pack file that is absent from the assets fails with a NullPointerException rather than
		// giving an empty region.
		assertThrows(NullPointerException.class,
				() -> ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "missing.xml", new int[1], 5));
	}

	@Test
	public void unloadingASceneFreesThePackTexturesItsLoadLoaded() throws ReflectiveOperationException {
		// 4.1 seconds let the splash hand over to the menu, so the menu pack is loaded before the
		// decorating scene loads its packs.
		idle(4.1);
		SceneManager.getInstance().createDecorating();
		String[] packs = { "menuScenePack", "chooseSaucePack", "bakingPack", "decoratingPack" };
		// The packs are read by field name through Play.field. All four are on the hardware after
		// createDecorating. After just these two unload calls all four are off, so the baking and
		// decorating packs are freed along with them.
		for (String pack : packs)
			assertTrue(pack, ((TexturePack) field(ResourceManager.getInstance(), pack)).getTexture().isLoadedToHardware());
		ResourceManager.getInstance().unloadMenuSceneResources();
		ResourceManager.getInstance().unloadChooseSauceResources();
		for (String pack : packs)
			assertFalse(pack, ((TexturePack) field(ResourceManager.getInstance(), pack)).getTexture().isLoadedToHardware());
	}
}
