/*
 * Builds styled text for a TextView from an HTML-like string. The builder methods register text
 * rewriters (PreSpan) and tag handlers (TagMatcher). format then rewrites the string with each
 * PreSpan in registration order, applies String.format, parses the result with HtmlCompat and sets
 * it on the view. While parsing, each custom opening tag leaves a zero-length marker span at the
 * end of the output. The matching closing tag replaces the latest marker of that kind with the
 * matcher's real span, covering the text in between. Icons are drawn into bitmaps once per
 * resource and tint choice, then cached.
 */
package com.caldeto.ui.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.LineHeightSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.text.HtmlCompat;
import androidx.core.util.Consumer;
import androidx.core.util.Pair;
import androidx.core.util.Predicate;

import com.caldeto.ui.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An instance is bound to one TextView, and builder calls add to its state, so withList, withIcon
 * and withLink must be called before format.
 */
public class CustomSpannableFormatter {
    private static final String TAG = LogUtils.logTag(CustomSpannableFormatter.class);
    private final List<PreSpan> preSpans;
    private final TextView textView;
    /**
     * Holds drawn icons under the key built in getIconDrawable, so repeated withIcon calls for the
     * same resource and tint share one Drawable.
     */
    private final HashMap<Integer, Drawable> iconCache;
    /**
     * Read once in the constructor, so icons are sized for the text size the view had then; later
     * text size changes do not resize them.
     */
    private final Paint.FontMetrics fontMetrics;
    /**
     * Default color of the view's text color list, used to tint icons registered as
     * colorChangeable.
     */
    private final int textDefaultColor;
    private final Context context;
    private final List<TagMatcher> tagMatchers;


    public CustomSpannableFormatter(TextView textView) {
        this.textView = textView;
        this.context = textView.getContext();
        this.preSpans = new ArrayList<>();
        this.tagMatchers = new ArrayList<>();
        this.iconCache = new HashMap<>();
        this.fontMetrics = textView.getPaint().getFontMetrics();
        this.textDefaultColor = textView.getTextColors().getDefaultColor();
    }

    public CustomSpannableFormatter withList() {
        Resources resources = context.getResources();
        // The spacer line height is 1.5 times the text_size_M dimension, rounded, and the
        // default_indent dimension becomes the bullet gap.
        preSpans.add(new ListPreSpan(Math.round(resources.getDimensionPixelSize(R.dimen.text_size_M) * 1.5f)));
        tagMatchers.add(new ListItemTagMatcher(resources.getDimensionPixelSize(R.dimen.default_indent)));
        return this;
    }

    /**
     * The text marks the icon's place as %tag% (see ImagePreSpan), and the icon keeps its own
     * colors.
     */
    public CustomSpannableFormatter withIcon(String tag, @DrawableRes int iconResId) {
        return withIcon(tag, iconResId, false);
    }

    public CustomSpannableFormatter withIcon(String tag, @DrawableRes int iconResId, boolean colorChangeable) {
        // The icon is drawn into its bitmap here, at registration, not when format runs.
        preSpans.add(new ImagePreSpan(tag, getIconDrawable(iconResId, colorChangeable)));
        return this;
    }

    private Drawable getIconDrawable(@DrawableRes int iconResId, boolean bool) {
        // cache key distinguishes tinted and untinted variants of the same resource
        int size = iconResId * 2 + (bool ? 1 : 0);
        if (!iconCache.containsKey(size)) {
            // Throws NullPointerException if the resource cannot be loaded as a drawable.
            iconCache.put(size, adjustDrawable(Objects.requireNonNull(AppCompatResources.getDrawable(context, iconResId)), bool));
        }
        return Objects.requireNonNull(iconCache.get(size));
    }

