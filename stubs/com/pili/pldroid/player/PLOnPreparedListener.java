/*
 * Plain stand-in for the Qiniu PLDroidPlayer (com.pili.pldroid.player.PLOnPreparedListener); the
 * player is not served here. Told when the video is ready to play, with the time it took in ms.
 */
package com.pili.pldroid.player;

public interface PLOnPreparedListener {

    void onPrepared(int preparedTime);
}
