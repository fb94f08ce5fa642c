// Stand-in for AndEngine's Music: keeps playback state (playing, paused, looping, released) for an asset; nothing is heard.
package org.andengine.audio.music;

import org.andengine.audio.music.exception.MusicReleasedException;

public class Music {
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mPaused;
	private boolean mLooping;
	private boolean mReleased;
	private int mPlayCount;

	public Music(String pAssetPath) {
		mAssetPath = pAssetPath;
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
		assertNotReleased();
		mPlayCount++;
		mPlaying = true;
		mPaused = false;
	}

	/** Pauses a playing music; otherwise nothing changes. */
	public void pause() {
		assertNotReleased();
		if (mPlaying) {
			mPlaying = false;
			mPaused = true;
		}
	}

	/** Goes on with a paused music; one never played or stopped stays silent. */
	public void resume() {
		assertNotReleased();
		if (mPaused) {
			mPlaying = true;
			mPaused = false;
		}
	}

	public void stop() {
		assertNotReleased();
		mPlaying = false;
		mPaused = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(boolean pLooping) {
		assertNotReleased();
		mLooping = pLooping;
	}

	public void release() {
		assertNotReleased();
		mReleased = true;
		mPlaying = false;
		mPaused = false;
	}

	public boolean isReleased() {
		return mReleased;
	}

	private void assertNotReleased() {
		if (mReleased) {
			throw new MusicReleasedException("Music " + mAssetPath + " was released");
		}
	}
}
