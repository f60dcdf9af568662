/*
 * Checked exception that wraps a gateway failure's cause or carries a precondition message.
 */
package com.caldeto.services.remote.sync;

public class GatewayServiceException extends Exception {
    private static final long serialVersionUID = 1L;

	public GatewayServiceException(Exception e) {
        super(e);
    }

    public GatewayServiceException(String message) {
        super(message);
    }
}
