/*
 * Looks up localized strings by key in a resource bundle.
 */
package de.elletec.androidtools;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
  private static final String BUNDLE_NAME = "de.elletec.androidtools.messages"; //$NON-NLS-1$

  /**
   * Loaded once when the class is initialized; if the bundle cannot be found, class initialization
   * fails.
   */
  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
      .getBundle(BUNDLE_NAME);

  private Messages() {
  }

  public static String getString(String key) {
    try {
      return RESOURCE_BUNDLE.getString(key);
    }
    catch (MissingResourceException e) {
      // A missing key comes back wrapped in exclamation marks, e.g. "title" becomes "!title!", so
      // gaps show up on screen instead of throwing.
      return '!' + key + '!';
    }
  }
}
