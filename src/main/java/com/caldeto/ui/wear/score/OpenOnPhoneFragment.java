/*
 * Shows a view that, when tapped, sends "start-application" on path "/application" through the
 * inherited sendToPhone.
 */
package com.caldeto.ui.wear.score;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class OpenOnPhoneFragment extends PhoneBridgeFragment {

  private void onOpenOnPhoneClicked(View view) {
    sendToPhone("/application", "start-application");
  }

  @Override
  public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View ret = inflater.inflate(com.caldeto.ui.android.R.layout.fragment_open_on_phone, container, false);
    ret.setOnClickListener(v -> onOpenOnPhoneClicked(v));

    // Called after the click listener is set; it fills phoneNodeId and delivers any message held
    // back before this point.
    super.onReady();

    return ret;
  }

  @Override
  protected void onPhoneMessage(String path, String msg) {

  }

  @Override
  protected void onArgumentsReceived(Bundle arguments) {

  }

}
