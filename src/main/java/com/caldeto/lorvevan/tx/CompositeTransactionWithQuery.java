/*
 * Chains several query-returning transactions into one, running them in order on the same system
 * and time and handing back only the last one's result.
 */
package com.caldeto.lorvevan.tx;

import java.util.Date;

import org.prevayler.SureTransactionWithQuery;

// The "composite" transaction returns the result of the last of its transactions.
public class CompositeTransactionWithQuery<P,R> implements SureTransactionWithQuery<P,R>{

	private static final long serialVersionUID = 1L;
	private final SureTransactionWithQuery[] transactions;
	
	public CompositeTransactionWithQuery(SureTransactionWithQuery... transactions) {
		this.transactions = transactions;
	}
	
	@Override
	public R executeAndQuery(P prevalentSystem, Date executionTime) {
		// With no transactions the loop is skipped and null is returned.
		R result = null;
		for (SureTransactionWithQuery tx : transactions) {
			// The cast to R is unchecked, so a result of the wrong type fails where the caller
			// uses it, not here; each earlier result is overwritten.
			result = (R)tx.executeAndQuery(prevalentSystem, executionTime);
		}
		
		return result;
	}	
}
