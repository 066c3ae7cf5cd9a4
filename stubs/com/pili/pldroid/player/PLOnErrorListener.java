/*
 * Plain stand-in for the Qiniu PLDroidPlayer (com.pili.pldroid.player.PLOnErrorListener); the
 * player is not served here. Told the error code when the video cannot be played; -3 is the
 * code for a network error or a bad address, which the stand-in view reports for an empty path.
 */
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    int ERROR_CODE_IO_ERROR = -3;

    boolean onError(int errorCode);
}
