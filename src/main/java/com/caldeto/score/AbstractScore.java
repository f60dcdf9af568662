package com.caldeto.score;

import java.io.Serializable;
import java.text.MessageFormat;

/**
 * Tennis-specific structure.
 */
public abstract class AbstractScore implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Score of the team one. */
    public int  scoreT1;

    /** Score of the team two. */
    public int  scoreT2;

    /**
     * A new score starts at 0 - 0.
     */
    public AbstractScore() { this(0, 0); }

    public AbstractScore(int t1, int t2) {
        this.scoreT1 = t1;
        this.scoreT2 = t2;
    }

    @Override
    public String toString() {
        // Renders as "<t1 - t2>". For example, scores 3 and 1 give "<3 - 1>".
        return MessageFormat.format("<{0} - {1}>", scoreT1, scoreT2);
    }

}
