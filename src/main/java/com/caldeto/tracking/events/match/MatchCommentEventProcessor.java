/*
 * Comment processor that inherits every step unchanged from the base processor.
 */
package com.caldeto.tracking.events.match;

import com.caldeto.tracking.events.AbstractTennisEventProcessor;

public class MatchCommentEventProcessor extends AbstractTennisEventProcessor<MatchCommentEvent> {
}
