// Stand-in for AndEngine's SoundFactory: checks the asset exists (IOException when missing) and returns a silent Sound.
package org.andengine.audio.sound;

import android.content.Context;

import org.andengine.audio.BaseAudioEntity;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		return new Sound(BaseAudioEntity.checkAsset(pContext, sAssetBasePath + pAssetPath));
	}
}
