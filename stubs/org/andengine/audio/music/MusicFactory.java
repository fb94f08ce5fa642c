// Stand-in for AndEngine's MusicFactory: checks the asset exists (IOException when missing) and returns a silent Music.
package org.andengine.audio.music;

import android.content.Context;

import org.andengine.audio.BaseAudioEntity;

import java.io.IOException;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		return new Music(BaseAudioEntity.checkAsset(pContext, sAssetBasePath + pAssetPath));
	}
}
