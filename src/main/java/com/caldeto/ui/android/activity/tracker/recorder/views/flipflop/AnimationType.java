/*
 * Maps the string codes stored in the animation preference to the swap animation styles.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop;

public enum AnimationType {
    NO_ANIMATION("0"),
    TRANSPARENCY_ANIMATION("1"),
    ROTATION_ANIMATION("2");
    
    private final String code;
    
    
    private AnimationType(String code) {
        this.code = code;
    }


    /**
     * Any unmatched code, including null, falls back to NO_ANIMATION rather than failing.
     */
    public static AnimationType fromCode(String value) {
        for(AnimationType animationType : AnimationType.values()) {
            if(animationType.code.equals(value)) {
                return animationType;
            }
        }
        return NO_ANIMATION;
    }
}
