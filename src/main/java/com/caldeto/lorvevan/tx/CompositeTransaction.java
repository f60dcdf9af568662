/*
 * Groups several Prevayler transactions into one journaled unit, running each against the same
 * prevalent system and execution time in array order.
 */
package com.caldeto.lorvevan.tx;

import java.util.Date;

import org.prevayler.Transaction;

/**
 * Transaction which may contain multiple subtransactions.
 */
public class CompositeTransaction<P> implements Transaction<P> {
	
	private static final long serialVersionUID = 1L;

	/**
	 * The array is kept in constructor order and is serialized together with this object when it
	 * is journaled.
	 */
	private final Transaction[] transactions;
	
	public CompositeTransaction(Transaction... transactions) {
		this.transactions = transactions;
	}

	@Override
	public void executeOn(P prevalentSystem, Date executionTime) {
		// An exception from one transaction ends the loop, so the ones after it do not run.
		for (Transaction tx : transactions) {
			tx.executeOn(prevalentSystem, executionTime);
		}
	}

}
