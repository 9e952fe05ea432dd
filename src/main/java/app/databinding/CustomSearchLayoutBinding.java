/*
 * Wraps an inflated search row so callers reach its seven views through typed fields instead of id
 * lookups. The static bind method finds each child by id under the given root and passes the
 * results to the constructor. The constructor stores each view twice: once in the first group of
 * fields and once under a second name, and the text field is held under three names. Both groups
 * point at the same view objects, so a change made through one name is seen through the other.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.invoice.common.BarcodeScannerView;
import com.zoho.zsm.R;

/**
 * View binding holding the search layout's views: the search field, the clear icon, the barcode
 * scanner icon, the divider before it, the progress, and the create-new row.
 */
public final class CustomSearchLayoutBinding implements ViewBinding {

    @androidx.annotation.NonNull
    public final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final BarcodeScannerView scanner;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView scanIcon;

    @androidx.annotation.NonNull
    public final LinearLayout container;

    @androidx.annotation.NonNull
    public final View overlay;

    @androidx.annotation.NonNull
    public final ProgressBar progress;

    @androidx.annotation.NonNull
    public final com.zoho.finance.views.RobotoRegularEditText barcodeInput;

    /**
     * Takes the views in the order bind supplies them and assigns every field, aliases included,
     * so no final field is left unset when construction ends.
     */
    public CustomSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull BarcodeScannerView scanner,
            @NonNull AppCompatImageView scanIcon, @NonNull LinearLayout container, @NonNull View overlay,
            @NonNull ProgressBar progress, @NonNull RobotoRegularEditText barcodeInput) {
        this.rootView = rootView;
        this.scanner = scanner;
        this.scanIcon = scanIcon;
        this.container = container;
        this.overlay = overlay;
        this.progress = progress;
        this.barcodeInput = barcodeInput;
        // These lines copy references, not views: searchText, searchEditText and barcodeInput are
        // one edit text, and each later line gives a second name to a view already stored above.
        this.searchText = barcodeInput;
        this.searchEditText = barcodeInput;
        this.clearSearch = scanIcon;
        this.barcodeIcon = scanner;
        this.createNewItemButton = container;
        this.iconDivider = overlay;
        this.progressbar = progress;
    }

    // The same views under the names the search layout (tracking_details_search_layout) reads.
    @NonNull
    public final RobotoRegularEditText searchText;

    @NonNull
    public final RobotoRegularEditText searchEditText;

    @NonNull
    public final AppCompatImageView clearSearch;

    @NonNull
    public final BarcodeScannerView barcodeIcon;

    @NonNull
    public final LinearLayout createNewItemButton;

    @NonNull
    public final View iconDivider;

    @NonNull
    public final ProgressBar progressbar;

    /** Binds the search layout (tracking_details_search_layout). */
    @NonNull
    public static CustomSearchLayoutBinding bind(@NonNull View rootView) {
        // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
        // findViewById returns null for an id it does not find, and that null is stored in the
        // field unchanged.
        return new CustomSearchLayoutBinding((LinearLayout) rootView, rootView.findViewById(R.id.barcode_icon),
                rootView.findViewById(R.id.clear_search), rootView.findViewById(R.id.create_new_item_button),
                rootView.findViewById(R.id.icon_divider), rootView.findViewById(R.id.progressbar),
                rootView.findViewById(R.id.search_text));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the LinearLayout that bind cast and stored.
        return rootView;
    }

}
