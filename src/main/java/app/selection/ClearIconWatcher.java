/*
 * Toggles the search results' icon view as the user types: after each change it reads the query
 * and hides the icon when the text is null, empty or only whitespace, showing it otherwise.
 */
package app.selection;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import app.databinding.SearchResultsBinding;

import kotlin.text.StringsKt;

public final class ClearIconWatcher implements TextWatcher {
    public final BaseListFragment holder;

    public ClearIconWatcher(BaseListFragment baseListFragment) {
        this.holder = baseListFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // If the binding or its icon view is null the change is ignored and nothing is touched.
        SearchResultsBinding binding = this.holder.get_binding();
        if (binding != null) {
            ImageView imageView = binding.iconView;
            if (imageView != null) {
                String str;
                // A null Editable is treated like blank text, which hides the icon.
                if (editable != null) {
                    str = editable.toString();
                } else {
                    str = null;
                }
                // A blank query sets GONE, which frees the icon's space
                // instead of leaving a gap.
                imageView.setVisibility((str == null || StringsKt.isBlank(str)) ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Only afterTextChanged reacts; TextWatcher requires the other two callbacks, and they are
     * left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
