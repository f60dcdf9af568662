/*
 * Stand-in for the object-prevalence library that the app's storage runs on: org.lorvevan is a
 * renamed Prevayler, so each type here hands on to org.prevayler (prevayler-core 2.6).
 */
package org.lorvevan;

import java.io.File;
import java.io.IOException;

import org.prevayler.Query;
import org.prevayler.SureTransactionWithQuery;
import org.prevayler.Transaction;

/**
 * A prevalent system with its journal and snapshots. The app holds it untyped and takes each
 * result's type from the transaction or query it runs.
 */
public interface Lorvevan {
	Object prevalentSystem();

	@SuppressWarnings("rawtypes")
	void execute(Transaction transaction);

	/** A failure of the query reaches the caller unchecked. */
	@SuppressWarnings("rawtypes")
	<R> R execute(Query query);

	@SuppressWarnings("rawtypes")
	<R> R execute(SureTransactionWithQuery transaction);

	/**
	 * Declares only IOException, unlike Prevayler's takeSnapshot, which declares Exception.
	 */
	File takeSnapshot() throws IOException;

	void close() throws IOException;
}
