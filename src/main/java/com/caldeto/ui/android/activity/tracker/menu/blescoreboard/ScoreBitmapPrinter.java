/*
 * Renders live match scores into bitmaps and feeds them, through an animation manager, to a
 * consumer of the score stream. start must run first: it creates the animation manager and
 * re-renders when the LED color preference changes. It also registers this object as a score
 * output of the tracking service and reports broadcast start and finish to analytics.
 * sendScoreInProgress stores the latest score info and redraws a single static frame.
 * animateScoreIncrement queues a sequence of GAME, SET or MATCH images and scores. Both paths
 * share lastSnapshot, which suppresses a repeat animation when the score has not changed.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.caldeto.MatchInfo;
import com.caldeto.enums.MatchResult;
import com.caldeto.enums.scoring.MatchType;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.remote.BasicScoreOutput;
import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity;
import com.caldeto.ui.android.service.TrackingService;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.ui.util.ScoreRenderer;

import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

public class ScoreBitmapPrinter implements BasicScoreOutput {

  private static final String TAG = LogUtils.logTag(ScoreBitmapPrinter.class);

  /**
   * Pause lengths in the sequences: the short one between title images, the long one after the
   * final frame.
   */
  private static final long ANIMATION_SHORT_MS = 2000;
  private static final long ANIMATION_LONG_MS = 5000;

  /**
   * Inputs of the last static score frame, kept so update can redraw it when the LED color
   * changes.
   */
  public static class MatchScoreInfo {
    private final MatchScoreSnapshot snapshot;
    private final Boolean t1Serves;
    private final MatchType matchType;
    private final boolean hideServiceIndicator;

    private MatchScoreInfo(MatchScoreSnapshot snapshot, Boolean t1Serves, MatchType matchType, boolean hideServiceIndicator) {
      this.snapshot = snapshot;
      this.t1Serves = t1Serves;
      this.matchType = matchType;
      this.hideServiceIndicator = hideServiceIndicator;
    }
  }

  @Inject AnalyticsService analyticsService;
  @Inject AssetsBitmapLoader bitmapLoader;
  @Inject BitmapPrinter bitmapPrinter;

  private final AppCompatActivity activity;
  /**
   * Null until sendScoreInProgress receives a snapshot; until then update draws nothing.
   */
  private MatchScoreInfo lastScoreInfo = null;
  /**
   * Snapshot last drawn by update, compared by animateScoreIncrement to skip animations for
   * unchanged game and set scores.
   */
  private MatchScoreSnapshot lastSnapshot;

  /**
   * Created in start; every use checks for null, so scores arriving before start are stored but
   * not drawn.
   */
  private BitmapAnimationManager animationManager;

  public ScoreBitmapPrinter(Activity activity) {
    this.activity = (AppCompatActivity) activity;
  }

  public void start(Consumer<Bitmap> outputStreamConsumer) {
    animationManager = new BitmapAnimationManager(activity, outputStreamConsumer);
    // Redraws the static frame in the new color whenever the LED color preference changes.
    EditPreferencesActivity.registerOnLEDColorUpdatedListener(activity, c -> update());

    TrackingService.connect(activity, new TrackingService.Listener() {
      @Override
      public void onConnect(TrackingService service) {
        service.addOutput(ScoreBitmapPrinter.this);
        analyticsService.broadcastStart(AnalyticsService.BroadcastMedium.TABLEAU);
      }

      @Override
      public void onDisconnect(TrackingService service) {
        service.removeOutput(ScoreBitmapPrinter.this);
        analyticsService.broadcastFinish(AnalyticsService.BroadcastMedium.TABLEAU);
      }
    });
  }

  private void update() {
    if (lastScoreInfo == null || animationManager == null) {
      return;
    }

    int color = getLEDColor();
    // Passes null as the server when the service indicator is to be hidden.
    Boolean t1Serves = lastScoreInfo.hideServiceIndicator ? null : lastScoreInfo.t1Serves;
    // Draws the score when the snapshot knows who serves now, and the greetings image otherwise,
    // as a one-frame sequence.
    animationManager.animate(animationManager.builder().add(lastScoreInfo.snapshot.t1ServesNow.isPresent() ?
            bitmapPrinter.print(lastScoreInfo.snapshot, t1Serves, lastScoreInfo.matchType == MatchType.TIE_BREAKS, color)
            : Image.GREETINGS.print(bitmapLoader, color)).build(), true);
    // Recording the drawn snapshot makes a following animateScoreIncrement with the same scores
    // return early.
    lastSnapshot = lastScoreInfo.snapshot;
  }

  /**
   * Example: game 30-15 changing to 40-15 in the same set animates, while 40-15 again with equal
   * last-set scores returns early. A null game score on either side skips this equality check.
   */
  @Override
  public void animateScoreIncrement(MatchScoreSnapshot snapshot) {
    // don't animate if the score has not changed
    if (lastSnapshot != null
            && lastSnapshot.gameScore != null && snapshot.gameScore != null
            && lastSnapshot.gameScore.scoreT1 == snapshot.gameScore.scoreT1
            && lastSnapshot.gameScore.scoreT2 == snapshot.gameScore.scoreT2
            && lastSnapshot.setScores.getLast().scoreT1 == snapshot.setScores.getLast().scoreT1
            && lastSnapshot.setScores.getLast().scoreT2 == snapshot.setScores.getLast().scoreT2) {
      return;
    }

    if (animationManager != null) {
      // stop the running animation
      animationManager.stopAnimation();

      // The false flag separates this sequence from the static frame, which update passes with
      // true.
      animationManager.animate(getAnimationRunnableList(
              animationManager.builder(), snapshot, getLEDColor()), false);
    }
  }

  @Override
  public void sendScoreInProgress(MatchInfo matchInfo, MatchScoreSnapshot snapshot, Boolean t1Serves, boolean clearAnimationQueue, boolean hideServiceIndicator) {
    // clearAnimationQueue lets the caller cut off a running increment animation before the new
    // static frame is queued.
    if (clearAnimationQueue && animationManager != null) {
      // stop the running animation
      animationManager.stopAnimation();
    }

    // A null snapshot keeps the previous score info and draws nothing; otherwise matchInfo must be
    // non-null, since its rule is read.
    if (snapshot != null) {
      lastScoreInfo = new MatchScoreInfo(snapshot, t1Serves, matchInfo.rule.matchType, hideServiceIndicator);
      update();
    }
  }


  private int getLEDColor() {
    // Read from preferences on each call, so a changed setting applies to the next frame built.
    return EditPreferencesActivity.getLEDColor(activity).forLED();
  }

  /**
   * builds the animation for the given snapshot.
   */
  private List<Runnable> getAnimationRunnableList(BitmapAnimationManager.AnimationBuilder animationBuilder, MatchScoreSnapshot snapshot, int color) {
    // Cases are tested in order: not started, match finished, last set complete, then the current
    // game. A finished match therefore shows GAME, SET, MATCH rather than the set score, and a
    // match that has not started leaves the builder empty.
    if (!snapshot.isMatchStarted()) {
      // nothing to show before the match has started
    } else if (snapshot.isMatchFinished()) {
      // match finished
      animationBuilder.add(Image.GAME.print(bitmapLoader, color))
                      .pause(ANIMATION_SHORT_MS)
                      .add(Image.SET.print(bitmapLoader, color))
                      .pause(ANIMATION_SHORT_MS)
                      .add(Image.MATCH.print(bitmapLoader, color))
                      .pause(ANIMATION_LONG_MS);
      Log.d(TAG, "GAME / SET / MATCH");
    } else if (snapshot.setScores.getLast().isComplete) {
      // set finished
      int score1 = snapshot.setScores.getLast().scoreT1;
      int score2 = snapshot.setScores.getLast().scoreT2;
      animationBuilder.add(Image.GAME.print(bitmapLoader, color))
                      .pause(ANIMATION_SHORT_MS)
                      .add(Image.SET.print(bitmapLoader, color))
                      .pause(ANIMATION_SHORT_MS)
                      .add(bitmapPrinter.printScore(score1, score2, '-', color))
                      .pause(ANIMATION_LONG_MS);
      Log.d(TAG, "GAME / SET");
      Log.d(TAG, String.format("SET SCORE: %d-%d (set finished)", score1, score2));
    } else {
      // A null game score adds nothing in this branch.
      if (snapshot.gameScore != null) {
        if (snapshot.gameScore.isComplete) {
          // Example: a game just won with the set at 4-3 gives the GAME image, a 2 s pause, "4-3",
          // then a 5 s pause.
          int score1 = snapshot.setScores.getLast().scoreT1;
          int score2 = snapshot.setScores.getLast().scoreT2;
          animationBuilder.add(Image.GAME.print(bitmapLoader, color))
                          .pause(ANIMATION_SHORT_MS)
                          .add(bitmapPrinter.printScore(score1, score2, '-', color))
                          .pause(ANIMATION_LONG_MS);
          Log.d(TAG, "GAME");
          Log.d(TAG, String.format("SET SCORE: %d-%d", score1, score2));
        } else if (snapshot.gameScore.isTieBreak) {
          // Tie-break points are shown with ':' to tell them from set games, which use '-'.
          int score1 = snapshot.gameScore.scoreT1;
          int score2 = snapshot.gameScore.scoreT2;
          animationBuilder.add(bitmapPrinter.printScore(score1, score2, ':', color)).pause(ANIMATION_LONG_MS);
          Log.d(TAG, String.format("IN-TIE-BREAK SCORE: %d:%d", score1, score2));
        } else {
          // A regular game is rendered as text, with false as the server when the snapshot does
          // not know who serves.
          String score = ScoreRenderer.renderFull(snapshot.gameScore, snapshot.t1ServesNow.or(false));
          animationBuilder.add(bitmapPrinter.printScore(score, color)).pause(ANIMATION_LONG_MS);
          Log.d(TAG, String.format("IN-GAME score: %s", score));
        }
      }
    }

    return animationBuilder.build();
  }

  @Override public void sendScoreMatchPostponed(MatchInfo matchInfo, MatchScoreSnapshot snapshot, String reason) {}

  @Override public void sendScoreMatchAbandoned(MatchInfo matchInfo, MatchScoreSnapshot snapshot, String reason, MatchResult result) {}

  /** full size images in assets */
  public enum Image {
    /**
     * Paths are loaded through AssetsBitmapLoader from the app's assets.
     */
    MATCH("blescoreboard/tennis.screens/match.png"), SET("blescoreboard/tennis.screens/set.png"),
    GAME("blescoreboard/tennis.screens/game.png"), GREETINGS("blescoreboard/tennis.screens/heim_vs_gast.png");

    private final String path;

    Image(String path) {
      this.path = path;
    }

    /**
     * Draws the asset onto a fresh bitmap sized by BitmapPrinter, tinted through a color paint,
     * then passes the result through removeOpacity.
     */
    public Bitmap print(AssetsBitmapLoader loader, int color) {
      Bitmap out = BitmapPrinter.createBitmap();
      Canvas canvas = new Canvas(out);
      Bitmap in = loader.load(path);
      canvas.drawBitmap(in, 0, 0, BitmapPrinter.colorPaint(color, true));

      return BitmapPrinter.removeOpacity(out);
    }
  };
}
