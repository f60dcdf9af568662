/*
 * Turns the useful and total per-set tallies of AbstractRelationCounter into whole-number
 * percentages, shown with a percent sign, or a dash when there is no total. It also supplies a
 * WinChecker that compares those percentages.
 */
package com.caldeto.stats;

import java.math.BigDecimal;

public abstract class AbstractPercentCounter extends AbstractRelationCounter {
    
    private static final long serialVersionUID = 1L;

    private static final String N_A = DASH;
    
    private static final String PERCENT = "%";

    /**
     * Multiplies before dividing and keeps the dividend's scale of zero, so the quotient is a
     * whole number: 3 useful of 4 gives 75. A total of zero or less yields -1, which format turns
     * into a dash.
     */
    private static int percent(long val, long total) {
        if (total > 0) {
            return (new BigDecimal(val * 100)).divide(new BigDecimal(total), 5).intValue();
        }
        return -1;
    }
    
    private static String format(long percent) {
        return percent >= 0 ? percent + PERCENT : N_A;
    }
    
    public AbstractPercentCounter(String label, int amountOfSets) {
        super(label, amountOfSets);
    }

    @Override
    public String getT1Result(int setindex) {
        return format(percent(t1useful[setindex], t1total[setindex]));
    }

    @Override
    public String getT2Result(int setindex) {
        return format(percent(t2useful[setindex], t2total[setindex]));
    }
    
    @Override
    public final String getCounterType() {
        return "percentage";
    }

    @Override
    public String getT1Result() {
        return format(percent(this.t1sum(), this.t1sumTotal()));
    }

    @Override
    public String getT2Result() {
        return format(percent(this.t2sum(), this.t2sumTotal()));
    }

    //A winner with this WinChecker has a higher percentage then the loosing player
    private final WinChecker percentChecker = new WinChecker() {
        @Override
        public boolean t1wins(int setindex) {
            // A side with no total scores -1, so any side with a total, even at 0%, beats it.
            // Equal percentages let neither side win.
            return percent(t1useful[setindex], t1total[setindex]) > percent(t2useful[setindex], t2total[setindex]);
        }
        @Override
        public boolean t2wins(int setindex) {
            return percent(t2useful[setindex], t2total[setindex]) > percent(t1useful[setindex], t1total[setindex]);
        }
        @Override
        public boolean t1wins() {
            return percent(t1sum(), t1sumTotal()) > percent(t2sum(), t2sumTotal());
        }
        @Override
        public boolean t2wins() {
            return percent(t2sum(), t2sumTotal()) > percent(t1sum(), t1sumTotal());
        }
    };
    
    @Override
    public WinChecker getWinChecker() {
        return percentChecker;
    }
}
