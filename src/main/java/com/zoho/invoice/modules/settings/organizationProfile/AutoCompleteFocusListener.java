/*
 * Opens an AutoCompleteTextView's suggestion list when it gains focus with blank text, and closes
 * the list when it loses focus. Any other kind of view is left untouched.
 */
package com.zoho.invoice.modules.settings.organizationProfile;

import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import kotlin.text.StringsKt;

public final class AutoCompleteFocusListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        try {
            if (hasFocus) {
                // The cast gives null for any view that is not an AutoCompleteTextView. The text
                // then stays null and counts as blank, but the second cast below is also null, so
                // nothing opens.
                EditText aView1 = view instanceof AutoCompleteTextView ? (AutoCompleteTextView) view : null;
                Editable value = null;
                if (aView1 != null) {
                    value = aView1.getText();
                }
                // Open the suggestions when the field gains focus while still empty
                if (value == null || StringsKt.isBlank(value)) {
                    AutoCompleteTextView aView = view instanceof AutoCompleteTextView ? (AutoCompleteTextView) view : null;
                    if (aView != null) {
                        aView.showDropDown();
                    }
                }
            } else {
                // Closing happens whatever the text holds, so a list opened on focus never stays
                // up once the field is left.
                AutoCompleteTextView aView = view instanceof AutoCompleteTextView ? (AutoCompleteTextView) view : null;
                if (aView != null) {
                    aView.dismissDropDown();
                }
            }
        } catch (Exception e) {
            // Any exception from these view calls ends here and is not passed on to the focus
            // dispatcher.
            e.getMessage();
        }
    }
}
