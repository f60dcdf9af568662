/*
 * Holds one update record: which client made it (ID and name), a hash value and the server's
 * timestamp. The fields cannot be reassigned, though the Date object stays mutable.
 */
package net.zalvanor.common.persistence;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * Single update entry specified by update timestamp and update client source
 *
 */
public class UpdateEntry implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public final Integer clientId;
	public final String clientName;
	public final Integer hash;
	
	public final Date serverUpdateTS;
	
	public UpdateEntry(Integer clientId, String clientName, Integer hash, Date serverUpdateTS) {
		this.clientId = clientId;
		this.clientName = clientName;
		this.hash = hash;
		this.serverUpdateTS = serverUpdateTS;
	}
}
