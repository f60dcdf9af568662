/*
 * Callback contract with a single method, ruleListEdit, that takes and returns nothing.
 */
package com.caldeto.ui.android.activity.match.details;

public interface OnRuleListEdit {
	void ruleListEdit();
}