    /**
     * Draws the icon into a bitmap that is a full line tall (bottom - ascent). Example with ascent
     * -30, descent 8 and bottom 10: height is 40, dividerHeight is 6.8, and space is 40 - 6.8 - 9
     * = 24.2. A square icon then gets a 25x25 rect, and the canvas is 25 + 4 = 29 wide and 40
     * tall.
     */
    private Drawable adjustDrawable(Drawable icon, boolean colorChangeable) {
        float height = fontMetrics.bottom - fontMetrics.ascent;
        float dividerHeight = fontMetrics.descent * 0.85f;
        float space = height - dividerHeight - fontMetrics.bottom * 0.9f;
        Rect rect = adjustBounds(icon, space);
        int width = rect.width() + (int) (fontMetrics.descent * 0.5f);

        Rect canvasRect = new Rect(0, 0, width, (int) height);
        Bitmap bitmap = Bitmap.createBitmap(canvasRect.width(), canvasRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Moves the icon down by the truncated dividerHeight (6 px in the example), leaving room
        // above it inside the line-high bitmap.
        rect.offset(0, (int) dividerHeight);
        icon.setBounds(rect);
        if (colorChangeable) {
            // mutate keeps this tint from reaching other drawables loaded from the same resource.
            icon.mutate().setTint(textDefaultColor);
        }
        icon.draw(canvas);
        canvas.save();

        Resources resources = context.getResources();
        // The drawable's bounds equal the bitmap size, and ImageSpan uses these bounds as the
        // icon's size in the text.
        BitmapDrawable adjustedDrawable = new BitmapDrawable(resources, bitmap);
        adjustedDrawable.setBounds(canvasRect);
        return adjustedDrawable;
    }

    /**
     * Scales to the given height while keeping the intrinsic aspect ratio, rounding both sides up;
     * for example, size 24.2 with a 32x16 drawable gives 49x25.
     */
    private Rect adjustBounds(Drawable drawable, float size) {
        float aspectRatio = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
        int width = (int) Math.ceil(size * aspectRatio);
        int height = (int) Math.ceil(size);
        return new Rect(0, 0, width, height);
    }

    public CustomSpannableFormatter withLink(String tag, Consumer<View> onClickListener) {
        // A ClickableSpan in a TextView only receives taps when a link movement method is set.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The tag is matched by exact name, so the text wraps the clickable words in
        // <tag>...</tag>.
        tagMatchers.add(new LinkTagMatcher(tag, onClickListener));
        return this;
    }

    /**
     * Rewriting runs before String.format, so %tag% icon placeholders are already replaced and
     * cannot be read as format specifiers; any other literal percent sign must be written %%. Null
     * formatArgs count as none. Image sources resolve to null, and the result is both set on the
     * view and returned.
     */
    public CharSequence format(String text, Object... formatArgs) {
        Pair<String, Html.TagHandler> pair = applySpans(text);
        Spanned result = HtmlCompat.fromHtml(
                String.format(
                        ActivityUtils.getDefaultLocale(context.getResources()),
                        pair.first,
                        formatArgs == null ? new Object[0] : formatArgs),
                HtmlCompat.FROM_HTML_MODE_COMPACT,
                source -> null,
                pair.second
        );
        textView.setText(result);
        return result;
    }

    public CharSequence format(@StringRes int resId, Object... formatArgs) {
        return format(context.getString(resId), formatArgs);
    }


    /**
     * Returns the rewritten text and a tag handler. Matchers from builder calls come first, then
     * one per PreSpan in preSpans order. For each tag event the handler uses the first matcher
     * whose test accepts the tag name, and it ignores tags that no matcher accepts.
     */
    private Pair<String, Html.TagHandler> applySpans(String text) {
        //Copy the standard tag matchers
        List<TagMatcher> matchers = new ArrayList<>(tagMatchers);
        String processedHTML = text;

        //Preprocess the text, and add the resulting tag matchers
        // CAREFUL! the order of processing may be important
        for (PreSpan preSpan : preSpans) {
            Pair<String, TagMatcher> spanResult = preSpan.apply(processedHTML);
            processedHTML = spanResult.first;
            matchers.add(spanResult.second);
        }

        return new Pair<String, Html.TagHandler>(processedHTML,
                (opening, tag, output, xmlReader) ->
                        matchers.stream()
                                .filter(matcher -> matcher.test(tag))
                                .findFirst()
                                .ifPresent(matcher -> matcher.getEditableProcessor(opening).accept(output))
        );
    }

    /**
     * Rewrites the raw text before parsing and supplies the matcher for the tags it inserted.
     */
    public interface PreSpan {
        Pair<String, TagMatcher> apply(String html);
    }

    /**
     * Handles one custom tag in two phases; the opening and closing events are linked only through
     * marker spans left in the Editable.
     */
    public abstract static class TagMatcher implements Predicate {

        public abstract Object getSpan();

        public Consumer getEditableProcessor(boolean opening) {
            if (opening) {
                return editable -> {
                    Editable e = (Editable) editable;
                    // creating the mark may append text, so the length is read afterwards
                    Object mark = getMarker().createMark(e);
                    int len = e.length();
                    // A zero-length mark at the current end records where the tag's content
                    // starts.
                    e.setSpan(mark, len, len, Spanned.SPAN_MARK_MARK);
                };
            } else {
                return editable -> {
                    Editable e = (Editable) editable;
                    // Takes the latest mark of the marker's kind; if there is none, the closing
                    // tag does nothing.
                    getMarker().consumeLast(e, mark -> {
                        int where = e.getSpanStart(mark);
                        e.removeSpan(mark);
                        int len = e.length();
                        // Empty content gets no span, which is why the inserted tags carry [] or
                        // &nbsp;.
                        if (where != len) {
                            e.setSpan(getSpan(), where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    });
                };
            }
        }

        public abstract Marker<?> getMarker();

        public abstract boolean test(Object o);

        public abstract static class Marker<T> {

            /**
             * getSpans returns every span of the kind, including marks left by other matchers of
             * the same kind; the last element of the array is taken.
             */
            private void consumeLast(Editable e, Consumer consumerOfConsumed) {
                Object[] obj = e.getSpans(0, e.length(), getKind());
                if (obj.length != 0) {
                    Object mark = consumeMark(e, (T) obj[obj.length - 1]);
                    consumerOfConsumed.accept(mark);
                }
            }

            public abstract Class<T> getKind();

            public abstract T createMark(Editable e);

            /**
             * Hook run on a mark when it is taken; by default it leaves the Editable unchanged.
             */
            public T consumeMark(Editable e, T mark) {
                return mark;
            }
        }
    }


    /**
     * Matchers whose marks carry no data. All of them share the Mark kind, so one getSpans lookup
     * finds the marks of every such matcher.
     */
    public abstract static class SimpleTagMatcher extends TagMatcher {
        public interface Mark {
        }

        @Override
        abstract public boolean test(Object o);

        @Override
        public TagMatcher.Marker<Mark> getMarker() {
            return new TagMatcher.Marker<SimpleTagMatcher.Mark>() {
                @Override
                public Class<Mark> getKind() {
                    return SimpleTagMatcher.Mark.class;
                }

                @Override
                public SimpleTagMatcher.Mark createMark(Editable e) {
                    // Each mark is a new anonymous object, so marks are told apart only by
                    // identity.
                    return new SimpleTagMatcher.Mark() {
                    };
                }
            };
        }
    }



    /**
     * Turns each %value% into <icon_value>[]</icon_value>, where value is the tag given to
     * withIcon; the [] gives the image span content to cover.
     */
    public static class ImagePreSpan implements PreSpan {
        private final Drawable icon;
        private final String key, value, tag;

        private ImagePreSpan(String value, Drawable icon) {
            // %% in the format yields a literal percent sign, so the value wifi becomes %wifi%.
            this.tag = String.format("%%%s%%", value);
            this.key = "icon";
            this.value = value;
            this.icon = icon;
        }

        @Override
        public Pair<String, TagMatcher> apply(String html) {
            String replacement = String.format("<%s_%s>[]</%s_%s>", key, value, key, value);
            // A plain replace changes every occurrence and returns text without the placeholder
            // unchanged; the matcher is added either way.
            String newHtml = html.replace(tag, replacement);
            return new Pair<String, TagMatcher>(newHtml, new DrawableSpanTagMatcher(key, value, icon));
        }
    }


    /**
     * Accepts only the icon_value tag name written by ImagePreSpan for the same key and value.
     */
    public static class DrawableSpanTagMatcher extends SimpleTagMatcher {
        private final Drawable drawable;
        private final String key;
        private final String value;

        @Override
        public boolean test(Object tag) {
            // Casts to String, since the Html parser passes tag names as strings.
            return test((String) tag);
        }

        private DrawableSpanTagMatcher(String key, String value, Drawable drawable) {
            this.key = key;
            this.value = value;
            this.drawable = drawable;
        }

        public boolean test(String tag) {
            return tag.equals(key + "_" + value);
        }

        @Override
        public ImageSpan getSpan() {
            // Each closing tag gets a new span, and all of them share the one cached drawable.
            return new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        }

    }

    public static class LinkTagMatcher extends SimpleTagMatcher {
        private final String tagName;
        private final Consumer onClickListener;

        @Override
        public boolean test(Object tag) {
            return test((String) tag);
        }

        private LinkTagMatcher(String tagName, Consumer onClickListener) {
            this.tagName = tagName;
            this.onClickListener = onClickListener;
        }

        public boolean test(String tag) {
            return tag.equals(tagName);
        }

        @Override
        public ClickableSpan getSpan() {
            // Each closing tag gets its own span; a tap passes the tapped view to the consumer
            // given to withLink.
            return new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onClickListener.accept(widget);
                }
            };
        }
    }


    /**
     * Inserts <par>&nbsp;</par> after every </item> except the last, so 3 items get 2 spacers and
     * 0 or 1 items are left unchanged. The &nbsp; gives the spacer content, so its span is
     * attached.
     */
    public static class ListPreSpan implements PreSpan {
        private final int spacingHeightPx;
        private final Pattern pattern;
        private final String endTag;

        private ListPreSpan(int spacingHeightPx) {
            this.spacingHeightPx = spacingHeightPx;
            this.endTag = "</item>";
            this.pattern = Pattern.compile(endTag, Pattern.MULTILINE);
        }

        @Override
        public Pair<String, TagMatcher> apply(String html) {
            String parTag = "par";
            Matcher m = pattern.matcher(html);
            int ct = 0;
            // The first pass only counts the </item> matches; reset rewinds the matcher for the
            // replacing pass.
            while (m.find()) {
                ct++;
            }
            m.reset();
            // a spacing paragraph is inserted after every item except the last one
            String replacement = String.format("%s<%s>&nbsp;</%s>", endTag, parTag, parTag);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                // The counter is decremented before each replacement, so the last match ends the
                // loop unreplaced; appendTail then copies that match and everything after it.
                if (--ct <= 0) {
                    break;
                }
                m.appendReplacement(sb, replacement);
            }
            m.appendTail(sb);
            // The inserted par tags are handled by a matcher whose gap is the spacing height.
            return new Pair<String, TagMatcher>(sb.toString(), new VerticalSpacingSpanTagMatcher(spacingHeightPx));
        }
    }

