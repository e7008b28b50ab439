// Stand-in for AndEngine's MusicManager: there is no sound device here.
package org.andengine.audio.music;

public class MusicManager {
}
