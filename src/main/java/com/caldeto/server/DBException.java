/*
 * Checked exception that can be created empty, with a message, or wrapping another exception.
 */
package com.caldeto.server;

public class DBException extends Exception {
	private static final long serialVersionUID = 1L;

	public DBException() {
		super();
	}

	public DBException(Exception e) {
		super(e);
	}

	public DBException(String msg) {
		super(msg);
	}

}
