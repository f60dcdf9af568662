/*
 * Orders rules by name using String.compareTo, so the order is case-sensitive and a null name
 * throws. One shared instance is made on the first request.
 */
package com.caldeto.services.rule;

import com.caldeto.Rule;

import java.util.Comparator;

public class RulesComparator implements Comparator<Rule> {

	private static RulesComparator instance;

	private RulesComparator() {
	}

	public static RulesComparator getInstance() {
		if (instance == null) {
			instance = new RulesComparator();
		}
		return instance;
	}

	@Override
	public int compare(Rule lhs, Rule rhs) {
		return lhs.name.compareTo(rhs.name);
	}

}
