package com.caldeto.stats.rallylength;

/**
 * Counts points won by each side with a rally length of 0 or 1.
 */
public class RallyLengthCounter_00_01 extends AbstractRallyLengthCounter {
	private static final long serialVersionUID = 1L;

	public RallyLengthCounter_00_01(String name,int number) {
		super(name,number,0,1);
	}
}
