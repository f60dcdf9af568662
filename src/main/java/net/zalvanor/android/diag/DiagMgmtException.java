/*
 * Unchecked subclass of DiagException whose constructors forward message and cause unchanged, so
 * catching DiagException also catches it.
 */
package net.zalvanor.android.diag;

public class DiagMgmtException extends DiagException {
    private static final long serialVersionUID = 1L;

    public DiagMgmtException() { }

    public DiagMgmtException(String detailMessage) {
        super(detailMessage);
    }

    public DiagMgmtException(Throwable cause) {
        super(cause);
    }

    public DiagMgmtException(String message, Throwable cause) {
        super(message, cause);
    }
}
