/*
 * Plain stand-in for the Qiniu PLDroidPlayer (com.pili.pldroid.player.PLOnCompletionListener); the
 * player is not served here. Told when playback reaches the end of the video.
 */
package com.pili.pldroid.player;

public interface PLOnCompletionListener {

    void onCompletion();
}