    /**
     * Turns <item> into a bullet paragraph, adding line breaks so that the item starts and ends on
     * one and the BulletSpan covers whole lines.
     */
    public static class ListItemTagMatcher extends TagMatcher {
        protected final int gap;
        /**
         * Least number of newlines the Newline marker keeps at the end of the text; it is always 1
         * here.
         */
        private final int spacing;
        private static final String TAG = "item";

        @Override
        public boolean test(Object tag) {
            return test((String) tag);
        }

        private ListItemTagMatcher(int gap) {
            this.gap = gap;
            this.spacing = 1;
        }

        public boolean test(String tag) {
            return tag.equals(TAG);
        }

        @Override
        public Object getSpan() {
            // gap is the bullet indent in pixels, taken from default_indent.
            return new BulletSpan(this.gap);
        }

        @Override
        public Marker<Newline> getMarker() {
            return new Marker<Newline>() {
                @Override
                public Class<Newline> getKind() {
                    return Newline.class;
                }

                @Override
                public Newline createMark(Editable e) {
                    // Opening an item runs consumeMark first, so a newline is added before the
                    // item unless the text is empty or already ends in one.
                    return this.consumeMark(e, new Newline(spacing));
                }

                @Override
                public Newline consumeMark(Editable e, Newline mark) {
                    // Counts the newlines already at the end and appends only the missing ones.
                    // Example: text Intro, then <item>, gets one newline, and the mark is set at
                    // 6. After the content A, the closing call appends another newline, so the
                    // bullet covers A\n from 6 to 8.
                    int idx = e.length();
                    if (idx != 0) {
                        int ct = 0;
                        int i = idx - 1;
                        while (i >= 0 && e.charAt(i) == '\n') {
                            ct++;
                            i--;
                        }
                        while (ct < mark.newLines) {
                            e.append("\n");
                            ct++;
                        }
                    }
                    return mark;

                }
            };
        }

