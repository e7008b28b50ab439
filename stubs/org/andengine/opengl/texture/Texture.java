// Stand-in for AndEngine's textures: nothing is uploaded, since nothing is drawn.
package org.andengine.opengl.texture;

public class Texture {
}
