package com.pelredex;

public class AntiFlood {
    private long lastIntervalIndex;
    private int floodCount;
    private boolean isFlood = false;
    private long intervalMillis;

    private int threshold;



    public AntiFlood(int threshold, long intervalMillis) {
        this.intervalMillis = intervalMillis;
        this.threshold = threshold;
    }

    public int getFloodCount() {
        return floodCount;
    }

    public int getThreshold() { return threshold; }

    public void increase() {
        // The interval index changes each time a new intervalMillis window starts, which ends a
        // flood. A zero intervalMillis throws.
        long intervalIndex = System.currentTimeMillis() / intervalMillis;
        if (lastIntervalIndex != intervalIndex) { // поменялся интервал времени
            lastIntervalIndex = intervalIndex;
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
        return isFlood && lastIntervalIndex == System.currentTimeMillis() / intervalMillis;
    }

}
