/*
 * Gives subclasses two shared executors, one running tasks on a thread pool and one running them
 * directly on the calling thread.
 */
package com.caldeto.services;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

abstract public class AbstractExecutorService {

    /**
     * Static, so every subclass and instance shares these ten threads.
     */
    protected static final ListeningExecutorService executorAsync =
        MoreExecutors.listeningDecorator(Executors.newFixedThreadPool(10));

    protected static final ListeningExecutorService executorSync =
        MoreExecutors.newDirectExecutorService();
}
