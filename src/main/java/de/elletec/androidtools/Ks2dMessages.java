/*
 * Looks up display texts in a resource bundle that is loaded once when the class is first used. A
 * missing key returns the key wrapped in '!' instead of throwing, so "titel" yields "!titel!".
 */
package de.elletec.androidtools;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Ks2dMessages
{
	private static final String BUNDLE_NAME = "de.elletec.androidtools.ks2dmessages";

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Ks2dMessages()
		{
		}

	public static String getString(String key)
	{
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
