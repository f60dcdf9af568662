package com.caldeto.ui.android.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import androidx.appcompat.app.ActionBar;

import com.caldeto.ui.android.R;

/**
 * Utility class to configure caldeto action bar.
 */
public class CustomActionBarConfigurator {

  private static final String ACTIONBAR_DEFAULT_TITLE = "Tennis Math";

  //Use to set a custom action bar title
  private static final TypefaceSpan ACTIONBAR_TYPEFACE_SPAN = new TypefaceSpan("fonts/Roboto-Light.ttf");

  /**
   * Order matters: the fixed default title is set first and then replaced by the activity or
   * application label. The default stays only when neither label exists.
   */
  public static void setActionBarConfiguration(ActionBar actionBar, boolean navigationDrawer, Activity activity) {
    setDefaultActionBarConfiguration(actionBar, navigationDrawer);
    setDefaultActionBarTitle(activity, actionBar);
  }

  /**
   * Sets the default title of the action bar and shows the drawer or back indicator.
   */
  private static void setDefaultActionBarConfiguration(ActionBar actionBar, boolean navigationDrawer) {
    setCustomActionBarTitle(actionBar, ACTIONBAR_DEFAULT_TITLE);
    actionBar.setDisplayHomeAsUpEnabled(true);
    // Both icons are shown through the home-as-up slot, so a drawer activity also gets home-as-up
    // enabled.
    int backIcon = navigationDrawer ? R.drawable.ic_navigation_drawer_32 : R.drawable.ic_navigation_back_32;
    actionBar.setHomeAsUpIndicator(backIcon);
  }

  /**
   * Removes the home action of the action bar (arrow < showned at the top start)
   */
  public static void removeActionBarHomeAction(ActionBar actionBar) {
    actionBar.setDisplayHomeAsUpEnabled(false);
  }

  /**
   * Inserts the home action of the action bar (arrow < showned at the top start).
   */
  public static void insertActionBarHomeAction(ActionBar actionBar) {
    actionBar.setDisplayHomeAsUpEnabled(true);
  }

  public static void setCustomActionBarTitle(ActionBar actionBar, CharSequence title) {
    SpannableString s;
    s = new SpannableString(title);
    // The span covers the whole title, from index 0 to its length. One static span instance is
    // shared by every title.
    s.setSpan(ACTIONBAR_TYPEFACE_SPAN, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    actionBar.setTitle(s);
  }

  /**
   * Sets the title of the action bar to the label of the associated activity.
   */
  private static void setDefaultActionBarTitle(Activity activity, ActionBar actionBar) {
    PackageManager pm = activity.getPackageManager();
    ComponentName cn = activity.getComponentName();
    String screenTitle = ACTIONBAR_DEFAULT_TITLE;
    // A labelRes of 0 means no label. An unknown component leaves it at 0, so the lookup falls
    // back to the application label.
    int labelRes = 0;
    try {
      ActivityInfo activityInfo = pm.getActivityInfo(cn, 0);
      labelRes = activityInfo.labelRes;
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    if (labelRes == 0) {
      labelRes = activity.getApplicationInfo().labelRes;
    }
    if (labelRes != 0) {
      screenTitle = activity.getResources().getString(labelRes);
    }
    setCustomActionBarTitle(actionBar, screenTitle);
  }
}
