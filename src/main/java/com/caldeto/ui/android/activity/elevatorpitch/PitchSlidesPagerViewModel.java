/*
 * Holds a fixed list of steps, each a list of slides, and renders the slides of the current step
 * to bitmaps that observers get through getCurrent. The index starts at -1, so nothing is rendered
 * until the first next() moves it to 0. The mediator listens to the index and, for each valid
 * value, maps every slide of that step through print and publishes the whole list at once. prev
 * and next keep the index within 0 to stepsTotal - 1. Bitmap slides are drawn from assets, and
 * score slides are drawn by the BitmapPrinter; both use the LED colour or brightness read from
 * preferences at render time.
 */
package com.caldeto.ui.android.activity.elevatorpitch;

import static java.util.Arrays.asList;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.caldeto.ui.android.activity.preferences.EditPreferencesActivity;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.AssetsBitmapLoader;
import com.caldeto.ui.android.activity.tracker.menu.blescoreboard.BitmapPrinter;
import com.caldeto.ui.android.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PitchSlidesPagerViewModel extends AndroidViewModel {


   private static final String TAG = LogUtils.logTag(PitchSlidesPagerViewModel.class);
   /**
    * Index of the step being shown, from -1 up to stepsTotal - 1; -1 means no step has been
    * selected yet.
    */
   private final MutableLiveData<Integer> currentIdx;
   /**
    * Bitmaps for every slide of the current step, in the step's order; it is recomputed only
    * through the source added in the constructor.
    */
   private final MediatorLiveData<List<Bitmap>> current;
   private final BitmapPrinter bitmapPrinter;
   private final AssetsBitmapLoader bitmapLoader;
   /**
    * Each entry is one step, and all slides of a step are rendered together; the order in which
    * the constructor adds entries is the order in which they are shown.
    */
   private final List<List<Slide>> steps = new ArrayList<>();

   /**
    * Set once from steps.size() after all steps are added, and used as the exclusive upper bound
    * for the index.
    */
   public final int stepsTotal;

   /**
    * A marker type with no methods; print picks the drawing by instanceof, so any new
    * implementation must get its own branch there or print throws.
    */
   public interface Slide {
   }

   /**
    * A slide loaded from an asset path; isColorized selects the LED colour paint instead of the
    * brightness paint.
    */
   public static class BitmapSlide implements Slide {

      private final String path;
      private final boolean isColorized;

      public BitmapSlide(String path, boolean isColorized) {
         this.path = path;
         this.isColorized = isColorized;
      }
   }

   /**
    * Drawn as text, so ScoreSlide(15, 0, ':') becomes "15:0".
    */
   public static class ScoreSlide implements Slide {
      private final int player1Score;
      private final int player2Score;
      private final char separator;

      public ScoreSlide(int player1Score, int player2Score, char separator) {
         this.player1Score = player1Score;
         this.player2Score = player2Score;
         this.separator = separator;
      }
   }

   /**
    * Has the same data as ScoreSlide, but print sends it to the printScore overload that takes the
    * two scores and the separator as separate values.
    */
   public static class EndScoreSlide extends ScoreSlide {
      public EndScoreSlide(int player1Score, int player2Score, char separator) {
         super(player1Score, player2Score, separator);
      }
   }


   public PitchSlidesPagerViewModel(Application application, BitmapPrinter bitmapPrinter, AssetsBitmapLoader bitmapLoader) {
      super(application);
      this.bitmapPrinter = bitmapPrinter;
      this.bitmapLoader = bitmapLoader;

      steps.add(asList(new BitmapSlide("blescoreboard/elevator.pitch.slides/01_tennis_cast.png", false)));

      steps.add(asList(
                      new BitmapSlide("blescoreboard/elevator.pitch.slides/02_ha.png", false)
              )
      );
      // A step with several slides: this third step (index 2) publishes seven bitmaps in one list.
      steps.add(asList(
              new BitmapSlide("blescoreboard/tennis.screens/heim_vs_gast.png", true),
              new ScoreSlide(0, 0, ':'),
              new ScoreSlide(15, 0, ':'),
              new ScoreSlide(30, 0, ':'),
              new ScoreSlide(40, 0, ':'),
              new BitmapSlide("blescoreboard/tennis.screens/game.png", true),
              new EndScoreSlide(1, 0, '-')
      ));
      steps.add(asList(
              new BitmapSlide("blescoreboard/elevator.pitch.slides/04_online.png",
                      false)));
      steps.add(asList(new BitmapSlide("blescoreboard/elevator.pitch.slides/05_499_jahr.png",
              false)));

      steps.add(asList(new BitmapSlide("blescoreboard/elevator.pitch.slides/06_gscheit.png",
              false)));
      steps.add(asList(new BitmapSlide("blescoreboard/elevator.pitch.slides/07_2023.png",
              false)));
      steps.add(asList(
              new BitmapSlide("blescoreboard/elevator.pitch.slides/08a_2027_basketball.png",
                      false),
              new BitmapSlide("blescoreboard/elevator.pitch.slides/08b_2027_soccer.png",
                      false),
              new BitmapSlide("blescoreboard/elevator.pitch.slides/08c_2027_volleyball.png",
                      false)));

      steps.add(asList(new BitmapSlide("blescoreboard/elevator.pitch.slides/01_tennis_cast.png",
              false)));

      steps.add(asList(new BitmapSlide("blescoreboard/elevator.pitch.slides/10_danke.png", false),
              new BitmapSlide("blescoreboard/elevator.pitch.slides/10_danke.png", false),
              new BitmapSlide("blescoreboard/elevator.pitch.slides/01_tennis_cast.png", false)));


      // Ten steps are added above, so stepsTotal is 10 and the valid indices are 0 to 9.
      stepsTotal = steps.size();

      currentIdx = new MutableLiveData<>(-1);
      current = new MediatorLiveData<>();
      // Render the slides of the selected step whenever the index changes
      current.addSource(currentIdx, index -> {
         // Skips the initial -1 and any out-of-range value, so current keeps its previous list, or
         // none.
         if (index >= 0 && index < stepsTotal) {
            // Rendering happens inside this callback, and each change of index reads the LED
            // settings again.
            current.postValue(steps.get(index).stream().map(this::print).collect(Collectors.toList()));
         }

      });
   }

   public LiveData<Integer> getCurrentIdx() {
      return currentIdx;
   }

   public LiveData<List<Bitmap>> getCurrent() {
      return current;
   }


   /**
    * Moves back only from index 1 or higher; at 0 or -1 nothing changes.
    */
   public void prev() {
      Integer idx = currentIdx.getValue();
      if (idx != null && idx > 0) {
         // postValue applies the new index on the main thread later, so getValue returns the old
         // index until then.
         this.currentIdx.postValue(idx - 1);
      }
   }

   /**
    * From -1 this moves to 0, which renders the first step; at stepsTotal - 1 (9) it stops.
    */
   public void next() {
      Integer idx = currentIdx.getValue();
      if (idx != null && idx < stepsTotal - 1) {
         this.currentIdx.postValue(idx + 1);
      }
   }

   /**
    * Reads the preference on every call, so a changed colour applies the next time a step is
    * rendered.
    */
   private int getLEDColor() {
      return EditPreferencesActivity.getLEDColor(getApplication().getApplicationContext()).forLED();
   }

   private float getLEDBrightness() {
      return EditPreferencesActivity.getLEDColor(getApplication().getApplicationContext()).getBrightness();
   }

   private Bitmap print(Slide slide) {
      final int ledColor = getLEDColor();
      final float ledBrightness = getLEDBrightness();
      if (slide instanceof BitmapSlide) {
         BitmapSlide bSlide = (BitmapSlide) slide;
         // Draws the asset at the origin of a new canvas bitmap, then returns the result of
         // removeOpacity on it.
         Bitmap bmp = BitmapPrinter.createBitmap();
         Canvas canvas = new Canvas(bmp);
         canvas.drawBitmap(bitmapLoader.load(bSlide.path), 0, 0, bSlide.isColorized ? BitmapPrinter.colorPaint(ledColor, true)
                 : BitmapPrinter.contrastBrightnessPaint(ledBrightness, ledBrightness));
         return BitmapPrinter.removeOpacity(bmp);
      } else if (slide instanceof EndScoreSlide) {
         PitchSlidesPagerViewModel.ScoreSlide scoreSlide = (ScoreSlide) slide;
         return bitmapPrinter.printScore(scoreSlide.player1Score, scoreSlide.player2Score, scoreSlide.separator, ledColor);
      } else if (slide instanceof ScoreSlide) {
         // For example, ScoreSlide(40, 0, ':') is formatted as "40:0" before it is drawn.
         return bitmapPrinter.printScore(String.format("%s%s%s", ((PitchSlidesPagerViewModel.ScoreSlide) slide).player1Score, ((PitchSlidesPagerViewModel.ScoreSlide) slide).separator, ((PitchSlidesPagerViewModel.ScoreSlide) slide).player2Score), ledColor);
      } else {
         throw new IllegalArgumentException("Unknown slide type: " + slide.getClass().getName());
      }
   }

}
