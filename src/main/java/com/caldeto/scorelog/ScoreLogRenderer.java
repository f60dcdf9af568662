/*
 * Builds the HTML fragments of a match score log from localized message templates filled in by
 * MessageFormat. The static templates are assembled once when the class loads. render walks a tree
 * of ScoreLogNode objects, writing each rendered node's header, then its children, then its
 * footer. The set, game, point and non-point methods produce those header, footer and line
 * strings. Every line is indented with non-breaking spaces, and each team name is shown as a
 * colored badge, team 1 in blue and team 2 in yellow.
 */
package com.caldeto.scorelog;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.caldeto.Messages;
import com.caldeto.enums.extras.point.HandType;
import com.caldeto.enums.extras.point.ShotSpin;
import com.caldeto.enums.extras.point.ShotType;
import com.caldeto.score.GameScore;
import com.caldeto.score.SetScore;
import com.caldeto.score.snapshot.GameScoreSnapshot;
import com.caldeto.score.snapshot.SetScoreSnapshot;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.tracking.events.match.MatchCancelEvent;
import com.caldeto.tracking.events.match.MatchCommentEvent;
import com.caldeto.tracking.events.match.MatchDelayEvent;
import com.caldeto.tracking.events.match.ScoreCorrectionEvent;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.ui.util.ScoreRenderer;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds only static templates and static methods, so callers never create an instance; all output
 * is HTML text meant for a view that renders markup.
 */
public class ScoreLogRenderer {

    /**
     * These are MessageFormat patterns rather than final text: their {n} slots are filled by the
     * render methods, so the slot numbers must stay in line with the arguments those methods pass.
     */
    static final String setHeader;
    static final String setFooterSetFinished;
    static final String setFooterSetInProgress;
    static final String gameHeader;
    static final String gameHeaderTieBreak;
    static final String gameFooterV1;
    static final String gameFooterV2;
    static final String eventTitle;
    static final String titleScoreCorrection;
    static final String textServerSelection;

    /**
     * Non-breaking spaces are used because HTML collapses runs of ordinary spaces, which would
     * remove the indentation; INDENT_x2 marks point and event lines one level deeper than game
     * lines.
     */
    private static final String INDENT = "\u00a0\u00a0";
    private static final String INDENT_x2 = INDENT + INDENT;

    /**
     * CSS hex colors (three or six digits) that are put straight into style attributes by
     * colorizeTeamName.
     */
    static final String COLOR_WHITE = "#fff";
    static final String COLOR_BLUE = "#85c1e9";
    static final String COLOR_YELLOW = "#f7dc6f";
    static final String COLOR_DARK_GREY = "#666";

    /**
     * Team 1 gets white text on blue and team 2 dark grey on yellow; both pairs are picked by the
     * isTeam1 flag in colorizeTeamName.
     */
    static final String COLOR_FG_TEAM1 = COLOR_WHITE;
    static final String COLOR_FG_TEAM2 = COLOR_DARK_GREY;

    static final String COLOR_BG_TEAM1 = COLOR_BLUE;
    static final String COLOR_BG_TEAM2 = COLOR_YELLOW;

