/*
 * Holds a LinearLayout root, three CardViews, an inset-aware scroll view and five nested bindings
 * for included layouts. The nested bindings expose each included layout's own views, so a caller
 * reaches, for example, the toolbar's views through toolbar rather than by id from root. The
 * constructor only stores references the caller has already resolved, and getRoot returns the
 * outer layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareScrollView;

/**
 * View binding for a layout of cards, included sections and a scroll view.
 */
public final class MainLayoutBinding implements ViewBinding {
    @NonNull public final LinearLayout root;
    @NonNull
    public final ProgressLayoutBinding toolbar;
    @NonNull
    public final ToolbarLabelBinding header;
    @NonNull
    public final CardView infoCard;
    @NonNull
    public final ContactEditFormBinding summary;
    @NonNull
    public final CardView itemsCard;
    @NonNull
    public final CompactAddressFormBinding footer;
    @NonNull
    public final InsetAwareScrollView scrollView;
    @NonNull
    public final CardView totalsCard;
    @NonNull
    public final ContactFormBinding actions;

    public MainLayoutBinding(@NonNull LinearLayout root, @NonNull ProgressLayoutBinding toolbar, @NonNull ToolbarLabelBinding header, @NonNull CardView infoCard, @NonNull ContactEditFormBinding summary, @NonNull CardView itemsCard, @NonNull CompactAddressFormBinding footer, @NonNull InsetAwareScrollView scrollView, @NonNull CardView totalsCard, @NonNull ContactFormBinding actions) {
        this.root = root;
        this.toolbar = toolbar;
        this.header = header;
        this.infoCard = infoCard;
        this.summary = summary;
        this.itemsCard = itemsCard;
        this.footer = footer;
        this.scrollView = scrollView;
        this.totalsCard = totalsCard;
        this.actions = actions;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
