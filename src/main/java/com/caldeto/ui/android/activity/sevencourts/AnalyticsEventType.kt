/*
 * Events the screen can report, each carrying the ampli value that its analytics call needs.
 */
package com.caldeto.ui.android.activity.sevencourts

sealed class AnalyticsEventType {
    class SevenCourtsPromoPageOpen(val source: com.amplitude.ampli.SevenCourtsPromoPageOpen.Source) : AnalyticsEventType()
    class SevenCourtsSocialLinkClick(val socialLinkType: com.amplitude.ampli.SevenCourtsSocialLinkClick.SocialLinkType) : AnalyticsEventType()
}
