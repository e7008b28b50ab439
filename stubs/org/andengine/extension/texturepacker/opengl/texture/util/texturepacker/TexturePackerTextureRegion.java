// Stand-in for AndEngine's TexturePackerTextureRegion: a region that a texture pack lists.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackerTextureRegion extends TextureRegion {

	public TexturePackerTextureRegion(final float pWidth, final float pHeight) {
		super(pWidth, pHeight);
	}
}
