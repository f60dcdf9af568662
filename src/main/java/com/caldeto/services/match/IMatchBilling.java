/*
 * Declares the billing checks shared by the match services: a free-match limit of three, a fixed
 * cutoff calendar, and queries on usage and dates.
 */
package com.caldeto.services.match;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public interface IMatchBilling {
	static final long FREE_MATCHES_LIMIT = 3;
	static final Calendar DATE_X = new GregorianCalendar(2023, 2, 1);
	boolean isAfterCutoffDate(Date dt);
	
	boolean isMatchDisabled(Date dt);
	boolean isFreeLimitReached();
	long countFreeMatchesUsed();
	long countFreeMatchesLeft();
}
