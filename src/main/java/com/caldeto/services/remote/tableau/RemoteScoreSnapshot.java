/*
 * Plain data holder whose public fields Gson serializes into the JSON body that HTTPPostScoreTask
 * posts, with each field name becoming a JSON key. In the shown code no field is read directly.
 */
package com.caldeto.services.remote.tableau;

import com.caldeto.enums.MatchResult;
import com.caldeto.services.match.status.MatchStatus;

import java.net.URI;
import java.util.List;

import net.zalvanor.common.IntegerPair;
import net.zalvanor.common.StringPair;

@SuppressWarnings("unused")
class RemoteScoreSnapshot {
    public final MatchStatus matchStatus;
    public final String t1name;
    public final String t2name;
    /**
     * Null when the server is unknown or the match is finished, so the JSON value can be absent.
     */
    public final Boolean t1serves;
    public final List<IntegerPair> setScores;
    /**
     * May be null for an unscored match with an unknown server; otherwise a pair of rendered
     * strings, possibly both empty.
     */
    public final StringPair gameScore;
    public final String authorName;
    public final URI reportURI;
    public final MatchResult matchResult;
    public final String reason;
    /**
     * Epoch milliseconds from the match info, while date holds the epoch milliseconds at which the
     * snapshot was built for sending.
     */
    public final long matchCreationDate;
    public long date;

    public RemoteScoreSnapshot(long date, MatchStatus matchStatus, String authorName, String t1name, String t2name, Boolean t1serves, StringPair gameScore, List<IntegerPair> setScores, URI reportURI, String reason, MatchResult matchResult, long matchCreationDate) {
        this.matchStatus = matchStatus;
        this.authorName = authorName;
        this.t1name = t1name;
        this.t2name = t2name;
        this.t1serves = t1serves;
        this.gameScore = gameScore;
        this.setScores = setScores;
        this.date = date;
        this.reportURI = reportURI;
        this.reason = reason;
        this.matchResult = matchResult;
        this.matchCreationDate = matchCreationDate;
    }

}
