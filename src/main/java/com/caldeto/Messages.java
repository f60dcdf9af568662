/*
 * Looks up localized UI text by key from a single shared resource bundle. The bundle loads once
 * for the default locale and can be swapped for another locale at run time.
 */
package com.caldeto;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{
  private static ResourceBundle RESOURCE_BUNDLE = null;
  private static final String   BUNDLE_NAME     = "com.caldeto.messages"; //$NON-NLS-1$

  static
  {
    // Runs once at class load, so the first getString call already has a bundle.
    RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);
  }

  public static void reset(Locale locale)
  {
    // Replaces the shared bundle; every later getString call reads from the new locale.
    RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME, locale);
  }

  private Messages()
  {
  }

  public static String getString(String key)
  {
    try
    {
      return RESOURCE_BUNDLE.getString(key);
    }
    catch (MissingResourceException e)
    {
      // A missing key yields the key wrapped in exclamation marks, so "Player.x" becomes
      // "!Player.x!" instead of an exception.
      return '!' + key + '!';
    }
  }
}
