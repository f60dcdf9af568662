package com.caldeto.stats.rallylength;

/**
 * Counts points won by each side with a rally length of 11 or more.
 */
public class RallyLengthCounter_11_more extends AbstractRallyLengthCounter{
	private static final long serialVersionUID = 1L;

	public RallyLengthCounter_11_more(String name,int number) {
		super(name,number,11,Integer.MAX_VALUE);
	}
}
