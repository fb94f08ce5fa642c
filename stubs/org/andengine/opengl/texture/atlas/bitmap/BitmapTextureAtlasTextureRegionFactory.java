// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: makes regions of an asset image's real size (decoded bounds only); a missing asset or one that does not fit its atlas fails loudly.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		String path = sAssetBasePath + pAssetPath;
		int[] size = decodeSize(pContext, path);
		checkFits(path, pTextureX, pTextureY, size, pAtlas.getWidth(), pAtlas.getHeight());
		return new TextureRegion(path, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
		String path = sAssetBasePath + pAssetPath;
		int[] size = decodeSize(pContext, path);
		checkFits(path, pTextureX, pTextureY, size, pAtlas.getWidth(), pAtlas.getHeight());
		return tiled(path, size, pTileColumns, pTileRows);
	}

	public static TiledTextureRegion createTiledFromAsset(BuildableBitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
		String path = sAssetBasePath + pAssetPath;
		int[] size = decodeSize(pContext, path);
		// Checks only that this image alone fits; AndEngine positions buildable-atlas sources when
		// the atlas is built, where packing several may fail.
		checkFits(path, 0, 0, size, pAtlas.getWidth(), pAtlas.getHeight());
		return tiled(path, size, pTileColumns, pTileRows);
	}

	private static TiledTextureRegion tiled(String pPath, int[] pSize, int pTileColumns, int pTileRows) {
		if (pTileColumns < 1 || pTileRows < 1) {
			throw new IllegalArgumentException("Asset " + pPath + ": bad tile grid " + pTileColumns + "x" + pTileRows);
		}
		return new TiledTextureRegion(pPath, (float) pSize[0] / pTileColumns, (float) pSize[1] / pTileRows, pTileColumns, pTileRows);
	}

	private static void checkFits(String pPath, int pTextureX, int pTextureY, int[] pSize, int pAtlasWidth, int pAtlasHeight) {
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + pSize[0] > pAtlasWidth || pTextureY + pSize[1] > pAtlasHeight) {
			throw new IllegalArgumentException("Asset " + pPath + " (" + pSize[0] + "x" + pSize[1] + " at " + pTextureX + "," + pTextureY
					+ ") does not fit its " + pAtlasWidth + "x" + pAtlasHeight + " atlas");
		}
	}

	/** The image's width and height, read from its header without decoding the pixels. */
	private static int[] decodeSize(Context pContext, String pPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing image asset: " + pPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Asset is not a readable image: " + pPath);
		}
		return new int[] { options.outWidth, options.outHeight };
	}
}
