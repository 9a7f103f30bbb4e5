// Stand-in for the Google Places SDK's search screen (see api.Places): with no place search
// service to ask, it ends at once with RESULT_ERROR and a Status saying so.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS,
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "Place search is not available")));
        finish();
    }
}
