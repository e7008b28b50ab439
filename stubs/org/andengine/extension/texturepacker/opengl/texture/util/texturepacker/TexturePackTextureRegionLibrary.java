// Stand-in for AndEngine's TexturePackTextureRegionLibrary: a pack's regions by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {

	private final HashMap<Integer, TexturePackerTextureRegion> mTextureRegions = new HashMap<Integer, TexturePackerTextureRegion>();

	void put(final int pID, final TexturePackerTextureRegion pTextureRegion) {
		mTextureRegions.put(pID, pTextureRegion);
	}

	/** The region with that id, or null where the pack has none. */
	public TexturePackerTextureRegion get(final int pID) {
		return mTextureRegions.get(pID);
	}
}
