/*
 * Answers whether team one or team two has won, overall or for a given set.
 */
package com.caldeto.stats;

public interface WinChecker {

    /**
     * Shared instance that answers false to all four queries, so neither side is ever reported as
     * winning.
     */
    WinChecker NOBODY_WINS = new WinChecker() {
        @Override
        public boolean t1wins() {
            return false;
        }

        @Override
        public boolean t1wins(int set) {
            return false;
        }

        @Override
        public boolean t2wins() {
            return false;
        }

        @Override
        public boolean t2wins(int set) {
            return false;
        }
    };

    public boolean t1wins();

    public boolean t1wins(int set);

    public boolean t2wins();

    public boolean t2wins(int set);
}
