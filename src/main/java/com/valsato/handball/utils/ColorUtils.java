package com.valsato.handball.utils;

import java.util.Random;

/**
 * Colours for the live chat's message extras, as six hex digits without '#' (e.g. "3FA2C1"), the
 * form the danmaku reads.
 */
public class ColorUtils {

    private static final Random RANDOM = new Random();

    public static String getRandomColorString() {
        // The bound gives 0 to FFFFFF, and %06X pads with zeros: 255 becomes "0000FF".
        return String.format("%06X", RANDOM.nextInt(0x1000000));
    }
}
