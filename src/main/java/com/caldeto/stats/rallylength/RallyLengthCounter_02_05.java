package com.caldeto.stats.rallylength;

/**
 * Counts points won by each side with a rally length from 2 to 5.
 */
public class RallyLengthCounter_02_05 extends AbstractRallyLengthCounter {
	private static final long serialVersionUID = 1L;

	public RallyLengthCounter_02_05(String name,int number) {
		super(name,number,2,5);
	}
}
