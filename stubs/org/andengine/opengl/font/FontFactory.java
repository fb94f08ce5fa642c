// Stand-in for AndEngine's FontFactory: checks the font asset exists and returns a Font; nothing is rasterised.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.TextureManager;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth, int pTextureHeight, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		String path = sAssetBasePath + pAssetPath;
		try {
			pAssetManager.open(path).close(); // opened only to prove it is there
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing font asset: " + path, e);
		}
		return new Font();
	}
}
