/*
 * Turns a match score into a display tree: a root holding one node per set, each holding one node
 * per game, each holding point lines and the non-point events found between points in the linked
 * event chain. Set and game nodes carry rendered header and footer text, and team names come once
 * from the unique-name renderer.
 */
package com.caldeto.scorelog;

import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.caldeto.MatchInfoTracking;
import com.caldeto.score.GameScore;
import com.caldeto.score.MatchScore;
import com.caldeto.score.SetScore;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.match.ServerSelectionEvent;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;
import com.caldeto.ui.util.TeamRenderer;

import java.util.AbstractCollection;

import net.zalvanor.common.StringPair;

public class ScoreLogModelFactory {

  public static ScoreLogNode createScoreLogModel(MatchScore score, MatchInfoTracking info) {
    StringPair names = TeamRenderer.uniqueTeamNames(info);
    String name1 = names.first;
    String name2 = names.second;

    ScoreLogNode root = new ScoreLogNode();
    for (SetScore setScore : score.getCurrentSets()) {
      String header = ScoreLogRenderer.renderSetHeader(setScore);
      String footer = ScoreLogRenderer.renderSetFooter(setScore, name1, name2);
      ScoreLogNode setNode = new ScoreLogNode(header, footer);

      for (GameScore gameScore : setScore.gameScores) {
        header = ScoreLogRenderer.renderGameHeader(gameScore, name1, name2);
        footer = ScoreLogRenderer.renderGameFooter(gameScore, name1, name2);
        ScoreLogNode gameNode = new ScoreLogNode(header, footer);

        // Server of the previous rendered point in this game; null for the first, so a game's
        // first point never gets a serving prefix.
        Boolean serverOfLast = null;
        for (Point point : gameScore.points) {
          // Is point configured?
          if (point.scoreAfter == null)
            continue;

          // Render point data
          String text = ScoreLogRenderer.renderPoint(point, name1, name2);
          // Prefixes the point text with the new server's name when it differs from the previous
          // point's server.
          if (serverOfLast != null && point.t1serves != serverOfLast) {
            String who = point.t1serves ? name1 : name2;
            text = ScoreLogRenderer.renderIsServing(who) + text;
          }
          ScoreLogNode scoreLogNode = new ScoreLogNode(text);
          serverOfLast = point.t1serves;
          // Before the first set: prepend the non-point events preceding this point
          if (((AbstractCollection) MoreObjects.firstNonNull(point.scoreBefore.setScores,
              ImmutableList.of())).isEmpty()) {
            // Walks backward from the point's first event until the previous point event or the
            // chain start, adding each at the front so they read in time order.
            AbstractTennisEvent prevEvent = point.events.getFirst().previous;
            AbstractTennisEvent lastEvent = null;
            while (prevEvent != null && !(prevEvent instanceof AbstractTennisPointEvent)) {
              ScoreLogNode node = new ScoreLogNode(ScoreLogRenderer.renderNonPoint(prevEvent, name1, name2));
              gameNode.children.addFirst(node);
              lastEvent = prevEvent;
              prevEvent = prevEvent.previous;
            }
            // lastEvent is the earliest event found and now the first child, so a leading server
            // selection stays in the tree but is marked not to render.
            if (lastEvent instanceof ServerSelectionEvent) {
              gameNode.children.getFirst().isRendered = false;
            }
          }
          gameNode.children.addLast(scoreLogNode);

          // Appends the events after the point's last event, up to the next point event, in their
          // original order.
          AbstractTennisEvent nextEvent = point.events.getLast().next;
          while (nextEvent != null && !(nextEvent instanceof AbstractTennisPointEvent)) {
            ScoreLogNode node = new ScoreLogNode(ScoreLogRenderer.renderNonPoint(nextEvent, name1, name2));
            gameNode.children.addLast(node);
            nextEvent = nextEvent.next;
          }
        }
        setNode.children.addLast(gameNode);
      }
      root.children.addLast(setNode);
    }
    return root;
  }
}
