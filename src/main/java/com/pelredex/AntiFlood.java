package com.pelredex;

public class AntiFlood {
    private long lastTimeDiv;
    private int floodCount;
    private boolean isFlood = false;
    private long timeDelimiter;

    private int threshold;



    public AntiFlood(int threshold, long timeDelimiter) {
        this.timeDelimiter = timeDelimiter;
        this.threshold = threshold;
    }

    public int getFloodCount() {
        return floodCount;
    }

    public int getThreshold() { return threshold; }

    public void increase() {
        // The interval index changes each time a new timeDelimiter window starts, which ends a
        // flood. A zero timeDelimiter throws.
        long timeDiv = System.currentTimeMillis() / timeDelimiter;
        if (lastTimeDiv != timeDiv) { // поменялся интервал времени
            lastTimeDiv = timeDiv;
            floodCount = 0;
            isFlood = false;
        }
        if (isFlood) return;
        // The post-increment compares the old count, so the flag trips on call threshold+2 within
        // one window. With threshold 3, the fifth call sees 4 > 3.
        if (floodCount++ > threshold) {
           isFlood = true;
        }
    }

    /** A flood lasts until its window ends. */
    public boolean isFlood() {
        return isFlood && lastTimeDiv == System.currentTimeMillis() / timeDelimiter;
    }

}
