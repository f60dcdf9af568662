package com.caldeto.score;

import java.io.Serializable;

/**
 * Score model for AutoScoring v 2.2. Score structure of any level in a game
 * consists of two scores in a vector.
 */
@Deprecated
public abstract class AbstractScore_ver_2_2 implements Serializable {
    private static final long serialVersionUID = 1L;
    /** Score number for the first side. */
    public int scoreT1;
    /** Score number for the second side. */
    public int scoreT2;
    /**
     * Is object satisfies winning criteria.
     */
    private Boolean isOver = null;

    /**
     * Returns true if object is already complete (no mean to change it). Its useful for example
     * checking we are able to "add one more point" or not. false if not. The result is cached
     * until {@link #invalidate()} is called.
     *
     * @return true if object is completed.
     */
    public synchronized boolean isComplete() {
        if (isOver == null) {
            // isOver() runs at most once per invalidate(). After the scores change, invalidate()
            // must be called, or isComplete() keeps returning the old answer.
            isOver = isOver();
        }
        return isOver;
    }

    /**
     * Resets the cached isComplete flag.
     */
    public synchronized void invalidate() {
        isOver = null;
    }

    public abstract boolean isOver();

}