    static {

        // Argument 0 is the one-based set number, used by whatever placeholder the localized set
        // label holds.
        setHeader = "<h3>" + Messages.getString("ScoreLogRenderer.Set_nr_X") + "</h3>";

        // The finished footer takes the set score as {1} and the winner's short name as {2}; the
        // in-progress footer has no winner slot and marks the score as current instead.
        setFooterSetFinished = "<h3><font color='#808080'>" + Messages.getString("ScoreLogRenderer.Set_nr_X") + ":</font>  {1} "
                + Messages.getString("ScoreLogRenderer.for") + " {2}</h3>";
        setFooterSetInProgress = "<h3><font color='#808080'>" + Messages.getString("ScoreLogRenderer.Set_nr_X") + ":</font>  {1} ("
                + Messages.getString("ScoreLogRenderer.current_score") + ")</h3>";

        // The tie-break header takes only the server's name and shows no game number or set score,
        // unlike gameHeader.
        gameHeaderTieBreak = INDENT + "<b>" +
                Messages.getString("ScoreLogRenderer.TIE-BREAK") + ", " +
                Messages.getString("ScoreLogRenderer.X_begins_to_serve")
                + "</b>" + INDENT +
                "<br/>";
        // {0} is the one-based game number, {1} the set score shown before the game, and {2} the
        // full serving line built by renderIsServing.
        gameHeader = INDENT +
                "<b><font color='#808080'>" + Messages.getString("ScoreLogRenderer.Game_nr_X") + ":</font>  {1}</b><br/>" +
                "{2}";
        // V1 names the game winner as argument 0; V2 is only blank spacer lines and is used
        // unformatted whenever no winner can be named.
        gameFooterV1 = INDENT +
                "<b>" + Messages.getString("ScoreLogRenderer.X_wins_the_game") + "</b><br/>" +
                INDENT +
                "<br/>";
        gameFooterV2 = INDENT +
                "<br/>" +
                INDENT +
                "<br/>";

        // MATCH

        eventTitle = INDENT_x2 + Messages.getString("ScoreLogRenderer.Match_was_postponed_by") + " <i>{0}</i>" +
                "<br/>";

        // EVENTS

        titleScoreCorrection = INDENT_x2 + Messages.getString("ScoreLogRenderer.Score_is_changed_to") + " <b>{0}</b>" +
                "<br/>";

        // Has no placeholders, so renderNonPoint returns it as is without formatting.
        textServerSelection = INDENT_x2 + Messages.getString("ScoreLogRenderer.Serving_sequence_is_changed") + ".<br/>";

    }

    /**
     * A non-null slot renders just that direct child of node, chosen by index; List.get throws if
     * the index is out of range. A null slot renders the whole tree under node.
     */
    public static String render(ScoreLogNode node, Integer slot) {

        ScoreLogNode nodeToRender;

        if (slot != null) {
            nodeToRender = node.children.get(slot);
        } else {
            nodeToRender = node;
        }

        return renderNode(nodeToRender);
    }

    /**
     * Depth-first, in child order; a node whose isRendered is false contributes nothing, and its
     * whole subtree is skipped even if children are marked rendered.
     */
    private static String renderNode(ScoreLogNode node) {

        StringBuilder builder = new StringBuilder();

        if (node.isRendered) {

            builder.append(node.header);

            for (ScoreLogNode child : node.children) {
                builder.append(renderNode(child));
            }

            builder.append(node.footer);
        }

        return builder.toString();
    }

    // ///////////////////////
    // // SET FORMATTING /////
    // ///////////////////////

    public static String renderSetHeader(SetScore set) {
        // The index in the match is zero-based, so the first set (index 0) is shown as number 1.
        return MessageFormat.format(setHeader, set.getSetIndexInMatch() + 1);
    }

    public static String renderSetFooter(SetScore set, String team1Short, String team2Short) {
        int setNumber = set.getSetIndexInMatch() + 1;
        // The score string is built once and shared by every branch below.
        String score = ScoreRenderer.render(set.getSnapshot(), true);

        // An incomplete set always gets the in-progress footer; a complete set with equal scores
        // also falls through to it in the last branch, because no winner can be named.
        if (!set.getSnapshot().isComplete) {
            return MessageFormat.format(setFooterSetInProgress, setNumber, score);
        } else if (set.scoreT1 > set.scoreT2) {
            return MessageFormat.format(setFooterSetFinished, setNumber, score, team1Short);
        } else if (set.scoreT2 > set.scoreT1) {
            return MessageFormat.format(setFooterSetFinished, setNumber, score, team2Short);
        } else {
            return MessageFormat.format(setFooterSetInProgress, setNumber, score);
        }
    }

    // ///////////////////////
    // // GAME FORMATTING /////
    // ///////////////////////

