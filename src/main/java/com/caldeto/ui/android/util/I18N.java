/*
 * Chooses, stores and applies the app's display language, and translates enum constants into
 * string resources. The instance methods keep a language id such as "de" or "pt_BR" in default
 * shared preferences under the key named by R.string.prefLanguage. When no usable id is saved, one
 * is picked from R.array.language_ids, and its locale is pushed to the front of the resources'
 * locale list. Each switch resets Messages and the static translation cache.
 */
package com.caldeto.ui.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.util.Log;

import com.bugsnag.android.Bugsnag;
import com.google.common.base.Splitter;
import com.google.common.collect.Maps;
import com.caldeto.Messages;
import com.caldeto.ui.android.R;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.zalvanor.android.diag.DiagException;

public class I18N {

  private static final String TAG = "LanguageUtils";
  /**
   * Translations keyed by enum constant, shared by all instances. configureLanguage empties it so
   * that strings from the previous locale are not returned after a switch.
   */
  private static final Map<Enum<?>, String> cache = Maps.newHashMap();

  private final Context ctx;
  private final SharedPreferences prefs;
  private final String keyLanguage;

  public I18N(Context context) {
    ctx = context;
    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    keyLanguage = context.getString(R.string.prefLanguage);
  }

  private String readSavedPreferredLanguage() {
    return prefs.getString(keyLanguage, null);
  }

  private void savePreferredLanguage(String language) {
    SharedPreferences.Editor editor = prefs.edit();
    if (language == null) {
      editor.remove(keyLanguage);
    } else {
      editor.putString(keyLanguage, language);
    }
    editor.apply();
  }

  /**
   * Undoes any earlier saved choice first, so its locale is dropped from the configuration. It
   * then saves the new id and reapplies. configureLanguage(false) finds that id through
   * chooseLanguage, which checks it against the supported list.
   */
  public void setPreferredLanguage(String languageId) {
    resetPreferredLanguage();
    savePreferredLanguage(languageId);
    configureLanguage();
  }

  /**
   * Acts only when a language was saved. If the first configured locale, written as language or
   * language_country, equals that id, the configuration is rebuilt from the remaining locales:
   * [de_DE, en_US] with "de_DE" saved becomes [en_US]. The saved id is removed in either case.
   */
  public void resetPreferredLanguage() {
    String savedLanguage = readSavedPreferredLanguage();
    if (savedLanguage != null) {
      LocaleList locales = ctx.getResources().getConfiguration().getLocales();
      Locale firstLocale = locales.get(0);
      String s = firstLocale.getLanguage();
      if (!firstLocale.getCountry().isEmpty()) {
        s += '_' + firstLocale.getCountry();
      }
      if (s.equals(savedLanguage)) {
        List<Locale> localeList = new ArrayList<>();
        for (int i = 1; i < locales.size(); i++) {
          localeList.add(locales.get(i));
        }
        updateConfiguration(localeList);
      }
      savePreferredLanguage(null);
    }
  }

  private void updateConfiguration(List<Locale> locales) {
    Resources resources = ctx.getResources();
    Configuration config = new Configuration(resources.getConfiguration());
    LocaleList localeList = new LocaleList(locales.toArray(new Locale[0]));
    config.setLocales(localeList);
    resources.updateConfiguration(config, resources.getDisplayMetrics());
  }

  public void configureLanguage() {
    configureLanguage(false);
  }

  public void configureLanguage(boolean userLanguageSelection) {
    String language = chooseLanguage();
    Locale locale;
    // "pt_BR" becomes language "pt" with country "BR"; an id without an underscore gives a
    // language-only locale.
    if (language.contains("_")) {
      Iterator<String> it = Splitter.on("_").split(language).iterator();
      locale = new Locale(it.next(), it.next());
    } else {
      locale = new Locale(language);
    }

    Messages.reset(locale);
    cache.clear();

    // The chosen locale goes first and the existing locales follow. Any locale with the same
    // language and country is skipped, so it is not listed twice.
    LocaleList locales = ctx.getResources().getConfiguration().getLocales();
    List<Locale> localeList = new ArrayList<>();
    localeList.add(locale);
    for (int i = 0; i < locales.size(); i++) {
      Locale localeI = locales.get(i);
      if (!locale.getLanguage().equals(localeI.getLanguage())
          || !locale.getCountry().equals(localeI.getCountry())) {
        localeList.add(localeI);
      }
    }

    if (userLanguageSelection) {
      savePreferredLanguage(language);
    }

    updateConfiguration(localeList);
    Log.d(TAG, String.format("#configureLanguage: Switched locale to: %s", locale));
  }

  /**
   * A saved id is returned only when it appears in R.array.language_ids. Otherwise the first
   * configured locale is matched against that list: an exact language and country match wins, then
   * the bare language of a same-language entry, then "en". For example, fr_CA with the list [en,
   * fr_FR] gives "fr".
   */
  private String chooseLanguage() {
    Resources res = ctx.getResources();
    String[] languageIds = res.getStringArray(R.array.language_ids);

    String language = readSavedPreferredLanguage();
    if (language != null && !Arrays.asList(languageIds).contains(language)) {
      language = null;
    }
    if (language != null) {
      return language;
    }

    Locale currentLocale = res.getConfiguration().getLocales().get(0);
    String currentLanguageId = currentLocale.getLanguage();
    String currentCountryId = currentLocale.getCountry();
    String bestFound = null;
    String languageFound = null;
    for (String slot : languageIds) {
      List<String> sl = new ArrayList<>();
      Splitter.on("_").split(slot).iterator().forEachRemaining(sl::add);
      String proposedLanguageId = sl.get(0);
      String proposedCountryId = sl.size() > 1 ? sl.get(1) : null;
      if (currentLanguageId.equals(proposedLanguageId)) {
        if (currentCountryId.equals(proposedCountryId)) {
          bestFound = slot;
        }
        languageFound = proposedLanguageId;
      }
    }

    String result;
    if (bestFound != null) {
      result = bestFound;
    } else if (languageFound != null) {
      result = languageFound;
    } else {
      result = "en";
    }

    return result;
  }

  /**
   * Looks up a field of R.string named enum_<simple class name>_<constant> by reflection, e.g.
   * enum_Color_RED for Color.RED. If the field is missing, toString() is used. Either result is
   * cached per constant. A null argument is reported to Bugsnag and yields "#NULL#".
   */
  public static String translate(Enum<?> enumeration, Resources resources) {
    if (enumeration != null) {
      String translation = cache.get(enumeration);
      if (translation != null) {
        return translation;
      }
      translation = enumeration.toString();
      String rKey = MessageFormat.format("enum_{0}_{1}", enumeration.getClass().getSimpleName(), enumeration);
      try {
        //noinspection JavaReflectionMemberAccess
        Field valueField = R.string.class.getDeclaredField(rKey);
        valueField.setAccessible(true);
        int id = valueField.getInt(null);
        translation = resources.getString(id);
      } catch (IllegalArgumentException | NoSuchFieldException | IllegalAccessException ignore) {
      }
      cache.put(enumeration, translation);
      return translation;
    } else {
      Bugsnag.notify(new DiagException("[diag] to TENNIS-1490"));
      return "#NULL#";
    }
  }
}
