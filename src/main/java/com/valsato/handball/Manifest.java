/*
 * Holds the permission name required of senders of login broadcasts.
 */
package com.valsato.handball;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.valsato.handball.permission.JPUSH_MESSAGE";
    }
}