    public static String renderGameHeader(GameScore game, String server, String returner) {

        // Callers pass team 1's name as server and team 2's as returner; when team 2 started
        // serving, the two roles are swapped here so server holds the name actually serving.
        if (!game.isT1StartsToServe) {
            server = returner;
        }

        // special header for inset tie-break
        if (game.isTieBreak) {
            return MessageFormat.format(gameHeaderTieBreak, server);
        }

        // Zero-based index plus one, so the first game of a set is shown as game 1.
        int gameIndexInSet = game.getGameIndexInSet() + 1;

        // Reads the score before the game's last point and takes its latest set snapshot, falling
        // back to 0:0 when there is none. game.points must not be empty, since LinkedList.getLast
        // throws on an empty list.
        LinkedList<SetScoreSnapshot> setScoreSnapshot = game.points.getLast().scoreBefore.setScores;
        SetScoreSnapshot setScore = (setScoreSnapshot != null && !setScoreSnapshot.isEmpty()) ? setScoreSnapshot.getLast() : SetScoreSnapshot.ZERO_ZERO;

        String gameScoreStr = ScoreRenderer.render(setScore, true);

        return MessageFormat.format(gameHeader, gameIndexInSet, gameScoreStr,
                renderIsServing(server));

    }

    public static String renderGameFooter(GameScore game, String nick1, String nick2) {

        String result;

        // Only a complete game with unequal scores names a winner; an incomplete game, or a
        // complete one with equal scores, gets the blank V2 spacer.
        if (game.isComplete()) {
            if (game.scoreT1 > game.scoreT2) {
                result = MessageFormat.format(gameFooterV1, nick1);
            } else if (game.scoreT2 > game.scoreT1) {
                result = MessageFormat.format(gameFooterV1, nick2);
            } else {
                result = gameFooterV2;
            }
        } else {
            result = gameFooterV2;
        }

        return result;

    }

    private static String colorizeTeamName(String teamName, boolean isTeam1) {
        // An inline badge: {0} and {1} are the text and background colors and {2} the team name.
        String template = "<span style=\"color:{0};background-color:{1};border-radius:2px;padding:0 3px;\">{2}</span>";
        return MessageFormat.format(template, isTeam1 ? COLOR_FG_TEAM1 : COLOR_FG_TEAM2,
                isTeam1 ? COLOR_BG_TEAM1 : COLOR_BG_TEAM2,
                teamName);
    }

    // ///////////////////////
    // // POINT FORMATTING ///
    // ///////////////////////

