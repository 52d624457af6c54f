/*
 * Looks up localized texts in the resource bundle khmathmessages, which is loaded once when the
 * class is initialized. A missing key returns the key wrapped in exclamation marks, e.g. "!foo!".
 */
package de.elletec.androidtools;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class KHMathMessages {
    private static final String BUNDLE_NAME = "de.elletec.androidtools.khmathmessages";

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private KHMathMessages() {

    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
}
