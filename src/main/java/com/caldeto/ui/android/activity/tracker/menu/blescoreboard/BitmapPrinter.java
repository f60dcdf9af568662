/*
 * Renders match scores into 32x16 bitmaps built from glyph tables. The constructor cuts three
 * glyph sizes out of asset images through CharTableParser and loads a cup icon; print turns a
 * MatchScoreSnapshot into a fixed-layout score string and draws either two big set numbers or two
 * lines of small glyphs, while the printScore overloads draw big or medium numbers directly. Every
 * glyph is drawn through a color-filtered Paint that tints it, and each result passes through
 * removeOpacity before it is returned.
 */
package com.caldeto.ui.android.activity.tracker.menu.blescoreboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import androidx.arch.core.util.Function;

import com.caldeto.enums.MatchResult;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.ui.android.util.LogUtils;
import com.caldeto.ui.util.ScoreRendererRemoteHardware;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public class BitmapPrinter {

    @SuppressWarnings("unused")
    private static final String TAG = LogUtils.logTag(BitmapPrinter.class);

    private static final int BITMAP_HEIGHT = 16;
    private static final int BITMAP_WIDTH = 32;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * In a ColorMatrix each row yields one channel as a weighted sum of R, G, B and A plus an
     * offset, so these rows give 255 minus each color channel and leave alpha unchanged.
     */
    private static final float[] INVERSION_MATRIX = {
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0
    };

    private final Bitmap smallCupBitmap;

    private final Map<Character, Bitmap> bigCharBitmaps;
    private final Map<Character, Bitmap> mediumCharBitmaps;
    private final Map<Character, Bitmap> smallCharBitmaps;

    /**
     * Each table is sliced left to right in the order of its character string, so that string must
     * match the glyph order in the image; the last argument is the pixel gap between glyphs. Big
     * and medium glyphs are 16 rows tall, small ones 7.
     */
    public BitmapPrinter(final CharTableParser charTableParser, final AssetsBitmapLoader assetsBitmapLoader) {
        this.bigCharBitmaps = charTableParser.parse("blescoreboard/chartables/15x16.png",
                CharTableParser.descriptors("0123456789:-", getWidthGetter(15), (c) -> 16), 0);
        this.mediumCharBitmaps = charTableParser.parse("blescoreboard/chartables/6x14.png",
                CharTableParser.descriptors("0123456789:AD-", getWidthGetter(6), (c) -> 16), 1);
        this.smallCharBitmaps = charTableParser.parse("blescoreboard/chartables/5x7.png",
                CharTableParser.descriptors("0123456789*AD", (c) -> c.equals('*') ? 4 : 5, (c) -> 7), 1);
        this.smallCupBitmap = assetsBitmapLoader.load("blescoreboard/chartables/5x7_cup.png");
    }

    private static Function<Character, Integer> getWidthGetter(final int width) {
        return (c) -> {
            if (c.equals(':')) {
                return 2;
            } else if (c.equals('-')) {
                return 4;
            } else {
                return width;
            }
        };
    }

    /**
     * The rendered string is read by fixed positions: with displayOnlySets a finished match takes
     * single digits at index 0 and 6, otherwise the trimmed fields at 4-5 and 10-11, and a
     * non-numeric field makes Integer.parseInt throw. Otherwise characters 0-5 form the top line
     * (row 0) and the rest the bottom line (row 9).
     */
    public Bitmap print(final MatchScoreSnapshot mss, final Boolean isMyTurn, final boolean displayOnlySets, final int color) {
        final String score = ScoreRendererRemoteHardware.render(mss, isMyTurn);
        final boolean matchFinished = mss.isMatchFinished();

        if (displayOnlySets) {
            final int set1Score;
            final int set2Score;
            if (matchFinished) {
                set1Score = Integer.parseInt(score.substring(0, 1));
                set2Score = Integer.parseInt(score.substring(6, 7));
            } else {
                set1Score = Integer.parseInt(score.substring(4, 6).trim());
                set2Score = Integer.parseInt(score.substring(10, 12).trim());
            }
            return printScore(set1Score, set2Score, ':', color);
        } else {
            final Paint scorePaint = colorPaint(color, true);

            final Bitmap bmp = createBitmap();

            final String om1 = score.substring(0, 6);
            final String om2 = score.substring(6);

            // The cup goes on the top row when the result is T1_WON and on the bottom row
            // otherwise; in a tie-break the point columns are still drawn and the cup sits at x=17
            // instead of 18.
            if (matchFinished) {
                if (mss.gameScore.isTieBreak) {
                    printSmallLine(bmp, 0, om1, scorePaint);
                    printSmallLine(bmp, 9, om2, scorePaint);
                    printCup(bmp, 17, mss.matchResult == MatchResult.T1_WON);

                } else {
                    printSmallSetScore(bmp, 0, om1, scorePaint);
                    printSmallSetScore(bmp, 9, om2, scorePaint);
                    printCup(bmp, 18, mss.matchResult == MatchResult.T1_WON);
                }
            } else {
                printSmallLine(bmp, 0, om1, scorePaint);
                printSmallLine(bmp, 9, om2, scorePaint);
            }

            return removeOpacity(bmp);
        }
    }

    private void printCup(final Bitmap bmp, final int xOffset, final boolean isOurCup) {
        final Canvas canvas = new Canvas(bmp);
        canvas.drawBitmap(bmp, 0, 0, null);
        canvas.drawBitmap(smallCupBitmap, xOffset, isOurCup ? 0 : 9, null);
    }

    /**
     * Only the last digit of each score is drawn, and a score above 9 draws it with the inverted
     * paint, so 12 shows an inverted '2'. With ':' the line is 15+2+15=32 pixels from x=0; with
     * '-' it is 15+4+15=34 pixels from x=-1, so one column at each edge falls outside the bitmap.
     */
    public Bitmap printScore(final int score1, final int score2, final char spacer, final int color) {
        final Bitmap bmp = createBitmap();
        final Canvas canvas = new Canvas(bmp);

        final Map<Character, Bitmap> numbers = this.bigCharBitmaps;
        final Paint colorPaint = colorPaint(color, true);
        final Paint lastDigitColorPaint = colorPaint(color, false);

        printLine(numbers, canvas, spacer == '-' ? -1 : 0, 0,
                new char[]{getLastDigit(score1), spacer, getLastDigit(score2)},
                new Paint[]{score1 > 9 ? lastDigitColorPaint : colorPaint, colorPaint, score2 > 9 ? lastDigitColorPaint : colorPaint}, 0);

        return removeOpacity(bmp);
    }

    /**
     * For "5:30" the drawn text is " 5:30", and with 6-wide digits, a 2-wide colon and 1-pixel
     * spacing the glyphs start at x=1, 8, 15, 18 and 25, the leading space taking the width of '0'
     * without drawing. Text with nothing after the spacer leaves score[1] absent and throws
     * ArrayIndexOutOfBoundsException.
     */
    public Bitmap printScore(final String scoreString, final int color) {
        final String spacer;

        final int charXOffset;
        if (scoreString.contains(":")) {
            spacer = ":";
            charXOffset = 1;
        } else if (scoreString.contains("-")) {
            spacer = "-";
            charXOffset = 0;
        } else {
            throw new IllegalArgumentException(String.format("Score \"%s\" must contain ':' or '-'", scoreString));
        }

        final String[] score = scoreString.split(spacer);

        final Bitmap bmp = createBitmap();
        final Map<Character, Bitmap> numbers = this.mediumCharBitmaps;
        final Canvas canvas = new Canvas(bmp);
        final Paint scorePaint = colorPaint(color, true);

        printLine(numbers,
                canvas,
                charXOffset, 0,
                String.format("%s%s%s", normalizeScorePart(score[0], true), spacer, normalizeScorePart(score[1], false)).toCharArray(),
                scorePaint, 1);
        return removeOpacity(bmp);
    }

    /**
     * After the set columns, the two characters at index 4-5 are drawn as points from x=22 with no
     * spacing; they stay as they are except "AD", which becomes "A" followed by a space.
     */
    private void printSmallLine(final Bitmap bmp, final int yOffset, final String set, final Paint paint) {
        printSmallSetScore(bmp, yOffset, set, paint);

        final Paint pointsPaint = paint;
        final Canvas canvas = new Canvas(bmp);
        printLine(smallCharBitmaps, canvas, 22,
                yOffset, normalizeScorePart(set.substring(4, 6), false).toCharArray(), pointsPaint, 0);
    }

    /**
     * With four 5-wide small glyphs and 1-pixel spacing the set characters start at x=0, 6, 12 and
     * 18.
     */
    private void printSmallSetScore(final Bitmap bmp, final int yOffset, final String setScore, final Paint paint) {
        final Canvas canvas = new Canvas(bmp);
        printLine(smallCharBitmaps, canvas, 0,
                yOffset, setScore.substring(0, 4).toCharArray(), paint, 1);
    }

    /**
     * Each character advances the pen by its glyph width plus spacing and uses the paint at the
     * same index, so paint must be at least as long as charArray.
     */
    private void printLine(final Map<Character, Bitmap> chars, final Canvas canvas, int offsetX, final int offsetY, final char[] charArray, final Paint[] paint, final int spacing) {
        for (int i = 0; i < charArray.length; i++) {
            char c = charArray[i];
            offsetX += printChar(chars, canvas, c, offsetX, offsetY, paint[i]) + spacing;
        }
    }

    private void printLine(final Map<Character, Bitmap> chars, final Canvas canvas, final int offsetX, final int offsetY, final char[] charArray, final Paint paint, final int spacing) {
        printLine(chars, canvas, offsetX, offsetY, charArray, Collections.nCopies(charArray.length, paint).toArray(new Paint[charArray.length]), spacing);
    }

    public static Bitmap createBitmap() {
        return Bitmap.createBitmap(BITMAP_WIDTH, BITMAP_HEIGHT, BITMAP_CONFIG);
    }

    /**
     * A space advances by the width of '0' without drawing; any other character missing from the
     * table throws NullPointerException naming it. Returns the width consumed.
     */
    private static int printChar(final Map<Character, Bitmap> chars, final Canvas canvas, final char c, final int xOffset, final int yOffset, final Paint paint) {
        if (c == ' ') {
            final Bitmap spaceBitmap = chars.get('0');
            Objects.requireNonNull(spaceBitmap);
            return spaceBitmap.getWidth();
        } else {
            final Bitmap numberBitmap = chars.get(c);
            Objects.requireNonNull(numberBitmap, String.format("No bitmap for '%c'", c));
            canvas.drawBitmap(numberBitmap, xOffset, yOffset, paint);
            return numberBitmap.getWidth();
        }
    }

    private static char getLastDigit(int number) {
        final String score = String.valueOf(number);
        return score.charAt(score.length() - 1);
    }

    /**
     * A one-character result gets a space before or after so it fills two slots: "5" becomes " 5"
     * on the left side and "5 " on the right.
     */
    private static String normalizeScorePart(final String scorePart, final boolean addSpaceBefore) {
        final String normalizedScorePart;
        if (scorePart.equals("AD")) {
            normalizedScorePart = "A";
        } else {
            normalizedScorePart = scorePart;
        }

        if (normalizedScorePart.length() > 1) {
            return normalizedScorePart;
        } else {
            return addSpaceBefore ? " " + normalizedScorePart : normalizedScorePart + " ";
        }
    }


    /**
     * setSaturation(0) gives every color row the same luminance weights, and scaling rows 0, 1 and
     * 2 by the red, green and blue fractions puts that luminance into each channel in proportion;
     * for pure red only the red output keeps it. With nonInverted false the inversion is
     * pre-concatenated, so source channels are inverted before tinting and a black pixel comes out
     * in the full tint color.
     */
    public static Paint colorPaint(final int color, final boolean nonInverted) {
        //colors are from 0 to 255, but we should finally paint from 0 to 1
        //TIP: values larger than 1 gives brighter colors
        float redUnit = (float) Color.red(color) / 255;
        float greenUnit = (float) Color.green(color) / 255;
        float blueUnit = (float) Color.blue(color) / 255;
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);

        float[] a = cm.getArray();
        for (int i = 0; i < 3; i++) {
            a[i] *= redUnit;
            a[i + 5] *= greenUnit;
            a[i + 10] *= blueUnit;
        }
        cm.set(a);
        if (!nonInverted) {
            cm.preConcat(new ColorMatrix(INVERSION_MATRIX));
        }

        final Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        return paint;
    }

    /**
     * Scales each color channel by contrast and adds brightness, clamped to 0..255: contrast 2 and
     * brightness -128 turn a channel value of 100 into 72.
     */
    public static Paint contrastBrightnessPaint(float contrast, float brightness) {
        Paint paint;

        ColorMatrix cm = new ColorMatrix(new float[]{
                contrast, 0, 0, 0, brightness,
                0, contrast, 0, 0, brightness,
                0, 0, contrast, 0, brightness,
                0, 0, 0, 1, 0});

        paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));

        return paint;
    }

    /**
     * Sets every pixel's alpha to 0xFF while keeping its color bits, in place on the same bitmap,
     * so pixels nothing was drawn on become opaque black.
     */
    public static Bitmap removeOpacity(final Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];

        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int x = 0; x < pixels.length; x++) {
            int color = pixels[x];
            pixels[x] = color | 0xFF000000;
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
