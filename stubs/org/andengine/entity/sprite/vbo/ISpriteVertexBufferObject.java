// Stand-in for AndEngine's ISpriteVertexBufferObject: a sprite's vertex buffer; here only a type the game passes on.
package org.andengine.entity.sprite.vbo;

public interface ISpriteVertexBufferObject {
}
