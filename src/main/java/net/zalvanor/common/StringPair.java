/*
 * Serializable pair of two nullable strings with public mutable fields, compared and hashed by
 * both values.
 */
package net.zalvanor.common;

import java.io.Serializable;

public class StringPair implements Serializable {
	private static final long serialVersionUID = 1L;

	public String first;
	public String second;
	
	public StringPair(){
		this(null, null);
	}

	public StringPair(final String first, final String second) {
		super();
		this.first = first;
		this.second = second;

	}

	@Override
	public String toString() {
		return "(" + first + ":" + second + ")";
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other instanceof StringPair) {
			StringPair otherStringPair = (StringPair) other;
			// Each side matches when both are null, or both are non-null and equal, so (null,"a")
			// equals only another (null,"a").
			return ((first == null && otherStringPair.first == null)
					|| ((first != null) && (otherStringPair.first != null) && first
							.equals(otherStringPair.first)))
					&& ((second == null && otherStringPair.second == null) || ((second != null) && (otherStringPair.second != null) && second
							.equals(otherStringPair.second)));
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// The sum ignores order, so ("a","b") and ("b","a") share a hash though they are unequal.
		// Changing a field after putting the pair in a hash set changes its hash.
		return (first == null ? 0 : first.hashCode())
				+ (second == null ? 0 : second.hashCode());
	}

}
