/*
 * Two public mutable ints held as one serializable value, with no equals or hashCode of its own.
 */
package net.zalvanor.common;

import java.io.Serializable;

public class IntegerPair implements Serializable {
	private static final long serialVersionUID = 1L;

	public int first;
	public int second;

	public IntegerPair(final int first, final int second) {
		this.first = first;
		this.second = second;
	}

}
