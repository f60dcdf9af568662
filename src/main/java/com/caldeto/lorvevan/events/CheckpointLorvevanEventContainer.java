package com.caldeto.lorvevan.events;

import com.caldeto.lorvevan.tx.events.AppendEventTransaction;
import com.caldeto.lorvevan.tx.events.RemoveFromEventTransaction;
import com.caldeto.lorvevan.tx.events.UpdateEventTransaction;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.util.Date;
import java.util.List;

import org.lorvevan.Lorvevan;

/**
 * Applies append, update and removeFrom straight to the prevalent system instead of through
 * lorvevan.execute, so these three changes skip the Lorvevan journal. Every other operation is
 * inherited.
 */
public class CheckpointLorvevanEventContainer extends PrevaylentEventContainer {

	public CheckpointLorvevanEventContainer(Lorvevan lorvevan, Long matchId) {
		super(lorvevan, matchId);
	}

	@Override
	public AbstractTennisEvent append(AbstractTennisEvent event) {
		// Returns the event that was passed in, not the transaction's result, and copies no
		// transient fields.
		new AppendEventTransaction(event).executeAndQuery((MatchEventsHolder) lorvevan.prevalentSystem(),
				new Date());
		return event;
	}

	@Override
	public void update(AbstractTennisEvent event) {
		new UpdateEventTransaction(event).executeOn((MatchEventsHolder) lorvevan.prevalentSystem(), new Date());
	}

	@Override
	public List<AbstractTennisEvent> removeFrom(AbstractTennisEvent event) {
		return (List<AbstractTennisEvent>) new RemoveFromEventTransaction(event).executeAndQuery((MatchEventsHolder) lorvevan.prevalentSystem(),
				new Date());
	}

}
