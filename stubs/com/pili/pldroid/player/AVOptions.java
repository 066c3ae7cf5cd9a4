/*
 * Plain stand-in for the Qiniu PLDroidPlayer (com.pili.pldroid.player.AVOptions); the player is
 * not served here. Keeps the options the app sets; the stand-in PLVideoView has no decoder or
 * network stack for them to tune.
 */
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Integer> integers = new HashMap<>();

    public void setInteger(String key, int value) {
        integers.put(key, value);
    }
}
