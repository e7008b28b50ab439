// Stand-in for AndEngine's TextureManager: nothing is uploaded, since nothing is drawn.
package org.andengine.opengl.texture;

public class TextureManager {

	public boolean loadTexture(final Texture pTexture) {
		// This stub always returns true, while AndEngine returns false for a texture it already
		// manages.
		pTexture.load();
		return true;
	}
}
