/*
 * Contract for counting stored entities, returned as one EntitiesCount.
 */
package com.caldeto.services;

import com.caldeto.reporting.analytics.EntitiesCount;

public interface EntitiesCounter {

    EntitiesCount count();
}
