package net.zalvanor.android.diag;

/**
 * Callers can pass VOID where errors and messages should be silently dropped.
 */
public interface UserErrorReporter {
    /**
     * The interface with no-op implementation.
     */
    UserErrorReporter VOID = new UserErrorReporter() {
        @Override
        public void report(Throwable t) { }

        @Override
        public void show(String message) { }
    };

    /**
     * Reports the exception.
     */
    void report(Throwable t);

    /**
     * Shows the error message to the user
     */
    void show(String message);
}