    public static String renderPoint(Point point, String team1Short, String team2Short) {

        // Both badges are built once; the server and receiver badges are then chosen by t1serves,
        // so the same team always keeps the same colors whoever serves.
        String team1Colored = colorizeTeamName(team1Short, true);
        String team2Colored = colorizeTeamName(team2Short, false);
        String srvColored = point.t1serves ? team1Colored : team2Colored;
        String rcvColored = point.t1serves ? team2Colored : team1Colored;

        // Uses the game score after the point, taken from the last set snapshot, so the line shows
        // the score the point produced.
        GameScoreSnapshot gameScore = point.scoreAfter.setScores.getLast().gameScore;
        // The flag passed to renderFull is true in every tie-break and, otherwise, whenever team 1
        // serves, so the score order follows these two conditions.
        boolean swapOnRender = gameScore.isTieBreak || point.t1serves;

        boolean isDoublefault = point.isDoubleFault();
        String result;

        // A point not yet played shows only an ellipsis line, and none of the argument slots are
        // built.
        if (!point.isPlayed()) {
            result = INDENT_x2 + "...<br/>";
        } else {

            // Arguments fill the template's placeholders {0} to {7} by position; entries 0 to 3
            // are always added, and each result case below adds exactly four more (4 to 7).
            List<Object> args = Lists.newArrayList();

            // 0 (!!!)
            args.add(isFlagPoint(point) ? "(!!!)" : "");

            // 1 (!)

            args.add(point.breakPoint ? "(!)" : "");

            // 2 (0:40)

            args.add(ScoreRenderer.renderFull(gameScore, swapOnRender));

            // 3 (*)

            args.add(point.isSecondServe() ? "<b>•</b>" : "");

            // The last service result comes first: an ace or a fault decides the line on its own,
            // and only other service results look at pointResult.
            switch (point.serviceResults.getLast()) {

                case ACE:

                    args.add("<b><font color='#94cf54'>• </font></b>"); // 4
                    args.add(srvColored); // 5
                    args.add(Messages.getString("ScoreLogRenderer.ace")); // 6
                    args.add(""); // 7

                    break;

                case FAULT:

                    // A plain first-serve fault leaves slots 4 to 6 empty, so the line shows only
                    // the flags, the score and any second-serve dot. A double fault adds a red
                    // bullet, the server's badge and the double-fault text.
                    args.add(!isDoublefault ? "" : "<b><font color='#cf5454'>• </font></b>"); // 4
                    args.add(!isDoublefault ? "" : srvColored); // 5
                    args.add(!isDoublefault ? "" : Messages.getString("ScoreLogRenderer.double_fault")); // 6

                    args.add(""); // 7


                    break;

                default:

                    switch (point.pointResult) {

                        case SERVER_WINNER:

                            // A green bullet marks a won point and a red one an error; slot 5 is
                            // the badge of the team credited with the result.
                            args.add("<b><font color='#94cf54'>• </font></b>"); // 4
                            args.add(srvColored); // 5
                            args.add(extractWinnerInfo(point)); // 6
                            args.add(extractExtraInfo(point)); // 7

                            break;

                        case SERVER_WON_UNKNOWN:

                            args.add("<b><font color='#94cf54'>• </font></b>"); // 4
                            args.add(srvColored); // 5
                            // When the manner of winning is unknown, the shot details move up to
                            // slot 6 and slot 7 is left empty, so no winner or error label is
                            // shown.
                            args.add(extractExtraInfo(point)); // 6
                            args.add(""); // 7

                            break;

                        case SERVER_ERROR:

                            args.add("<b><font color='#cf5454'>• </font></b>"); // 4
                            args.add(srvColored); // 5
                            args.add(extractErrorInfo(point)); // 6
                            args.add(extractExtraInfo(point)); // 7

                            break;

                        case RETURNER_WINNER:

                            args.add("<b><font color='#94cf54'>• </font></b>"); // 4
                            args.add(rcvColored); // 5
                            args.add(extractWinnerInfo(point)); // 6
                            args.add(extractExtraInfo(point)); // 7

                            break;

                        case RETURNER_WON_UNKNOWN:

                            args.add("<b><font color='#94cf54'>• </font></b>"); // 4
                            args.add(rcvColored); // 5
                            args.add(extractExtraInfo(point)); // 6
                            args.add(""); // 7

                            break;

                        case RETURNER_ERROR:

                            args.add("<b><font color='#cf5454'>• </font></b>"); // 4
                            args.add(rcvColored); // 5
                            args.add(extractErrorInfo(point)); // 6
                            args.add(extractExtraInfo(point)); // 7

                            break;

                        default:
                            break;
                    }

                    break;
            }

            // Shared line layout: flags, score, second-serve dot, bullet, team badge, result text
            // and shot details.
            result = INDENT_x2 + "{0} {1}{2} {3}{4}{5} {6}{7}<br/>";
            result = MessageFormat.format(result, args.toArray());
        }

        return result;

    }

    private static String extractErrorInfo(Point point) {
        String result;
        // Both values are stored as Booleans in the point's extra info; null means the detail was
        // not recorded.
        Boolean returner = (Boolean) point.getPointResultExtraInfo(ExtraEventInfoKey.ON_SERVICE_RETURN);
        Boolean forcedError = (Boolean) point.getPointResultExtraInfo(ExtraEventInfoKey.ERROR_FORCED);

        // For example, a return error with ERROR_FORCED true reads as a forced return error, and
        // with ERROR_FORCED missing as a plain return error; a non-return error with ERROR_FORCED
        // missing yields an empty string.
        if (returner != null && returner) {
            if (forcedError != null) {
                if (forcedError) {
                    result = Messages.getString("ScoreLogRenderer.forced_return_error");
                } else {
                    result = Messages.getString("ScoreLogRenderer.unforced_return_error");
                }
            } else {
                result = Messages.getString("ScoreLogRenderer.return_error");
            }
        } else {

            if (forcedError != null) {
                if (forcedError) {
                    result = Messages.getString("ScoreLogRenderer.forced_error");
                } else {
                    result = Messages.getString("ScoreLogRenderer.unforced_error");
                }
            } else {
                result = "";
            }

        }
        return result;
    }

