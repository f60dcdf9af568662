/*
 * Keeps a per-set count of useful points for each team, t1 and t2, and reports each count, or its
 * sum over all sets, as text with a dash for zero. Two WinCheckers compare those counts, one where
 * more is better and one where less is better. getWinChecker hands out the first unless a subclass
 * overrides it. The sums are recomputed on every call rather than cached.
 */
package com.caldeto.stats;

public abstract class AbstractSimpleCounter extends AbstractCounter {

    private static final long serialVersionUID = 1L;
    
    public final int[] t1useful;
    public final int[] t2useful;
    
    public AbstractSimpleCounter(String label, int amountOfSets) {
        super(label, amountOfSets);
        this.t1useful = new int[super.amountOfSets];
        this.t2useful = new int[super.amountOfSets];
    }
    
    @Override
    public void clear() {
        super.clear();
        for (int i = 0; i < this.amountOfSets; i++) {
            this.t1useful[i] = 0;
            this.t2useful[i] = 0;
        }
    }

    @Override
    public String getT1Result(int setindex) {
        // A zero count prints as a dash, so a set with nothing recorded and a set where increments
        // and undos cancelled out look the same.
        return this.t1useful[setindex] != 0 ? this.t1useful[setindex] + "" : DASH;
    }

    @Override
    public String getT2Result(int setindex) {
        return this.t2useful[setindex] != 0 ? this.t2useful[setindex] + "" : DASH;
    }

    @Override
    public String getT1Result() {
        long res = this.t1sum();
        return res != 0 ? res + "" : DASH;
    }
    
    /**
     * Adds up the per-set counts each time it is called, so it always reflects the current arrays.
     */
    public long t1sum() {
        long sum = 0;
        for (int i = 0; i < this.amountOfSets; i++) {
            sum += this.t1useful[i];
        }
        return sum;
    }
    
    @Override
    public String getT2Result() {
        long res = this.t2sum();
        return res != 0 ? res + "" : DASH;
    }
    
    public long t2sum() {
        long sum = 0;
        for (int i = 0; i < this.amountOfSets; i++) {
            sum += this.t2useful[i];
        }
        return sum;
    }
    
    //A winner with this WinChecker has a higher counter then the loosing player
    protected final WinChecker positive = new WinChecker() {
        @Override
        public boolean t1wins(int setindex) {
            // The comparison is strict: 4 against 4 makes neither t1wins nor t2wins true, which
            // leaves the set as a tie.
            return t1useful[setindex] > t2useful[setindex];
        }

        @Override
        public boolean t2wins(int setindex) {
            return t2useful[setindex] > t1useful[setindex];
        }

        @Override
        public boolean t1wins() {
            return t1sum() > t2sum();
        }

        @Override
        public boolean t2wins() {
            return t2sum() > t1sum();
        }
    };
    
    //A winner with this WinChecker has a lower counter then the loosing player
    protected final WinChecker negative = new WinChecker() {
        @Override
        public boolean t1wins(int setindex) {
            // Reversed for counters where fewer is better: 1 against 3 means t1 wins the set.
            return t1useful[setindex] < t2useful[setindex];
        }

        @Override
        public boolean t2wins(int setindex) {
            return t2useful[setindex] < t1useful[setindex];
        }

        @Override
        public boolean t1wins() {
            return t1sum() < t2sum();
        }

        @Override
        public boolean t2wins() {
            return t2sum() < t1sum();
        }
    };
    
    @Override
    public WinChecker getWinChecker() {
        return positive;
    }

    @Override
    public String getCounterType() {
        return "simple";
    }

}
