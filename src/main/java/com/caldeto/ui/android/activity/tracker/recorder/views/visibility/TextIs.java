package com.caldeto.ui.android.activity.tracker.recorder.views.visibility;

import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.VisibleIf.Team;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * An annotation that allows for secondary text states to be set up in the interface.
 *         
 */

@Retention(RetentionPolicy.RUNTIME)
@Target( ElementType.FIELD )
public @interface TextIs {

	/** The resource on which a string builder was created so that it can be manipulated */
	int value();
	
	/**
	 * Has no default, so every use must give both value and otherwise.
	 */
	int otherwise();
	
	/**
	 * The default prefix matches the trackPoint... flags of the tracking depth.
	 */
	String forTrackingDepthFlag() default "trackPoint";  // we need to pass in part of the name of the field for the string to be dynamic
	
	/** 
	 * The team flag to associate this view with a team.
	 * <p>
	 * This is used for the common paradigm of trackXXX && (if we're t1 || (if we're t2 && some other condition) )
	 * GENERAL is default, which de-facto drops the WinnerTeam flag
	 */
	Team whenWinnerTeam() default Team.GENERAL;
	
}