        /**
         * Mark that carries how many trailing newlines the marker must ensure.
         */
        public static class Newline {
            private final int newLines;

            private Newline(int newLines) {
                this.newLines = newLines;
            }
        }
    }

    /**
     * Reuses the item marker logic for <par> spacers but attaches a line-height span whose height
     * is the inherited gap.
     */
    public static class VerticalSpacingSpanTagMatcher extends ListItemTagMatcher {
        private VerticalSpacingSpanTagMatcher(int gap) {
            super(gap);
        }

        /**
         * This TAG hides the parent's, and with test overridden this matcher accepts only par.
         */
        private static final String TAG = "par";

        @Override
        public boolean test(Object tag) {
            return test((String) tag);
        }

        @Override
        public boolean test(String tag) {
            return tag.equals(TAG);
        }

        @Override
        public Object getSpan() {
            return new ParagraphSpacingSpan(this.gap);
        }
    }

    /**
     * Changes the metrics of the lines it covers so that their height follows the given pixel
     * value.
     */
    public static class ParagraphSpacingSpan implements LineHeightSpan {
        private final float lineHeightPx;

        private ParagraphSpacingSpan(float lineHeightPx) {
            this.lineHeightPx = lineHeightPx;
        }

        @Override
        public void chooseHeight(CharSequence text,
                                 int start,
                                 int end,
                                 int spanstartv,
                                 int v,
                                 Paint.FontMetricsInt fm) {
            // Scales from the line's own metrics. With ascent -30, descent 8 and lineHeightPx 57,
            // the height is 38 and the multiplier 1.5, so descent becomes 12 and ascent 0, and
            // ascent to descent then spans 12 px.
            int cachedHeight = fm.descent - fm.ascent;
            // Avoids dividing by a zero or negative height; such lines keep their metrics.
            if (cachedHeight <= 0) {
                return;
            }
            float spacingMultiplier = lineHeightPx / cachedHeight;
            fm.descent = Math.round(fm.descent * spacingMultiplier);
            fm.ascent = 0;
        }
    }

}
