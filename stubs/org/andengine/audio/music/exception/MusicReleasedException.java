// Stand-in for AndEngine's MusicReleasedException: unchecked, thrown when a released Music is used.
package org.andengine.audio.music.exception;

public class MusicReleasedException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public MusicReleasedException(String pMessage) {
		super(pMessage);
	}
}
