/*
 * Base for tennis score levels that adds completion, timing and snapshot operations to the
 * two-sided score. S is the snapshot type a subclass returns from getSnapshot.
 */
package com.caldeto.score;

public abstract class AbstractTennisScore<S extends AbstractScore> extends AbstractScore {
    private static final long serialVersionUID = 1L;

    public AbstractTennisScore(final int t1, final int t2) {
        super(t1, t2);
    }

    public AbstractTennisScore() {
        super();
    }

    public abstract boolean isComplete();

    public final long getCleanDuration() {
        return getOverallDuration() - getOverallDelay();
    }
    public abstract long getOverallDelay();
    public abstract long getOverallDuration();

    public abstract S getSnapshot();
}
