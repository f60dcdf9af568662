/*
 * Pairs the RecyclerView int array with twelve index constants, one for each position 0 through
 * 11, so code can read an entry by name.
 */
package androidx.recyclerview;

public abstract class R$styleable {
    public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969410, 2130969840, 2130969978, 2130970004};
    /**
     * Indices follow array order, not declaration order: orientation is 0, clipToPadding 1 and
     * descendantFocusability 2.
     */
    public static final int RecyclerView_android_clipToPadding = 1;
    public static final int RecyclerView_android_descendantFocusability = 2;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 3;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    /**
     * Positions 8 through 11 must stay in step with the array, because reordering it without
     * updating these constants makes every lookup by name read the wrong entry.
     */
    public static final int RecyclerView_layoutManager = 8;
    public static final int RecyclerView_reverseLayout = 9;
    public static final int RecyclerView_spanCount = 10;
    public static final int RecyclerView_stackFromEnd = 11;
}
