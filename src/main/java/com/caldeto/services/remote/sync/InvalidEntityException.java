/*
 * A GatewayServiceException subtype that carries only a message.
 */
package com.caldeto.services.remote.sync;

public class InvalidEntityException extends GatewayServiceException {

	private static final long serialVersionUID = 1L;

	public InvalidEntityException(String msg) {
		super(msg);
	}

}
