/*
 * Groups int arrays with index constants that name positions inside them; DrawerLayout is the only
 * array given an index constant here.
 */
package androidx.drawerlayout;

public abstract class R$styleable {
    public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968634, 2130969396};
    public static final int[] DrawerLayout = {2130969111};
    /**
     * Index 0 picks the single entry of the DrawerLayout array, so it must change if that array
     * gains or reorders entries.
     */
    public static final int DrawerLayout_elevation = 0;
    public static final int[] FontFamily = {2130969244, 2130969245, 2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251};
    public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969242, 2130969252, 2130969253, 2130969254, 2130970311};
    public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] GradientColorItem = {16843173, 16844052};
}
