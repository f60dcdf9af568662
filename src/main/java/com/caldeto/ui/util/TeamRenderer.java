/*
 * Builds display names for players and teams from Player first and last names, putting
 * Player.DUMMY_NAME or a caller-given placeholder in place of dummy players. Single-player
 * formatters are combined by the team formatters, which join two players with "/" unless the match
 * is singles or both players are dummies. The MatchInfo methods return a StringPair for the two
 * opposing sides and try to make the two strings differ. When the short forms collide, they fall
 * back to longer ones. Missing players get names from Messages resource keys.
 */
package com.caldeto.ui.util;

import com.google.common.base.Strings;
import com.caldeto.MatchInfo;
import com.caldeto.Messages;
import com.caldeto.Player;
import com.caldeto.Team;

import net.zalvanor.common.AbstractRenderer;
import net.zalvanor.common.StringPair;

public class TeamRenderer extends AbstractRenderer {
	
	/**
	 * When a last name exists, a first name longer than one letter becomes its initial and a
	 * period with no space, "Harry Mustermann" giving "H.Mustermann", while a one-letter first
	 * name stays whole with a space, "J Doe". Without a last name only the first name is written.
	 * A null player yields "".
	 */
	public static String firstNameInitialAndLastName(Player player) {
		StringBuilder sb = new StringBuilder();
		
		if (player != null) {
			if (player.isDummy()) {
				sb.append(Player.DUMMY_NAME);
				
			} else if (!(Strings.isNullOrEmpty(player.lastName))) {
				
				switch (player.firstName.length()) {
					case 0:
						// nothing
						break;
					case 1:
						sb.append(player.firstName).append(" ");
						break;
					default:
						sb.append(player.firstName.charAt(0)).append(".");
						break;
				}
				
				sb.append(player.lastName);
			} else {
				// we have only first name:
				sb.append(player.firstName);
			}
		}
		
		return sb.toString();
	}

	/**
	 * "Harry Mustermann" gives "Harry M."; without a last name only the first name appears, and a
	 * null player gives "".
	 */
	public static String firstNameAndLastNameInitial(Player player) {
		StringBuilder sb = new StringBuilder();
		
		if (player != null) {
			if (player.isDummy()) {
				sb.append(Player.DUMMY_NAME);
			} else {
				sb.append(player.firstName);
				if (!(Strings.isNullOrEmpty(player.lastName))) {
					sb.append(" ").append(player.lastName.charAt(0)).append(".");
				}
			}
		}
		return sb.toString();
	}
	
	/**
	 * Each part is trimmed before joining, so " Harry " and "Mustermann" give "Harry Mustermann";
	 * if either part is null or empty, only the other part is used.
	 */
	public static String fullName(Player player) {
		StringBuilder sb = new StringBuilder();
		
		if (player != null) {
			if (player.isDummy()) {
				sb.append(Player.DUMMY_NAME);
			} else if (Strings.isNullOrEmpty(player.firstName)) {
				sb.append(player.lastName.trim());
			} else if (Strings.isNullOrEmpty(player.lastName)) {
				sb.append(player.firstName.trim());
			} else {
				sb.append(player.firstName.trim()).append(" ").append(player.lastName.trim());
			}
		}
		return sb.toString();
	}

	@Deprecated
	public static String fullNameLastNameFirst(Player player) {
		StringBuilder sb = new StringBuilder();
		
		if (player != null) {
			if (player.isDummy()) {
				sb.append(Player.DUMMY_NAME);
			} else if (Strings.isNullOrEmpty(player.firstName)) {
				sb.append(player.lastName.trim());
			} else if (Strings.isNullOrEmpty(player.lastName)) {
				sb.append(player.firstName.trim());
			} else {
				sb.append(player.lastName.trim()).append(",").append(" ").append(player.firstName.trim());
			}
		}
		return sb.toString();
	}

