// Stand-in for AndEngine's SoundFactory: checks the asset exists (IOException when missing) and returns a silent Sound.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		String path = sAssetBasePath + pAssetPath;
		try {
			pContext.getAssets().open(path).close(); // opened only to prove it is there
		} catch (IOException e) {
			throw new IOException("Missing sound asset: " + path, e);
		}
		return new Sound(path);
	}
}
