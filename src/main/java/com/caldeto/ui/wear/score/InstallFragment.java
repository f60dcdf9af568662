package com.caldeto.ui.wear.score;

import a.a.b.n.a_2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class InstallFragment extends Fragment {

  private static final String TAG = InstallFragment.class.getSimpleName();

  /**
   * Result receiver for the call that opens the store on the phone.
   */
  private final ResultReceiver resultReceiver = new ResultReceiver(new Handler()) {
    @Override
    protected void onReceiveResult(final int resultCode, final Bundle resultData) {
      // Result 0 shows the default confirmation, result 1 a confirmation of type 1.
      android.support.wearable.view.c_2 result;
      if (resultCode == 0) {
        result = new android.support.wearable.view.c_2();
      } else if (resultCode == 1) {
        result = new android.support.wearable.view.c_2();
        result.f(1);
      } else {
        // Any code other than 0 or 1 throws from onReceiveResult.
        throw new IllegalStateException("Unexpected result " + resultCode);
      }

      // Show the confirmation.
      result.g(c1());
    }
  };

  private void onInstallClicked(View view) {
    launchStoreForDevice();
  }

  private void launchStoreForDevice() {
    Intent intent;
    // Only values 1 and 2 build an intent; all others return without launching anything or calling
    // resultReceiver.
    switch (a_2.a(d1())) {
      case 0:
        Log.d(TAG, "\tDEVICE_TYPE_ERROR_UNKNOWN");
        return;
      case 1:
        Log.d(TAG, "\tDEVICE_TYPE_ANDROID");
        // Create the deeplink Intent to the play store on the paired Android handset.
        intent =
                new Intent(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.parse("market://details?id=" + "com.caldeto.ui.android"));
        break;
      case 2:
        Log.d(TAG, "\tDEVICE_TYPE_IOS");
        // Create the deeplink Intent to the App Store on the paired iPhone.
        intent =
                new Intent(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.parse("https://itunes.apple.com/us/app/android-wear/id"
                                + "000000000" + "?mt=8"));
        break;
      default:
        // Other device types are ignored.
        return;
    }
    // resultReceiver is handed over here; its result codes select the confirmation shown.
    c.a.a.b.a.a_2.b(d1(), intent, resultReceiver);
  }

  @Override
  public View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // false leaves attaching the view to the caller; the whole inflated view is the tap target for
    // the install action.
    View ret = inflater.inflate(com.caldeto.ui.android.R.layout.fragment_install, container, false);
    ret.setOnClickListener(v -> onInstallClicked(v));
    return ret;
  }
}
