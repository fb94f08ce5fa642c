// Stand-in for AndEngine's VertexBufferObjectManager: an empty handle passed to entities; there are no vertex buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
