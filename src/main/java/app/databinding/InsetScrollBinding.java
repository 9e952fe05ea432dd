package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareScrollView;

/**
 * View binding for a scroll screen with four cards, each holding an included child binding. The
 * divider and footer may be null because a layout variant can omit them.
 */
public final class InsetScrollBinding implements ViewBinding {

    @NonNull
    public final InsetAwareScrollView rootView;
    /**
     * Nullable because this view exists only in some layout configurations, so callers must
     * null-check it.
     */
    @Nullable
    public final View dividerView;
    @NonNull
    public final CardView detailsCard;
    @NonNull
    public final CardView itemsCard;
    @NonNull
    public final CardView taxCard;
    @NonNull
    public final CardView notesCard;
    /**
     * Included layouts are exposed as their own bindings, so their views are reached through these
     * fields.
     */
    @NonNull
    public final AddonListBinding summaryBinding;
    @NonNull
    public final CouponFieldsBinding itemsBinding;
    @NonNull
    public final PlanSelectionBinding taxBinding;
    @NonNull
    public final PlanEditFormBinding notesBinding;
    /**
     * Nullable for the same reason as dividerView.
     */
    @Nullable
    public final View footerView;
    public InsetScrollBinding(@NonNull InsetAwareScrollView rootView, @Nullable View dividerView,
            @NonNull CardView detailsCard, @NonNull CardView itemsCard, @NonNull CardView taxCard, @NonNull CardView notesCard,
            @NonNull AddonListBinding summaryBinding, @NonNull CouponFieldsBinding itemsBinding,
            @NonNull PlanSelectionBinding taxBinding, @NonNull PlanEditFormBinding notesBinding, @Nullable View footerView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.detailsCard = detailsCard;
        this.itemsCard = itemsCard;
        this.taxCard = taxCard;
        this.notesCard = notesCard;
        this.summaryBinding = summaryBinding;
        this.itemsBinding = itemsBinding;
        this.taxBinding = taxBinding;
        this.notesBinding = notesBinding;
        this.footerView = footerView;
    }
    @Override
    @NonNull
    public final View getRoot() {
        // The inset-aware scroll view is the root that callers attach.
        return rootView;
    }

}
