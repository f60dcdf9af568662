/*
 * Stand-in: org.lorvevan is a renamed Prevayler. Only its constructor is called (by
 * NullSnapshotManager, with nulls), so it keeps what it is given and nothing more.
 */
package org.lorvevan.implementation.snapshot;

import java.util.Map;

import org.prevayler.foundation.serialization.Serializer;
import org.prevayler.implementation.PrevaylerDirectory;

/** Writes and recovers snapshots of a prevalent system. */
public class GenericSnapshotManager<P> {
	protected final Map<String, Serializer> strategies;
	protected final String primarySuffix;
	protected final P recoveredPrevalentSystem;
	protected final PrevaylerDirectory directory;
	protected final Serializer journalSerializer;

	public GenericSnapshotManager(Map<String, Serializer> strategies, String primarySuffix, P newPrevalentSystem,
			PrevaylerDirectory directory, Serializer journalSerializer) {
		this.strategies = strategies;
		this.primarySuffix = primarySuffix;
		// Takes the new system as the recovered one without reading any snapshot. Prevayler's
		// constructor loads the latest snapshot from the directory when there is one.
		this.recoveredPrevalentSystem = newPrevalentSystem;
		this.directory = directory;
		this.journalSerializer = journalSerializer;
	}
}
