/*
 * Integer codes for internal SDK events, kept as plain shared constants.
 */
package com.pelredex;

/** Internal sdk event codes. */
public class SdkEvent {
    public static final int ENQUEUE = 0;
    public static final int FLUSH_QUEUE = 1;
    public static final int POST_SYNC = 2;
    public static final int ERROR = 10;
    public static final int REPORT_ERROR = 12;
}
