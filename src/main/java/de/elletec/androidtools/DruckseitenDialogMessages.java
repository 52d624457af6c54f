/*
 * Looks up dialog texts by key from one resource bundle, loaded once when the class initialises.
 */
package de.elletec.androidtools;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class DruckseitenDialogMessages {
	private static final String BUNDLE_NAME = "de.elletec.androidtools.druckseitendialogmessages";

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private DruckseitenDialogMessages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			// A missing key comes back as !key!, so absent entries show up visibly instead of
			// throwing.
			return '!' + key + '!';
		}
	}
}
