/*
 * Unchecked base exception for diagnostics errors. Its four constructors pass the message and
 * cause straight to RuntimeException, so callers need not declare it.
 */
package net.zalvanor.android.diag;

public class DiagException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public DiagException() { }

    public DiagException(String detailMessage) {
        super(detailMessage);
    }

    public DiagException(Throwable cause) {
        super(cause);
    }

    public DiagException(String message, Throwable cause) {
        super(message, cause);
    }
}