	/**
	 * @param addLastInitial (Harry 0 -> "Harry", Harry, Mustermann -> "Harry M.")
	 */
	public static String firstName(Player player, boolean addLastInitial) {
		StringBuilder sb = new StringBuilder();
		
		if (player != null) {
			if (player.isDummy()) {
				sb.append(Player.DUMMY_NAME);
			} else {
				sb.append(player.firstName.trim());
				// The last initial is added only when requested and a last name is present, as the
				// parameter doc shows.
				if (addLastInitial && !(Strings.isNullOrEmpty(player.lastName))) {
					sb.append(" ").append(player.lastName.charAt(0)).append(".");
				}
			}
		}
		return sb.toString();
	}
	
	/**
	 * @param addFirstInitial (Mustermann 0 -> "Mustermann", Harry, Mustermann -> "Mustermann H.")
	 */
	public static String lastName(Player player, boolean addFirstInitial) {
		StringBuilder sb = new StringBuilder();
		
		if (player != null) {
			if (player.isDummy()) {
				sb.append(Player.DUMMY_NAME);
			} else {
				sb.append(player.lastName.trim());
				if (addFirstInitial && !(Strings.isNullOrEmpty(player.firstName))) {
					sb.append(" ").append(player.firstName.charAt(0)).append(".");
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Gives the first player's initials and, for doubles, "/" and the second's, e.g. "H.M./E.S.";
	 * unlike teamName, two dummies are not collapsed into one.
	 */
	public static String initials(Team team, boolean singleName, String noname) {
		StringBuilder sb = new StringBuilder();
		sb.append(initials(team.p1, noname));
		if (!singleName) {
			sb.append("/").append(initials(team.p2, noname));
		}
		return sb.toString();
	}

	/**
	 * Each non-empty name adds its first letter and a period, so "Harry Mustermann" gives "H.M.".
	 * A player with no names gives "", and a dummy gives the noname argument.
	 */
	public static String initials(Player player, String noname) {
		StringBuilder sb = new StringBuilder();
		if (player != null) {
			if (player.isDummy()) {
				sb.append(noname);
			} else {
				if (!(Strings.isNullOrEmpty(player.firstName))) {
					sb.append(player.firstName.charAt(0)).append(".");
				}
				if (!(Strings.isNullOrEmpty(player.lastName))) {
					sb.append(player.lastName.charAt(0)).append(".");
				}
			}
		}
		return sb.toString();
	}

	@Deprecated
	public static String teamName(Team team, boolean singleName, boolean trimmed) {
		return teamName(false, team, singleName, trimmed);
	}
	
	/**
	 * With the teamName flag the result is "Name (p1 / p2)", using initials ("NN" for dummies)
	 * when trimmed, e.g. "Club (H.Mustermann / E.Sample)". Without it, the player names are joined
	 * by a bare "/". In both forms the second player is left out for singles or when both players
	 * are dummies, so a pair of dummies shows a single placeholder.
	 */
	public static String teamName(boolean teamName, Team team, boolean singleName, boolean trimmed) {
		StringBuilder sb = new StringBuilder();
		
		if (teamName) {
			sb.append(team.name);
			sb.append(" (");
			sb.append(trimmed ? initials(team.p1, "NN") : firstNameInitialAndLastName(team.p1));
			if (!singleName && !(team.p1.isDummy() && team.p2.isDummy())) {
				sb.append(" ").append("/").append(" ").append(trimmed ? initials(team.p2, "NN") : firstNameInitialAndLastName(team.p2));
			}
			sb.append(")");
			
		} else {
			Player player = team.p1;
			sb.append(trimmed ? firstNameInitialAndLastName(player) : fullName(player));
			if (!singleName && !(team.p1.isDummy() && team.p2.isDummy())) {
				sb.append("/").append(trimmed ? firstNameInitialAndLastName(team.p2) : fullName(team.p2));
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * First tries plain first names. If both sides come out identical and are not the dummy name,
	 * it retries with last initials, turning "Harry" vs "Harry" into "Harry M." vs "Harry S.". Two
	 * dummy sides are left as they are because the retry could not separate them.
	 */
	public static final StringPair teamFirstNames(MatchInfo matchInfo) {
		String t1 = TeamRenderer.teamFirstNames(matchInfo.t1, matchInfo.single, false);
		String t2 = TeamRenderer.teamFirstNames(matchInfo.t2, matchInfo.single, false);
		if (t1.equals(t2) && !Player.DUMMY_NAME.equals(t1)) {
			t1 = TeamRenderer.teamFirstNames(matchInfo.t1, matchInfo.single, true);
			t2 = TeamRenderer.teamFirstNames(matchInfo.t2, matchInfo.single, true);
		}
		return new StringPair(t1, t2);
	}
	
	/**
	 * Uses only each team's first player and returns the raw last names, even for doubles.
	 */
	public static StringPair teamLastNames(MatchInfo matchInfo) {
		String t1 = matchInfo.t1.p1.lastName;
		String t2 = matchInfo.t2.p1.lastName;
		return new StringPair(t1, t2);
	}
	
	/**
	 * Here trimmed means "append the last initial" through firstName, not shortening.
	 */
	private static final String teamFirstNames(Team team, boolean singleName, boolean trimmed) {
		StringBuilder sb = new StringBuilder();
		sb.append(firstName(team.p1, trimmed));
		if (!singleName && !(team.p1.isDummy() && team.p2.isDummy())) {
			sb.append("/").append(firstName(team.p2, trimmed));
		}
		return sb.toString();
	}
	
	/**
	 * Only a singles match with identical first names and both last names present switches to last
	 * names; every other case, doubles included, goes to teamFirstNames, which does its own
	 * last-initial disambiguation.
	 */
	public static StringPair teamNames(MatchInfo matchInfo) {

		Player p1t1 = matchInfo.t1.p1;
		String t1n1 = p1t1.firstName;
		String t2n1 = matchInfo.t2.p1.firstName;
		String t1n2 = p1t1.lastName;
		String t2n2 = matchInfo.t2.p1.lastName;
		if (matchInfo.single && t1n1.equals(t2n1)) {
			if (!Strings.isNullOrEmpty(t1n2) && !Strings.isNullOrEmpty(t2n2)) {
				return TeamRenderer.teamLastNames(matchInfo);
			}
			return TeamRenderer.teamFirstNames(matchInfo);
		}
		return TeamRenderer.teamFirstNames(matchInfo);
	}
	
	/**
	 * Each player becomes initials such as "H.M.", and the two are joined with " & ". A null
	 * player, or one with neither name, gets the "Player.playerNonameInitials" message instead.
	 */
	public static String twoPlayersTeamName(Team team) {
		String t1;
		Player p1 = team.p1;
		if (p1 == null) {
			t1 = Messages.getString("Player.playerNonameInitials");
		} else {
			String t2n1 = p1.firstName;
			String t2n2 = p1.lastName;
			t1 = "";
			if (!Strings.isNullOrEmpty(t2n1)) {
				t1 += t2n1.charAt(0) + ".";
			}
			if (!Strings.isNullOrEmpty(t2n2)) {
				t1 += t2n2.charAt(0) + ".";
			}
			if (Strings.isNullOrEmpty(t1)) {
				t1 = Messages.getString("Player.playerNonameInitials");
			}
		}
		
		String t2 = "";
		Player p2 = team.p2;
		if (p2 == null) {
			t2 = Messages.getString("Player.playerNonameInitials");
		} else {
			String t2n1 = p2.firstName;
			String t2n2 = p2.lastName;
			if (!Strings.isNullOrEmpty(t2n1)) {
				t2 += t2n1.charAt(0) + ".";
			}
			if (!Strings.isNullOrEmpty(t2n2)) {
				t2 += t2n2.charAt(0) + ".";
			}
			if (Strings.isNullOrEmpty(t2)) {
				t2 = Messages.getString("Player.playerNonameInitials");
			}
		}
		return t1 + " & " + t2;
	}

	/**
	 * The first and DIFFERENT names or names for two opposite teams.
	 */
	public static StringPair uniqueTeamNames(MatchInfo matchInfo) {
		
		// Team events show the teams' own names with no disambiguation.
		if (matchInfo.isTeamEvent) {
			return new StringPair(matchInfo.t1.name, matchInfo.t2.name);
		}
		
		// Doubles get two-player initials for each side, with no check that the two results
		// differ.
		if (!matchInfo.single) {
			String t1 = twoPlayersTeamName(matchInfo.t1);
			String t2 = twoPlayersTeamName(matchInfo.t2);
			return new StringPair(t1, t2);
		} else {
			// t2n1 and t2n2 hold the first and last name of team 1's player, while t1n1 and t1n2
			// hold those of team 2's player.
			String t2n1 = null;
			String t2n2 = null;
			
			Player p1t1 = matchInfo.t1.p1;
			if (p1t1 == null) {
				// A missing player is given the noname message as a first name and no last name.
				t2n1 = Messages.getString("Player.playerNoname");
			} else {
				t2n1 = p1t1.firstName;
				t2n2 = p1t1.lastName;
			}
			boolean t2n1Empty = Strings.isNullOrEmpty(t2n1);
			boolean t2n2Empty = Strings.isNullOrEmpty(t2n2);
			
			String t1n1 = null;
			String t1n2 = null;
			Player p1t2 = matchInfo.t2.p1;
			if (p1t2 == null) {
				t1n1 = Messages.getString("Player.playerNoname");
			} else {
				t1n1 = p1t2.firstName;
				t1n2 = p1t2.lastName;
			}
			boolean t1n1Empty = Strings.isNullOrEmpty(t1n1);
			boolean t1n2Empty = Strings.isNullOrEmpty(t1n2);
			
			String lastN1N2;
			String t1 = "";
			String t2 = "";
			
			// Candidate pairs are tried in order: both first names when they differ ("Harry" vs
			// "Erika"); then team 1's last name against team 2's first name when team 1 has no
			// first name; then team 1's first name against team 2's last name when team 2 has no
			// first name.
			if (!t2n1Empty && !t1n1Empty && !t2n1.equals(t1n1)) {
				t1 = t2n1;
				t2 = t1n1;
			} else if (t2n1Empty && !t2n2Empty && !t1n1Empty && !t2n2.equals(t1n1)) {
				t1 = t2n2;
				t2 = t1n1;
			} else if (!t2n1Empty && t1n1Empty && !t1n2Empty && !t2n1.equals(t1n2)) {
				t1 = t2n1;
				t2 = t1n2;
			} else{
				// When both first names exist but did not separate the sides, differing last names
				// give initial and last name, e.g. "H.Mustermann" vs "H.Sample"; otherwise a side
				// missing its last name is matched against the other side's first name.
				if (!t2n1Empty && !t1n1Empty) {
					if (!t2n2Empty && !t1n2Empty && !t2n2.equals(t1n2)) {
						// full names, different last names
						t1 = t2n1.charAt(0) + "." + t2n2;
						t2 = t1n1.charAt(0) + "." + t1n2;
					} else if (t2n2Empty && !t1n2Empty && !t2n1.equals(t1n2)) {
						t1 = t2n1;
						t2 = t1n2;
					} else if (t1n2Empty && !t2n2Empty && !t1n1.equals(t2n2)) {
						t1 = t2n2;
						t2 = t1n1;
					}
				}
			}
			// no distinguishing names found: both sides get the name of the first player
			if (Strings.isNullOrEmpty(t1)) {
				// Example: "Harry Mustermann" against another "Harry Mustermann" leaves t1 empty,
				// so both sides become "H.Mustermann".
				if (!t2n1Empty) {
					if (!t2n2Empty) {
						lastN1N2 = t2n2;
						t1 = t2n1.charAt(0) + "." + lastN1N2;
					} else {
						t1 = t2n1;
					}
				} else {
					if (!t2n2Empty) {
						t1 = t2n2;
					} else {
						t1 = Messages.getString("Player.playerNoname");
					}
				}
				t2 = t1;
			}
			return new StringPair(t1, t2);
		}
	}

}
