/*
 * Unchecked DiagException subclass that forwards message and cause as given. ToastReporterImpl
 * wraps message-less remote or timeout failures in it before forwarding them.
 */
package net.zalvanor.android.diag;

public class DiagRemoteException extends DiagException {
    private static final long serialVersionUID = 1L;

    public DiagRemoteException() { }

    public DiagRemoteException(String detailMessage) {
        super(detailMessage);
    }

    public DiagRemoteException(Throwable cause) {
        super(cause);
    }

    public DiagRemoteException(String message, Throwable cause) {
        super(message, cause);
    }
}