    /**
     * Gives the return-winner label only when ON_SERVICE_RETURN is recorded as true; a missing or
     * false value gives the plain winner label.
     */
    private static String extractWinnerInfo(Point point) {
        String result;

        Boolean returner = (Boolean) point.getPointResultExtraInfo(ExtraEventInfoKey.ON_SERVICE_RETURN);

        if (returner != null && returner) {
            result = Messages.getString("ScoreLogRenderer.return_winner");
        } else {
            result = Messages.getString("ScoreLogRenderer.winner");
        }

        return result;
    }

    private static String extractExtraInfo(Point point) {
        StringBuilder extra = new StringBuilder();

        // The team that decided the point selects which team's shot keys are read, T1_* or T2_*.
        boolean isT1 = point.t1definedResult();

        // Each recorded attribute adds a bold-dot separator and its label, in the order shot type,
        // spin, hand; values without a case here add nothing.
        ShotType type = (ShotType) point.getPointResultExtraInfo(isT1 ? ExtraEventInfoKey.T1_SHOT_TYPE : ExtraEventInfoKey.T2_SHOT_TYPE);
        if (type != null) {
            switch (type) {
                case DROP_SHOT:
                    extra.append(" <b>•</b> ");
                    extra.append(Messages.getString("ScoreLogRenderer.drop-shot"));
                    break;
                case LOB:
                    extra.append(" <b>•</b> ");
                    extra.append(Messages.getString("ScoreLogRenderer.lob"));
                    break;
                case SMASH:
                    extra.append(" <b>•</b> ");
                    extra.append(Messages.getString("ScoreLogRenderer.smash"));
                    break;
                case VOLLEY:
                    extra.append(" <b>•</b> ");
                    extra.append(Messages.getString("ScoreLogRenderer.volley"));
                    break;
                default:
                    break;
            }
        }

        ShotSpin spin = (ShotSpin) point.getPointResultExtraInfo(isT1 ? ExtraEventInfoKey.T1_SHOT_SPIN : ExtraEventInfoKey.T2_SHOT_SPIN);
        if (spin != null) {
            switch (spin) {
                case TOP_SPIN:
                    extra.append(" <b>•</b> ");
                    extra.append(Messages.getString("ScoreLogRenderer.top-spin"));
                    break;
                case FLAT:
                    extra.append(" <b>•</b> ");
                    extra.append(Messages.getString("ScoreLogRenderer.flat"));
                    break;
                case SLICE:
                    extra.append(" <b>•</b> ");
                    extra.append(Messages.getString("ScoreLogRenderer.slice"));
                    break;
                default:
                    break;
            }
        }

        HandType hand = (HandType) point.getPointResultExtraInfo(isT1 ? ExtraEventInfoKey.T1_SHOT_HAND : ExtraEventInfoKey.T2_SHOT_HAND);
        if (hand != null) {
            switch (hand) {
                case FOREHAND:
                    extra.append(" <b>•</b> ");
                    extra.append(Messages.getString("ScoreLogRenderer.FH"));
                    break;
                case BACKHAND:
                    extra.append(" <b>•</b> ");
                    extra.append(Messages.getString("ScoreLogRenderer.BH"));
                    break;

                default:
                    break;
            }
        }

        // The rally length is added only above one shot; for example, 5 adds a separator and "5
        // shots". This text is built with String.format, not taken from Messages.
        Integer rallyLength = (Integer) point.getPointResultExtraInfo(ExtraEventInfoKey.RALLY_LENGTH);
        if (rallyLength != null && rallyLength > 1) {
            extra.append(" <b>•</b> ");
            extra.append(String.format("%d shots", rallyLength));
        }

        return extra.toString();
    }

