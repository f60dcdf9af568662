/*
 * Adds a per-set total for each team to the simple useful tallies and renders results as
 * useful/total, with a dash for any part that is zero. clear resets both layers by first calling
 * the superclass.
 */
package com.caldeto.stats;

public abstract class AbstractRelationCounter extends AbstractSimpleCounter {

    private static final long serialVersionUID = 1L;

    public final int[] t1total, t2total;
    
    public AbstractRelationCounter(String label, int amountOfSets) {
        super(label, amountOfSets);
        this.t1total = new int[super.amountOfSets];
        this.t2total = new int[super.amountOfSets];
    }

    @Override
    public void clear() {
        super.clear();
        for (int i = 0; i < this.amountOfSets; i++) {
            this.t1total[i] = 0;
            this.t2total[i] = 0;
        }
    }
    
    @Override
    public String getT1Result(int setindex) {
        // Each part is checked on its own, so 3 useful of 0 total prints 3/- and 0 of 5 prints
        // -/5.
        return (this.t1useful[setindex] != 0 ? this.t1useful[setindex] : DASH) + "/" + (this.t1total[setindex] != 0 ? this.t1total[setindex] : DASH);
    }

    @Override
    public String getT2Result(int setindex) {
        return (this.t2useful[setindex] != 0 ? this.t2useful[setindex] : DASH) + "/" + (this.t2total[setindex] != 0 ? this.t2total[setindex] : DASH);
    }

    @Override
    public String getT1Result() {
        return (this.t1sum() != 0 ? this.t1sum() + "" : DASH) + "/" + (this.t1sumTotal() != 0 ? this.t1sumTotal() : DASH);
    }

    @Override
    public String getT2Result() {
        return (this.t2sum() != 0 ? this.t2sum() + "" : DASH) + "/" + (this.t2sumTotal() != 0 ? this.t2sumTotal() : DASH);
    }

    /**
     * Sums into a long so that adding up many sets cannot overflow an int.
     */
    public long t1sumTotal() {
        long sumtotal = 0;
        for (int i = 0; i < this.amountOfSets; i++) {
            sumtotal += this.t1total[i];
        }
        return sumtotal;
    }
    
    public long t2sumTotal() {
        long sumtotal = 0;
        for (int i = 0; i < this.amountOfSets; i++) {
            sumtotal += this.t2total[i];
        }
        return sumtotal;
    }
    
    @Override
    public String getCounterType() {
        return "relation";
    }

}
