package com.milavo.frozenfortress.util;

/**
 * A continuous, virtual time base: {@code virt += (real - anchorReal) / slow}.
 * The clock re-anchors whenever {@link #slow} changes so each poll just
 * extrapolates from the last anchor — a rate change never jumps the clock.
 */
public final class FilmClock {
    /** The slow-down factor; larger values run time slower. */
    public static volatile double slow = 1.0;

    /**
     * -1 means not yet anchored; the first poll sets virtual time equal to real time.
     */
    private static long anchorReal = -1;
    private static double anchorVirt;
    private static double anchorSlow = 1.0;

    private FilmClock() {}

    /** The virtual client time for this poll, continuous in {@link #slow}. */
    public static synchronized long client(long real) {
        if (anchorReal < 0) { anchorReal = real; anchorVirt = real; anchorSlow = slow; }
        if (slow != anchorSlow) {
            // Elapsed time at the old rate is folded in before switching. Anchored at 1000 with
            // slow 1, a change to 2 at real 1400 gives virt 1400; real 1600 then yields 1500.
            anchorVirt += (real - anchorReal) / anchorSlow;
            anchorReal = real;
            anchorSlow = slow;
        }
        long v = (long) (anchorVirt + (real - anchorReal) / anchorSlow);
        // Kept for lastClient() so others can read the current virtual time without advancing the
        // clock.
        lastClient = v;
        return v;
    }

    /** The last virtual client time returned by {@link #client}. */
    private static volatile long lastClient;

    public static long lastClient() { return lastClient; }

    /**
     * Separate anchors because this clock runs in nanoseconds; sharing the millisecond anchors
     * would mix units.
     */
    private static long anchorRealN = -1;
    private static double anchorVirtN;
    private static double anchorSlowN = 1.0;

    /** The shader clock, on the same continuous basis as {@link #client}. */
    public static synchronized long nanos(long real) {
        if (anchorRealN < 0 || slow != anchorSlowN) {
            anchorVirtN = anchorRealN < 0 ? real : anchorVirtN + (real - anchorRealN) / anchorSlowN;
            anchorRealN = real;
            anchorSlowN = slow;
        }
        return (long) (anchorVirtN + (real - anchorRealN) / anchorSlowN);
    }

    /** The server tick duration (ms) scaled by the same factor. */
    public static long serverTick(long millis) {
        // Needs no anchor or lock; it only reads the current factor.
        return Math.round(millis * slow);
    }
}
