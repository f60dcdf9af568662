/*
 * Builds a fixed-order text line for a hardware scoreboard. The first team's row comes first, then
 * the second team's: three set columns, a serve marker and a game field. Set columns default to a
 * single space. Game fields take ScoreRenderer's game call, padded to two characters, with
 * advantage shown as "AD". A third set that is a match tie-break is not shown as a set column;
 * once the match is finished, its points go into the game fields instead.
 */
package com.caldeto.ui.util;

import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.score.snapshot.SetScoreSnapshot;

public class ScoreRendererRemoteHardware {

    public static String render(MatchScoreSnapshot snapshot, Boolean serveFirst) {
        String set1t1 =" ", set1t2=" "; 
        String set2t1=" ", set2t2 = " ", set3t1=" ", set3t2 = " ";
        String game1=" ", game2=" ";
        
        String s1Indicator = " ";
        String s2Indicator = " ";
        // A null snapshot leaves every field blank, each game field a single space, and no serve
        // marker.
        if (snapshot != null) {
            game1 = " 0";
            game2 = " 0";
            if (snapshot.setScores!=null) {
                int size = snapshot.setScores.size();
                if (size>0) {
                    SetScoreSnapshot setScoreSnapshot = snapshot.setScores.get(0);
                    set1t1 = String.valueOf(setScoreSnapshot.scoreT1);
                    set1t2 = String.valueOf(setScoreSnapshot.scoreT2);
                    
                } else {
                    // A present but empty set list shows "0" in the first set column.
                    set1t1 = "0";
                    set1t2 = "0";
                }
                
                if (snapshot.setScores.size()>1) {
                    SetScoreSnapshot setScoreSnapshot = snapshot.setScores.get(1);
                    set2t1 = String.valueOf(setScoreSnapshot.scoreT1);
                    set2t2 = String.valueOf(setScoreSnapshot.scoreT2);
                }
                
                // kept only when the third set is a match tie-break
                SetScoreSnapshot currentSet = null;
                if (snapshot.setScores.size()>2) {
                    SetScoreSnapshot thirdSet = snapshot.setScores.get(2);
                    if (!thirdSet.isMatchTieBreak ) {
                        set3t1 = String.valueOf(thirdSet.scoreT1);
                        set3t2 = String.valueOf(thirdSet.scoreT2);
                    } else {
                        currentSet = thirdSet;
                    }
                }
                
                // With no running game the game fields keep " 0", unless the match is finished, in
                // which case they are replaced below.
                if (snapshot.gameScore==null || snapshot.gameScore.isComplete) {
                    // a finished match shows the final match tie-break score, if any
                    if (snapshot.isMatchFinished()) {
                        if (currentSet!=null && currentSet.gameScore!=null) {
                            // A finished match decided by a third-set match tie-break shows that
                            // tie-break's final points.
                            game1 = adjustForHardware(ScoreRenderer.render(currentSet.gameScore,true));
                            game2 = adjustForHardware(ScoreRenderer.render(currentSet.gameScore,false));
                        } else {
                            game1 = "  ";
                            game2 = "  ";
                        }
                    }
                    
                } else {
                    game1 = adjustForHardware(ScoreRenderer.render(snapshot.gameScore,true));
                    game2 = adjustForHardware(ScoreRenderer.render(snapshot.gameScore,false));
                }

            }

        }
        
        
        // The serve marker needs both a known server and an unfinished match.
        if (serveFirst != null && snapshot != null && !snapshot.isMatchFinished()) {
            s1Indicator = serveFirst ? "*" : " ";
            s2Indicator = serveFirst ? " " : "*";
        } 
        
        // For example, sets 6-4 and 2-1 with team one serving at 30-15 produce "62 *3041  15".
        return set1t1+set2t1+set3t1+s1Indicator+game1+set1t2+set2t2+set3t2+s2Indicator+game2;
    }

    
    private static String adjustForHardware(String score) {
        if (ScoreRenderer.ADVANTAGE.equalsIgnoreCase(score)) {
            return "AD";
        }
        // Single-character calls such as "0" or "+" are padded with a leading space to fill two
        // columns.
        return score.length() == 1 ? " " + score : score;
    }
    
}
