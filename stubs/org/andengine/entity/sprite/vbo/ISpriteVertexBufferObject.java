// Stand-in for AndEngine's ISpriteVertexBufferObject: a sprite's vertex buffer; here it only names its manager.
package org.andengine.entity.sprite.vbo;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public interface ISpriteVertexBufferObject {
	VertexBufferObjectManager getVertexBufferObjectManager();
}
