package com.lorvera.phantom.extras;

import java.util.Locale;

/**
 * The language the app speaks: French on a French device, English otherwise. Sent as "lc" with
 * every request so that the server answers in the same language.
 */
public class AppLanguageSetting {

    public static String getDefaultLanguageCode() {
        return Locale.getDefault().getLanguage().equals("fr") ? "fr" : "en";
    }
}
