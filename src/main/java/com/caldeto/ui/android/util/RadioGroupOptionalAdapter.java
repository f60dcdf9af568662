/*
 * Lets a RadioGroup end up with nothing selected: tapping the already selected button again
 * unchecks it. The buttons' listeners share a flag that records whether the current selection has
 * already seen one click. The listener is told after every click.
 */
package com.caldeto.ui.android.util;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public class RadioGroupOptionalAdapter {

  public interface IRadioButtonChangedListener {

    void onRadioButtonChanged();
  }

  private boolean selectionHack;
  private final RadioGroup grp;
  private final RadioButton[] buttons;
  private final IRadioButtonChangedListener listener;

  public RadioGroupOptionalAdapter(
      RadioGroup grp, IRadioButtonChangedListener listener, RadioButton... buttons) {
    this.grp = grp;
    this.listener = listener;
    this.buttons = buttons;
    for (RadioButton b : buttons) {
      initButtonListeners(b);
    }
  }

  /**
   * The checked-change listener fires before the click listener. A tap on a new button therefore
   * clears the flag, and the click then sets it. A second tap on the same button changes nothing,
   * finds the flag set and clears the group.
   */
  private void initButtonListeners(RadioButton b) {
    b.setOnCheckedChangeListener(
        (buttonView, isChecked) -> {
          selectionHack = false;
        });
    b.setOnClickListener(
        v -> {
          if (v.getId() == grp.getCheckedRadioButtonId() && selectionHack) {
            grp.clearCheck();
          } else {
            selectionHack = true;
          }
          listener.onRadioButtonChanged();
        });
  }

  /**
   * The flag is set after grp.check, whose own checked-change event resets it, so the next tap can
   * clear a programmatic selection. An id of -1 leaves the flag false.
   */
  public void check(int id) {
    grp.check(id);
    selectionHack = id > -1;
  }

  public void setEnabled(boolean b) {
    grp.setEnabled(b);
    for (RadioButton radioButton : buttons) {
      radioButton.setEnabled(b);
    }
  }

  public int getCheckedRadioButtonId() {
    return grp.getCheckedRadioButtonId();
  }
}
