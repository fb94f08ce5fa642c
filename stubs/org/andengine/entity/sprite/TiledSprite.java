// Stand-in for AndEngine's TiledSprite: a sprite showing one tile of a tiled region; draws nothing.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite one tile in size that shows the tile at its current tile index (0 at first). */
public class TiledSprite extends Sprite {
	private int mCurrentTileIndex;

	public TiledSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public ITiledTextureRegion getTiledTextureRegion() {
		return (ITiledTextureRegion) getTextureRegion();
	}

	public int getTileCount() {
		return getTiledTextureRegion().getTileCount();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/** Shows tile pTileIndex; an index outside 0..getTileCount()-1 throws IndexOutOfBoundsException. */
	public void setCurrentTileIndex(final int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= getTileCount()) {
			throw new IndexOutOfBoundsException("Tile index " + pTileIndex + " is outside 0.." + (getTileCount() - 1)
					+ " of " + getTextureRegion().getAssetPath());
		}
		mCurrentTileIndex = pTileIndex;
	}
}
