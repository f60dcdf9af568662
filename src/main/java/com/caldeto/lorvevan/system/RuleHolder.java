/*
 * Serializable holder for one Rule, the value type of SystemData.rules, set at construction.
 */
package com.caldeto.lorvevan.system;

import com.caldeto.Rule;
import com.caldeto.lorvevan.AbstractHolder;

import java.io.Serializable;

public class RuleHolder extends AbstractHolder implements Serializable {
	private static final long serialVersionUID = 1L;

	public Rule rule;
	
	public RuleHolder(Rule rule) {
		this.rule = rule;
	}
	
}
