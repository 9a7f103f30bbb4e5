/*
 * Exposes the two views of a language row, a SwitchCompat and a TextView, as final fields filled
 * once by the subclass constructor.
 */
package com.lorvera.phantom.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Views of row_language that LanguagesAdapter reads.
 */
public abstract class RowLanguageBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat switchLanguage;

    @NonNull
    public final TextView tvLanguageName;

    /**
     * Parameters are in name order, not slot order, and the subclass call must keep that order.
     */
    protected RowLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwitchCompat switchLanguage, TextView tvLanguageName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchLanguage = switchLanguage;
        this.tvLanguageName = tvLanguageName;
    }
}
