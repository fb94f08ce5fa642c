// Stand-in for AndEngine's SoundManager: an empty handle sounds are made with.
package org.andengine.audio.sound;

public class SoundManager {
}
