/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.caldeto.ui.wear.vibrator;

public abstract class TeMaWearVibratorImpl$$ExternalSyntheticApiModelOutline3 {
}
