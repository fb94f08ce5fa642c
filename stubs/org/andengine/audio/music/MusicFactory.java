// Stand-in for AndEngine's MusicFactory: checks the asset exists (IOException when missing) and returns a silent Music.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		String path = sAssetBasePath + pAssetPath;
		try {
			pContext.getAssets().open(path).close(); // opened only to prove it is there
		} catch (IOException e) {
			throw new IOException("Missing music asset: " + path, e);
		}
		return new Music(path);
	}
}
