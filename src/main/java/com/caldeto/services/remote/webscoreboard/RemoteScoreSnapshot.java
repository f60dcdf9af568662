/*
 * Holds one score update as a set of plain fields, built in a single constructor call from a
 * MatchInfo and from values the caller has already worked out. Most values are stored as passed.
 * The constructor itself derives the match creation time, the points-limit, team-event and doubles
 * flags, and the two Team objects with their players' names and flags. All fields are final except
 * date, so date is the only value that can change after construction.
 */
package com.caldeto.services.remote.webscoreboard;

import com.caldeto.MatchInfo;
import com.caldeto.enums.MatchResult;
import com.caldeto.enums.scoring.MatchType;
import com.caldeto.services.match.status.MatchStatus;

import java.net.URI;
import java.util.List;

import net.zalvanor.common.IntegerPair;
import net.zalvanor.common.StringPair;

class RemoteScoreSnapshot {

	/**
	 * This class's constructor always sets Player colors to an empty string.
	 */
	public static class Player {

		public final String firstname;
		public final String lastname;
		public final String flag;
		public final String colors;

		public Player(String firstname, String lastname, String flag, String colors) {
			this.firstname = firstname;
			this.lastname = lastname;
			this.flag = flag;
			this.colors = colors;
		}
	}

	public static class Team {

		public final Player p1;
		public final Player p2;

		/**
		 * The one-player form leaves p2 null, which is how singles teams are built here, so
		 * readers must check p2 before using it.
		 */
		public Team(Player p1) {
			this.p1 = p1;
			this.p2 = null;
		}

		public Team(Player p1, Player p2) {
			this.p1 = p1;
			this.p2 = p2;
		}

	}

	public final MatchStatus	matchStatus;
	public final String			authorName;
	public final String			t1name;
	public final String			t2name;
	public final Boolean		t1serves;
	public final StringPair		gameScore;
	public final List<IntegerPair> setScores;
	public long					date;
	public final URI			reportURI;
	public final String			reason;
	public final MatchResult	matchResult;
	public final long			matchCreationDate;
	public final String			description;
	public final String			appVersion;
	public final String			userPlan;
	public final String			appOS;
	public final boolean		hideServiceIndicator;
	public final boolean		isTotalPointsMatch;
	public final boolean		isTeamEvent;
	public final boolean		isDoubles;
	public final Team			t1;
	public final Team			t2;

	public RemoteScoreSnapshot(MatchInfo match,
								long date,
								MatchStatus matchStatus,
								String authorName,
								String t1name,
								String t2name,
								Boolean t1serves,
								String t1p1flag, String t1p2flag, String t2p1flag, String t2p2flag,
								StringPair gameScore,
								List<IntegerPair> setScores,
								URI reportURI,
								String reason,
								MatchResult matchResult,
								String description,
								String appVersion, String userPlan, boolean hideServiceIndicator) {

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
		// match.date must not be null, or this line throws a NullPointerException.
		this.matchCreationDate = match.date.getTime();
		this.description = description;
		this.appVersion = appVersion;
		this.userPlan = userPlan;
		this.appOS = "Android";
		this.hideServiceIndicator = hideServiceIndicator;
		// True only for MatchType.LIMITED_POINTS; every other type gives false.
		this.isTotalPointsMatch = match.rule.matchType == MatchType.LIMITED_POINTS;
		this.isTeamEvent = match.isTeamEvent;
		this.isDoubles = !match.single;

		//Holds Player Information
		com.caldeto.Player t1first = match.t1.p1;
		Player t1p1 = new Player(t1first.firstName, t1first.lastName, t1p1flag,"");
		com.caldeto.Player t2first = match.t2.p1;
		Player t2p1 = new Player(t2first.firstName, t2first.lastName, t2p1flag,"");

		// match.single decides the shape. Singles build one-player teams, while doubles also read
		// match.t1.p2 and match.t2.p2, which must then be non-null or reading their names throws.
		if(match.single) {
			// Singles Player
			t1 = new Team(t1p1);
			t2 = new Team(t2p1);
		} else {
			// Doubles Player
			com.caldeto.Player t1second = match.t1.p2;
			Player t1p2 = new Player(t1second.firstName, t1second.lastName, t1p2flag,"");
			com.caldeto.Player t2second = match.t2.p2;
			Player t2p2 = new Player(t2second.firstName, t2second.lastName, t2p2flag,"");

			t1 = new Team(t1p1, t1p2);
			t2 = new Team(t2p1,t2p2);
		}
	}
}
