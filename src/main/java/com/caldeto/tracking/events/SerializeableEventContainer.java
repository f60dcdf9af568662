/*
 * Holds a fixed list of events and a map from event id to the tracking depth that takes effect at
 * that id, and can be serialized. The reading methods delegate to the list. Every method that
 * would change the contents, look up an event by id or check initialization throws
 * UnsupportedOperationException, so the contents are set only through the public fields.
 */
package com.caldeto.tracking.events;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.caldeto.lorvevan.events.MatchEventsHolder;
import com.caldeto.tracking.TennisTrackingDepth;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import net.zalvanor.tracking.AbstractEvent;
import net.zalvanor.tracking.IEventsContainer;

/**
 * Serializable read-only container of events and their tracking depths.
 */
public class SerializeableEventContainer<E extends AbstractEvent, D extends TennisTrackingDepth> implements IEventsContainer<E, D>, Serializable{

    private static final long serialVersionUID = 1L;

    public Long id;

    public LinkedList<E> events = Lists.newLinkedList();

    /**
     * Keyed by the id of the first event a depth applies to; the TreeMap ordering lets
     * getCurrentTrackingDepth find the greatest key at or below an id.
     */
    public TreeMap<Long, D> eventIdToTrackingDepth = Maps.newTreeMap();


    @Override
    public Iterator<E> iterator() {
        return this.events.iterator();
    }


    @Override
    public boolean isEmpty() {
        return this.events.isEmpty();
    }


    @Override
    public E getLastEvent() {
        // Throws NoSuchElementException when the list is empty, as LinkedList.getLast does.
        return this.events.getLast();
    }


    @Override
    public int size() {
        return this.events.size();
    }

    @Override
    public E get(int i) {
        return this.events.get(i);
    }


    @Override
    public E getEventById(Long id) {
        throw new UnsupportedOperationException();
    }


    @Override
    public void update(E newEvent) {
        throw new UnsupportedOperationException();
    }


    @Override
    public <E0 extends E> E0 append(E0 newEvent) {
        throw new UnsupportedOperationException();
    }


    @Override
    public List<AbstractTennisEvent> appendAll(List<AbstractTennisEvent> eventsToAppend) {
        throw new UnsupportedOperationException();
    }


    @Override
    @SuppressWarnings("unchecked")
    public D getCurrentTrackingDepth() {
        // headMap(lastId + 1) keeps the keys up to the last event's id, and lastKey picks the
        // greatest of them. For example, depths at ids 0 and 5 with a last event id of 7 give
        // headMap(8) = {0, 5}, so depth 5 applies. With no events the default-depth key is used;
        // if no key is at or below the last id, lastKey throws NoSuchElementException.
        D currentDepth = this.eventIdToTrackingDepth.get((this.size() > 0) ? this.eventIdToTrackingDepth.headMap(new Long(this.getLastEvent().id + 1)).lastKey() : MatchEventsHolder.EVENT_ID_FOR_DEFAULT_TRACKING_DEPTH);
        return currentDepth;
    }


    @Override
    public void setForthcomingTrackingDepth(D forthcomingTrackingDepth) {
        throw new UnsupportedOperationException();
    }


    @Override
    public List<E> removeFrom(E event) {
        throw new UnsupportedOperationException();
    }


    @Override
    public boolean isProperlyInitialized() {
        throw new UnsupportedOperationException();
    }


}
