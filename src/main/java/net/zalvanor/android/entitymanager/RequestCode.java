package net.zalvanor.android.entitymanager;

/**
 * The intent request codes (each for different purpose) that are used by these activities
 */
public interface RequestCode {
    /**
     * Values must stay distinct so activity results for adding, viewing and editing can be told
     * apart.
     */
    public static final int ADD = 251;
    public static final int VIEW = 252;
    public static final int EDIT = 253;
}
