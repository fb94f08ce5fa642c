// Stand-in for AndEngine's BaseAudioEntity, shared by Music and Sound: keeps playback state for an asset; nothing is heard.
package org.andengine.audio;

import android.content.Context;

import java.io.IOException;

public abstract class BaseAudioEntity {
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mPaused;
	private int mPlayCount;

	protected BaseAudioEntity(String pAssetPath) {
		mAssetPath = pAssetPath;
	}

	/** Opens the asset only to prove it is there: a missing one throws IOException naming it. */
	public static String checkAsset(Context pContext, String pPath) throws IOException {
		try {
			pContext.getAssets().open(pPath).close();
		} catch (IOException e) {
			throw new IOException("Missing audio asset: " + pPath, e);
		}
		return pPath;
	}

	/** Stand-in addition: the asset path, base path included. */
	public String getAssetPath() {
		return mAssetPath;
	}

	/** Stand-in addition: how many times play() was called. */
	public int getPlayCount() {
		return mPlayCount;
	}

	public void play() {
		mPlayCount++;
		mPlaying = true;
		mPaused = false;
	}

	/** Pauses a playing one; otherwise nothing changes. */
	public void pause() {
		if (mPlaying) {
			mPlaying = false;
			mPaused = true;
		}
	}

	/** Goes on with a paused one; one never played or stopped stays silent. */
	public void resume() {
		if (mPaused) {
			mPlaying = true;
			mPaused = false;
		}
	}

	public void stop() {
		mPlaying = false;
		mPaused = false;
	}

	/** A length is not known here: it counts as playing from play() until stop() or pause(). */
	public boolean isPlaying() {
		return mPlaying;
	}

	/** Nothing is heard, so looping is not kept. */
	public void setLooping(boolean pLooping) {
	}
}
