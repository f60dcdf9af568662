/*
 * Renders legacy scores as text. Games use tennis notation from the serving side. Sets render as
 * "a-b " with the larger number optionally wrapped in winner HTML. A match string lists its sets
 * in order and appends the running game while the last set is open. Server and receiver come from
 * the caller's flag on every call.
 */
package com.caldeto.score;

import com.caldeto.ui.util.TeamRenderer_ver_2_2;

@Deprecated
public class ScoreRenderer_ver_1_2 {
	
	public static final String WIN = "+";
	public static final String LOSS = "-";
	public static final String LOVE = "0";
	public static final String FIFTEEN = "15";
	public static final String THIRTY = "30";
	public static final String FOURTY = "40";
	/**
	 * Holds the same text as FOURTY, so the side behind in a deuce game still shows 40.
	 */
	public static final String DISADVANTAGE = "40";
	public static final String ADVANTAGE = "A";
	private static final String DASH = "-";
	private static final String COLON = ":";
	private static final String SPACE = " ";

	public final static String renderFull(final GameScore_ver_1_2 score, final boolean isT1StartsToServe) {
    	// Renders the serving side, then the other side by flipping the flag. For example, with T1
    	// serving at 2 points to 3, the result is "30:40".
    	return render(score, isT1StartsToServe) + COLON + render(score, !isT1StartsToServe);
	}

	public static final String render(final GameScore_ver_1_2 score, final boolean isT1StartsToServe) {
    	int server = isT1StartsToServe ? score.scoreT1 : score.scoreT2;
    	int receiver = isT1StartsToServe ? score.scoreT2 : score.scoreT1;
    	// Tie-breaks show the raw point count.
    	if(score.tieBreakConfig.isTieBreak()) {
    		return server + "";
		} else {
			switch(server) {
			// If the server has 2 or fewer points and the receiver passes 3, the receiver has won
			// the game, so the server shows "-".
			case 0: return receiver > 3 ? LOSS : LOVE;
	    	case 1: return receiver > 3 ? LOSS : FIFTEEN;
	    	case 2: return receiver > 3 ? LOSS : THIRTY;
	    	// At 3 points the server shows 40 against up to 4 opponent points, and "-" once the
	    	// receiver reaches 5.
	    	case 3: 
	    		if (receiver <= server) return FOURTY;
	    		if (receiver == 4) return FOURTY;
	    		return LOSS;
	    	// Past 3 points: level or one behind shows 40, one ahead shows A, further behind shows
	    	// "-", and two ahead shows "+". For example, 5-4 gives A and 6-4 gives "+".
	    	default: 
	    		if (receiver == server) return DISADVANTAGE;
	    		if (receiver == server + 1) return DISADVANTAGE;
	    		if (receiver == server - 1) return ADVANTAGE;
	    		if (receiver > server) return LOSS;
	    		return WIN;
	    	}
		}
    }

	@Deprecated
	public final static String render(final GameScore_ver_1_1 score, final boolean isT1StartsToServe) {
    	int server = isT1StartsToServe ? score.scoreT1 : score.scoreT2;
    	int receiver = isT1StartsToServe ? score.scoreT2 : score.scoreT1;
    	if(score.isTieBreak) {
    		return server + "";
		} else {
			switch(server) {
			case 0: return receiver > 3 ? LOSS : LOVE;
	    	case 1: return receiver > 3 ? LOSS : FIFTEEN;
	    	case 2: return receiver > 3 ? LOSS : THIRTY;
	    	case 3: 
	    		if (receiver <= server) return FOURTY;
	    		if (receiver == 4) return FOURTY;
	    		return LOSS;
	    	default: 
	    		if (receiver == server) return DISADVANTAGE;
	    		if (receiver == server + 1) return DISADVANTAGE;
	    		if (receiver == server - 1) return ADVANTAGE;
	    		if (receiver > server) return LOSS;
	    		return WIN;
	    	}
		}
    }
    
    public final static String render(final SetScore_ver_1_2 score, final boolean isT1StartsToServe, final boolean highlightWin) {
    	int server;
    	int receiver;
    	// A match tie-break set shows the tie-break points of its last game.
    	if(score.matchTieBreak) {
    		final GameScore_ver_1_2 matchTieBreak = score.gameScores.isEmpty() ? null : score.gameScores.get(score.gameScores.size()-1);
    		if (matchTieBreak == null) {
    			// With no game yet, the leader shows 7 and the other side 6, and a level set shows
    			// 6-6.
    			final int t1Games = score.scoreT1 > score.scoreT2 ? 7 : 6;
    			final int t2Games = score.scoreT2 > score.scoreT1 ? 7 : 6;
    			server = isT1StartsToServe ? t1Games : t2Games;
    			receiver = isT1StartsToServe ? t2Games : t1Games;
    		} else {
    			server = isT1StartsToServe ? matchTieBreak.scoreT1 : matchTieBreak.scoreT2;
    			receiver = isT1StartsToServe ? matchTieBreak.scoreT2 : matchTieBreak.scoreT1;
    		}
    	} else {
	    	server = isT1StartsToServe ? score.scoreT1 : score.scoreT2;
	    	receiver = isT1StartsToServe ? score.scoreT2 : score.scoreT1;	
    	}
    	// Only a strictly greater side gets wrapped. The trailing space separates consecutive
    	// sets.
    	return (highlightWin && server > receiver ? TeamRenderer_ver_2_2.wrapScoreWinnerHTML(server + "") : server) + DASH + (highlightWin && receiver > server ? TeamRenderer_ver_2_2.wrapScoreWinnerHTML(receiver + "") : receiver) + SPACE;
    }

    public final static String render(final MatchScore_ver_1_2 score, final boolean isT1StartsToServe, final boolean highlightWin) {
    	// A missing match renders as "0-0".
    	if (score == null) return "0-0";
    	StringBuilder builder = new StringBuilder();
    	SetScore_ver_1_2 current = null;
    	for(SetScore_ver_1_2 set : score.setsScores) {
    		current = set;
    		builder.append(ScoreRenderer_ver_1_2.render(set, isT1StartsToServe, highlightWin));
    	}
    	// The running game is added only while the last set is open and the game has a point. For
    	// example, sets 6-4 and 3-2 with the server up 1-0 give "6-4 3-2  15:0".
    	if(current != null && !current.complete)  {
    		final GameScore_ver_1_2 currentGameScore = current.getCurrentGameScore();
    		if (currentGameScore != null)
    			if (currentGameScore.scoreT1 > 0 || currentGameScore.scoreT2 > 0) {
    				builder.append(SPACE + ScoreRenderer_ver_1_2.renderFull(currentGameScore, isT1StartsToServe));
    			}
    	}
		return builder.toString();
    }
	
}
