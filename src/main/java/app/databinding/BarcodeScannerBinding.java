/*
 * Holds direct references to the views of a barcode scanner screen so callers can reach them
 * without repeated lookups. The constructor only stores each argument in a final field, and
 * getRoot returns the CoordinatorLayout passed as rootView. Nothing here inflates or searches, so
 * whoever calls the constructor must pass views that already belong to one hierarchy.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.finance.views.insets.InsetAwareRecyclerView;
import com.zoho.invoice.common.BarcodeScannerView;

public final class BarcodeScannerBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RobotoRegularTextView titleText;

    /**
     * This is one of six fields typed as binding classes rather than views. The views inside such
     * a section are reached through that object, not through fields of this class.
     */
    @NonNull
    public final ContentLayoutBinding2 scannerSection;

    @NonNull
    public final BarcodeScannerView barcodeScanner;

    @NonNull
    public final ListHeaderBinding toolbarSection;

    @NonNull
    public final View overlay;

    @NonNull
    public final ProgressLayoutBinding footerSection;

    @NonNull
    public final LinearLayout contentRow;

    @NonNull
    public final SingleViewBinding bottomSheet;

    /**
     * This second CoordinatorLayout is stored apart from rootView, and nothing here links the two.
     * getRoot returns only rootView.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final AppCompatImageView flashIcon;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final ProgressSectionBinding progressSection;

    @NonNull
    public final InsetAwareLinearLayout formLayout;

    @NonNull
    public final InsetAwareRecyclerView itemList;

    @NonNull
    public final RobotoRegularTextView hintText;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final RobotoRegularEditText searchInput;

    @NonNull
    public final ToolbarLabelBinding emptySection;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final View separator;

    public BarcodeScannerBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RobotoRegularTextView titleText, @NonNull ContentLayoutBinding2 scannerSection,
            @NonNull BarcodeScannerView barcodeScanner, @NonNull ListHeaderBinding toolbarSection,
            @NonNull View overlay, @NonNull ProgressLayoutBinding footerSection,
            @NonNull LinearLayout contentRow, @NonNull SingleViewBinding bottomSheet,
            @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView flashIcon,
            @NonNull AppCompatImageView backIcon, @NonNull ProgressSectionBinding progressSection,
            @NonNull InsetAwareLinearLayout formLayout, @NonNull InsetAwareRecyclerView itemList,
            @NonNull RobotoRegularTextView hintText, @NonNull MaterialCardView cardView,
            @NonNull RobotoRegularEditText searchInput, @NonNull ToolbarLabelBinding emptySection,
            @NonNull AppCompatImageView clearIcon, @NonNull View separator) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.scannerSection = scannerSection;
        this.barcodeScanner = barcodeScanner;
        this.toolbarSection = toolbarSection;
        this.overlay = overlay;
        this.footerSection = footerSection;
        this.contentRow = contentRow;
        this.bottomSheet = bottomSheet;
        this.coordinator = coordinator;
        this.flashIcon = flashIcon;
        this.backIcon = backIcon;
        this.progressSection = progressSection;
        this.formLayout = formLayout;
        this.itemList = itemList;
        this.hintText = hintText;
        this.cardView = cardView;
        this.searchInput = searchInput;
        this.emptySection = emptySection;
        this.clearIcon = clearIcon;
        this.separator = separator;
    }

    /**
     * Meets the ViewBinding contract by returning rootView, the outermost view that gets added to
     * a window or parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
