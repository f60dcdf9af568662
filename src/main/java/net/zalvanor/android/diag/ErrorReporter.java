package net.zalvanor.android.diag;

import com.caldeto.profile.UserProfile;

/**
 * Sends errors that the user is not shown to the crash-reporting service.
 */
public interface ErrorReporter {
    /**
     * Reports the exception.
     */
    void report(Throwable t);

    /**
     * Tags the reports that follow with this user; null when signed out.
     */
    void setProfile(UserProfile profile);
}
