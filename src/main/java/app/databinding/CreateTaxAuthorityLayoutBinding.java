/*
 * Binds a screen layout rooted in a linear layout. It combines an inset-aware scroll view with
 * three included layouts: a loading layout, a main body and a toolbar-style layout. The included
 * parts are exposed as their own binding objects, so callers reach their views through those
 * nested bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareScrollView;

public final class CreateTaxAuthorityLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final InsetAwareScrollView detailLayout;
    @NonNull
    public final ProgressLayoutBinding loadingLayout;
    @NonNull
    public final IncludedBodyBinding mainLayout;
    @NonNull
    public final ToolbarLabelBinding tagsLayout;

    /**
     * Each nested binding argument is a ready binding object for its included layout, not a raw
     * view.
     */
    public CreateTaxAuthorityLayoutBinding(@NonNull LinearLayout rootView, @NonNull InsetAwareScrollView detailLayout, @NonNull ProgressLayoutBinding loadingLayout, @NonNull IncludedBodyBinding mainLayout, @NonNull ToolbarLabelBinding tagsLayout) {
        this.rootView = rootView;
        this.detailLayout = detailLayout;
        this.loadingLayout = loadingLayout;
        this.mainLayout = mainLayout;
        this.tagsLayout = tagsLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}
