// Stand-in for AndEngine's Music: a silent BaseAudioEntity.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	public Music(String pAssetPath) {
		super(pAssetPath);
	}
}
