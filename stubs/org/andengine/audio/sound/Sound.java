// Stand-in for AndEngine's Sound: a silent BaseAudioEntity.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	public Sound(String pAssetPath) {
		super(pAssetPath);
	}
}
