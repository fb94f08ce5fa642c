// Stand-in for AndEngine's MusicManager: an empty handle music is made with.
package org.andengine.audio.music;

public class MusicManager {
}
