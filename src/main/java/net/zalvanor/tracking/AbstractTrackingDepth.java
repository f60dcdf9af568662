/*
 * Serializable base for a tracking depth: ID, name, system flag, description and an UpdateHistory
 * created fresh for each instance.
 */
package net.zalvanor.tracking;

import java.io.Serializable;

import net.zalvanor.common.persistence.UpdateHistory;

public abstract class AbstractTrackingDepth implements Serializable {
	private static final long serialVersionUID = 1L;

	public Long id;
	public String name;
	public boolean system;
	public String description;
	public UpdateHistory updateHistory = new UpdateHistory();

}
