/*
 * Applies the user's theme preference to activities and gives list views a common borderless look.
 * Theme ids come from default preferences under R.string.prefTheme and map to a style plus a
 * window background color. Only "light" is registered, and an unknown id falls back to it.
 */
package com.caldeto.ui.android.util;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.caldeto.ui.android.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.zalvanor.common.IntegerPair;

public class ThemeSetter {

  private static final String THEME_ID_LIGHT = "light";
  private static final Map<String, IntegerPair> THEMES = new HashMap<>();

  static {
    THEMES.put(THEME_ID_LIGHT, new IntegerPair(R.style.LightAppTheme, R.color.screen_background));
  }

  /**
   * setTheme must run before views are inflated, so this belongs at the start of onCreate, before
   * setContentView.
   */
  public static void setUITheme(Activity ctx) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    String themeId = getCurrentThemeId(ctx, prefs);
    IntegerPair theme = THEMES.get(themeId);
    if (theme == null) {
      theme = THEMES.get(THEME_ID_LIGHT);
    }

    ctx.setTheme(Objects.requireNonNull(theme).first);
    ctx.getWindow().setBackgroundDrawableResource(theme.second);
  }

  private static String getCurrentThemeId(Activity ctx, SharedPreferences prefs) {
    return prefs.getString(ctx.getString(R.string.prefTheme), THEME_ID_LIGHT);
  }

  /**
   * Restarts the current activity.
   */
  public static void restartActivity(Activity ctx) {
    // Finishes the activity and starts it again with its own intent, so a changed theme takes
    // effect in the new instance.
    Intent intent = ctx.getIntent();
    ctx.finish();
    ctx.startActivity(intent);
  }

  public static void setListEntityStyle(ListView list, Resources resources, boolean white_border) {
    setListEntityStyle(list, resources, white_border, white_border, white_border, white_border);
  }

  public static void setListEntityStyle(
      ListView list,
      Resources resources,
      boolean bdr_top,
      boolean bdr_bottom,
      boolean bdr_left,
      boolean bdr_right) {
    // The divider height is set last because setDivider recalculates it from the new drawable.
    list.setSelector(android.R.color.transparent);
    list.setDivider(null);
    list.setBackgroundResource(android.R.color.transparent);

    // Each chosen side gets default_activity_indent in pixels as padding; the other sides get
    // none.
    int indentation_dp = resources.getDimensionPixelOffset(R.dimen.default_activity_indent);

    list.setPadding(
        bdr_left ? indentation_dp : 0,
        bdr_top ? indentation_dp : 0,
        bdr_right ? indentation_dp : 0,
        bdr_bottom ? indentation_dp : 0);

    list.setDividerHeight(resources.getDimensionPixelSize(R.dimen.default_indent));
  }
}
