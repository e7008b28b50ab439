// Stand-in for AndEngine's VertexBufferObjectManager: there are no vertex buffers, since nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
