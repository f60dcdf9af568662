/*
 * A serializable container whose list field callers append to and read directly; it has no methods
 * of its own.
 */
package net.zalvanor.common.persistence;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * The server updates of one entity, oldest first; empty until the entity is synchronized.
 */
public class UpdateHistory implements Serializable {
	private static final long serialVersionUID = 1L;

	public LinkedList<UpdateEntry> updates = new LinkedList<UpdateEntry>();
}
