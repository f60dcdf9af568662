/*
 * Maps each AnalyticsEventType to its matching AnalyticsService call. Because the when covers a
 * sealed class, adding a subtype stops compiling until it is handled here.
 */
package com.caldeto.ui.android.activity.sevencourts

import androidx.lifecycle.ViewModel

import com.caldeto.reporting.analytics.AnalyticsService

class SevenCourtsViewModel(val analyticsService: AnalyticsService) : ViewModel() {
    fun fireEvent(eventType: AnalyticsEventType) {
        when (eventType) {
            is AnalyticsEventType.SevenCourtsPromoPageOpen ->
                analyticsService.sevenCourtsPromoPageOpen(eventType.source)
            is AnalyticsEventType.SevenCourtsSocialLinkClick ->
                analyticsService.sevenCourtsSocialLinkClick(eventType.socialLinkType)
        }
    }
}
