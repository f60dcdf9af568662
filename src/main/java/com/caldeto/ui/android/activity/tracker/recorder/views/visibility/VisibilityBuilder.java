package com.caldeto.ui.android.activity.tracker.recorder.views.visibility;

/**
 * We use this builder to build up complex visibility static methods that detect complex implications for truth
 * 
 * Use it with VisibilityUtils to take the return value of the booleans into a visibility
 */
public class VisibilityBuilder {

	/**
	 * and, or and not change this field in place, so one instance must not be shared between two
	 * expressions.
	 */
	private boolean value;
	
	private VisibilityBuilder( boolean value ) {
		this.value = value;
	}
	
	public static VisibilityBuilder newInstance( boolean value ) { 
		return new VisibilityBuilder( value );
	}
	
	/**
	 * No precedence and no short-circuit: each call folds into the running value left to right,
	 * and its argument is always evaluated.
	 */
	public VisibilityBuilder and( boolean additionalVal ) {
		this.value &= additionalVal;
		return this;
	}
	
	public VisibilityBuilder or( boolean additionalVal ) {
		this.value |= additionalVal;
		return this;
	}
	
	/**
	 * Means "and not val", not a negation of the current value. For example, a false value stays
	 * false whatever val is.
	 */
	public VisibilityBuilder not( boolean val ) {
		this.value = (!val) && value;
		return this;
	}	
	
	/**
	 * Returns the boolean value.  Use this with VisibilityUtils.getGoneVisibility() to 
	 * translate this into the right visibility parameter
	 */
	public boolean get() {
		return value;
	}
}
