// Stand-in for the Google Places SDK (not linked here): no place search service exists, so
// Places keeps only the key it is given; see widget.AutocompleteActivity for the search screen.
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {
    private static String apiKey;

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
