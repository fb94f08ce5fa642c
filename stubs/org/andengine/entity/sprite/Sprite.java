// Stand-in for AndEngine's Sprite: keeps its texture region, geometry and touch, draws nothing.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.vbo.ISpriteVertexBufferObject;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A rectangle showing a texture region; its size starts as the region's size. */
public class Sprite extends RectangularShape {
	private final ITextureRegion mTextureRegion;
	protected final ISpriteVertexBufferObject mSpriteVertexBufferObject;

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion, new PlainSpriteVertexBufferObject());
	}

	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
			final ISpriteVertexBufferObject pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		mTextureRegion = pTextureRegion;
		mSpriteVertexBufferObject = pSpriteVertexBufferObject;
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	private static final class PlainSpriteVertexBufferObject implements ISpriteVertexBufferObject {
	}
}
