// Stand-in for AndEngine's textures: nothing is uploaded, since nothing is drawn; only the loaded state is kept.
package org.andengine.opengl.texture;

public class Texture {

	private boolean mLoadedToHardware;

	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}

	public void load() {
		// The loaded state is set at once here, while AndEngine sets it only after the upload on
		// the GL thread.
		mLoadedToHardware = true;
	}

	public void unload() {
		mLoadedToHardware = false;
	}
}
