package org.lorvevan.implementation.snapshot;

/**
 * Snapshot manager created with no dependencies at all (every one of them is null).
 */
public class NullSnapshotManager<P> extends GenericSnapshotManager<P> {

	/**
	 * All five collaborators are null; only subclasses or same-package code can construct it.
	 */
	protected NullSnapshotManager() {
		super(null, null, null, null, null);
	}
	
}
