/*
 * Formats names of Player_ver_2_2 and Team_ver_2_2, where a negative id marks a placeholder
 * player. Such a player is shown as "Noname", or as "NN" in initials, and a null id counts as a
 * real player. Two-player names are joined with " & ", and the second player is dropped for
 * singles or when both ids are negative. The class also supplies the HTML font wrappers that
 * ScoreRenderer_ver_2_2 uses to highlight the larger set number.
 */
package com.caldeto.ui.util;

import com.google.common.base.Strings;
import com.caldeto.Player_ver_2_2;
import com.caldeto.Team_ver_2_2;

import net.zalvanor.common.AbstractRenderer;

public class TeamRenderer_ver_2_2 extends AbstractRenderer {
	
	private static boolean isEmpty(String s) {
		return Strings.isNullOrEmpty(s);
	}
	
	/**
	 * Despite its name, this returns the first initial plus last name, "Harry Mustermann" giving
	 * "H.Mustermann", with a one-letter first name kept whole plus a space. Without a last name
	 * only the first name is returned, and a null player gives "".
	 */
	public static String trimmedFirstName(Player_ver_2_2 player) {
		if (player == null) return "";
		StringBuffer sb = new StringBuffer();
		if (player.id != null && player.id < 0) {
			sb.append("Noname");
		} else {
			if (!isEmpty(player.lastName)) {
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
	 * Returns the first name plus last initial, e.g. "Harry M."; a null player gives "".
	 */
	public static String trimmedLastName(Player_ver_2_2 player) {
		if (player == null) return "";
		StringBuffer sb = new StringBuffer();

		if (player.id != null && player.id < 0) {
			sb.append("Noname");
		} else {
			sb.append(player.firstName);
			if (!(isEmpty(player.lastName))) {
				sb.append(" ").append(player.lastName.charAt(0)).append(".");
			}
		}
		return sb.toString();
	}
	
	/**
	 * The two names are joined and then trimmed as a whole, so spaces inside either name stay.
	 */
	public static String fullName(Player_ver_2_2 player) {
		StringBuffer sb = new StringBuffer();
		
		if (player.id != null && player.id < 0) {
			sb.append("Noname");
		} else if (isEmpty(player.firstName)) {
			sb.append(player.lastName.trim());
		} else if (isEmpty(player.lastName)) {
			sb.append(player.firstName.trim());
		} else {
			sb.append((player.firstName + " " + player.lastName).trim());
		}
		return sb.toString();
	}
	
	/**
	 * When aligned, the last initial is appended, "Harry M."; teamFirstNames passes its facebook
	 * flag here.
	 */
	private static String firstName(Player_ver_2_2 player, boolean aligned) {
		StringBuffer sb = new StringBuffer();
		
		if (player.id != null && player.id < 0) {
			sb.append("Noname");
		} else {
			sb.append(player.firstName.trim());
			if (aligned && player.lastName != null && !(isEmpty(player.lastName))) {
				sb.append(" ").append(player.lastName.charAt(0)).append(".");
			}
		}
		return sb.toString();
	}
	
	/**
	 * Both names present give "Mustermann, Harry", trimmed only at the outer ends.
	 */
	public static String fullNameLastNameFirst(Player_ver_2_2 player) {
		StringBuffer sb = new StringBuffer();
		
		if (player.id != null && player.id < 0) {
			sb.append("Noname");
		} else if (isEmpty(player.firstName)) {
			sb.append(player.lastName.trim());
		} else if (isEmpty(player.lastName)) {
			sb.append(player.firstName.trim());
		} else {
			sb.append((player.lastName + ", " + player.firstName).trim());
		}
		return sb.toString();
	}
	
	/**
	 * When aligned, the first initial follows the last name, "Mustermann H.".
	 */
	private static String lastName(Player_ver_2_2 player, boolean aligned) {
		StringBuffer sb = new StringBuffer();
		
		if (player.id != null && player.id < 0) {
			sb.append("Noname");
		} else {
			sb.append(player.lastName.trim());
			if (aligned && player.firstName != null && !(isEmpty(player.firstName))) {
				sb.append(" ").append(player.firstName.charAt(0)).append(".");
			}
		}
		return sb.toString();
	}

	/**
	 * Joins the players' initials with " & ", e.g. "H.M. & E.S."; placeholder pairs are not
	 * collapsed here.
	 */
	public static String initials(Team_ver_2_2 team, boolean single) {
		StringBuffer sb = new StringBuffer();
		sb.append(initials(team.p1));
		if (!single) {
			sb.append(" & ").append(initials(team.p2));
		}
		return sb.toString();
	}

	private static final String PLAYER_NONAME_INITIALS = "NN";
	/**
	 * "Harry Mustermann" gives "H.M."; a null player or one with no names gives "".
	 */
	private static String initials(Player_ver_2_2 player) {
		if (player == null) return "";
		StringBuffer sb = new StringBuffer();
		if (player.id != null && player.id < 0) {
			sb.append(PLAYER_NONAME_INITIALS);
		} else {
			if (player.firstName != null && !(isEmpty(player.firstName))) {
				sb.append(player.firstName.charAt(0)).append(".");
			}
			if (player.lastName != null && !(isEmpty(player.lastName))) {
				sb.append(player.lastName.charAt(0)).append(".");
			}
		}
		return sb.toString();
	}

	/**
	 * The facebook flag selects the short initial-plus-last-name form over the full name, e.g.
	 * "H.Mustermann & E.Sample" against "Harry Mustermann & Erika Sample".
	 */
	public static final String teamName(Team_ver_2_2 team, boolean single, boolean facebook) {
		StringBuffer sb = new StringBuffer();
		
		Player_ver_2_2 player = team.p1;
		sb.append(facebook ? TeamRenderer_ver_2_2.trimmedFirstName(player) : TeamRenderer_ver_2_2.fullName(player));
		if (!single && !(team.p1.id < 0 && team.p2.id < 0)) {
			sb.append(" & ").append(facebook ? TeamRenderer_ver_2_2.trimmedFirstName(team.p2) : TeamRenderer_ver_2_2.fullName(team.p2));
		}
		
		return sb.toString();
	}
	
	/**
	 * Joins first names with " & ", adding last initials when facebook is set; it follows the same
	 * rule as teamName for dropping the second player.
	 */
	private static final String teamFirstNames(Team_ver_2_2 team, boolean single, boolean facebook) {
		StringBuffer sb = new StringBuffer();
		sb.append(TeamRenderer_ver_2_2.firstName(team.p1, facebook));
		if (!single && !(team.p1.id < 0 && team.p2.id < 0)) {
			sb.append(" & ").append(TeamRenderer_ver_2_2.firstName(team.p2, facebook));
		}
		return sb.toString();
	}

	public static final String SCORE_WIN_COLOR = "#ffffff";
	/**
	 * Wraps the text in a font tag of SCORE_WIN_COLOR, so "6" becomes "<font
	 * color='#ffffff'>6</font>".
	 */
	public static String wrapScoreWinnerHTML(String str) {
		return "<font color='" + SCORE_WIN_COLOR + "'>" + str + "</font>";
	}
	
	/**
	 * Same wrapping as wrapScoreWinnerHTML, but with a color chosen by the caller.
	 */
	public static String wrapWinnerHTML(String str, String color) {
		return "<font color='" + color + "'>" + str + "</font>";
	}
	
}