    /**
     * A point is flagged when its first event carries FAVORITE set to true; a missing key defaults
     * to false, and null or empty events give false.
     */
    private static boolean isFlagPoint(Point point) {
        if (point.events == null || point.events.isEmpty()) {
            return false;
        }

        return point.events.getFirst().extraInfo.getInfo(ExtraEventInfoKey.FAVORITE, Boolean.FALSE).booleanValue();
    }

    // ///////////////////////
    // // EVENT FORMATTING ///
    // ///////////////////////

    public static String renderNonPoint(AbstractTennisEvent event, String team1Short, String team2Short) {

        // Dispatches on the event's runtime class; any event type not listed here renders as an
        // empty string and adds no line.
        String result;

        if (event instanceof MatchCancelEvent) {
            result = renderMatchAbandon((MatchCancelEvent) event, team1Short, team2Short);
        } else if (event instanceof MatchCommentEvent) {
            result = renderMatchComment((MatchCommentEvent) event);
        } else if (event instanceof MatchDelayEvent) {
            result = renderMatchPostpone((MatchDelayEvent) event);
        } else if (event instanceof ScoreCorrectionEvent) {
            result = renderScoreCorrection((ScoreCorrectionEvent) event);
        } else if (event instanceof ServerSelectionEvent) {
            result = textServerSelection;
        } else {
            result = "";
        }

        return result;
    }

    // // MATCH /////

    private static String renderMatchAbandon(MatchCancelEvent event, String team1Short, String team2Short) {

        // A null or empty reason is replaced by the localized unknown-reason text before
        // formatting.
        String reason = !Strings.isNullOrEmpty(event.reason) ? event.reason : Messages.getString("ScoreLogRenderer.unknown_reason");
        String result = Messages.getString("ScoreLogRenderer.Match_was_abandoned_by");
        result = MessageFormat.format(result + " <i>{0}</i>", reason);
        String finalResult;

        // T1_WON and T2_WON name the winning team; any other match result, null aside, is shown as
        // a draw.
        switch (event.matchResult) {
            case T1_WON:
                finalResult = result + "<br/><b>" + MessageFormat.format(Messages.getString("ScoreLogRenderer.X_wins_the_match"), team1Short) + "</b><br/>";
                break;
            case T2_WON:
                finalResult = result + "<br/><b>" + MessageFormat.format(Messages.getString("ScoreLogRenderer.X_wins_the_match"), team2Short) + "</b><br/>";
                break;
            default:
                finalResult = result + " <br/><b>" + Messages.getString("ScoreLogRenderer.Draw") + "</b><br/>";
                break;
        }

        // The double indent is added once at the front, so the abandon text and the outcome line
        // that follows share one prefix.
        return INDENT_x2 + finalResult;
    }

    private static String renderMatchComment(MatchCommentEvent event) {

        // A null or empty comment yields no output at all rather than an empty italic line.
        if (!Strings.isNullOrEmpty(event.comment)) {
            return MessageFormat.format(INDENT_x2 + "<i>{0}</i><br/>", event.comment);
        } else {
            return "";
        }
    }

    private static String renderMatchPostpone(MatchDelayEvent event) {

        String reason = !Strings.isNullOrEmpty(event.reason) ? event.reason : Messages.getString("ScoreLogRenderer.unknown_reason");
        // eventTitle is the postponement template, and the reason fills its italic {0} slot.
        return MessageFormat.format(eventTitle, reason);
    }

    // // SCORE CORRECTION /////

    private static String renderScoreCorrection(ScoreCorrectionEvent event) {

        // The snapshot is rendered with the one-argument ScoreRenderer.render and put in bold in
        // slot {0}.
        return MessageFormat.format(titleScoreCorrection, ScoreRenderer.render(event.snapshot));
    }

    /**
     * The server name fills argument 0 of the localized serving message; renderGameHeader uses
     * this for the {2} slot of gameHeader.
     */
    public static String renderIsServing(String serverName) {
        return INDENT_x2 + "<b>"
                + MessageFormat.format(Messages.getString("ScoreLogRenderer.X_is_serving"), serverName)
                + " </b><br/>";
    }

}
