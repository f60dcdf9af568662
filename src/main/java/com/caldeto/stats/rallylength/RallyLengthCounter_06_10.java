package com.caldeto.stats.rallylength;

/**
 * Counts points won by each side with a rally length from 6 to 10.
 */
public class RallyLengthCounter_06_10 extends AbstractRallyLengthCounter{
	private static final long serialVersionUID = 1L;

	public RallyLengthCounter_06_10(String name,int number) {
		super(name,number,6,10);
	}
}
