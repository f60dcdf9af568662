package com.caldeto.stats.rallylength;

/**
 * Counts points won by each side with a rally length from 1 to 4.
 */
public class RallyLengthCounter_01_04 extends AbstractRallyLengthCounter {
	private static final long serialVersionUID = 1L;

	public RallyLengthCounter_01_04(String name,int number) {
		super(name,number,1,4);
	}
}
