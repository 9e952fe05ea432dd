/*
 * Holds a LinearLayout root with a quantity edit text, an inner container and three nested
 * bindings for included layouts, whose own views are reached through their fields. The constructor
 * only stores references the caller has already resolved, and getRoot returns the outer layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;

public final class ItemFormBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final ExemptionReasonBinding itemSelector;
    @NonNull public final RobotoRegularEditText quantityInput;
    @NonNull public final LinearLayout container;
    @NonNull public final TaxSpinnerRowBinding taxSelector;
    @NonNull public final TitleBarBinding footer;

    public ItemFormBinding(@NonNull LinearLayout root, @NonNull ExemptionReasonBinding itemSelector, @NonNull RobotoRegularEditText quantityInput, @NonNull LinearLayout container, @NonNull TaxSpinnerRowBinding taxSelector, @NonNull TitleBarBinding footer) {
        this.root = root;
        this.itemSelector = itemSelector;
        this.quantityInput = quantityInput;
        this.container = container;
        this.taxSelector = taxSelector;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
