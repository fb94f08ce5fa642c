// Stand-in for AndEngine's SoundReleasedException: unchecked, as the game calls play() both inside and outside a catch of it.
package org.andengine.audio.sound.exception;

public class SoundReleasedException extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
