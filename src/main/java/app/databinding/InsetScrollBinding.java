/*
 * Wraps a scroll layout whose root is an InsetAwareScrollView and exposes four CardView
 * containers, four nested bindings and two optional separator views as final fields. The static
 * bind method is the checking path. It looks up every required child by id and stops at the first
 * one that is absent. Only after all are found does it build the nested bindings from their
 * included roots and call the constructor. The constructor only stores what it is given, so a
 * binding built directly skips every lookup and check.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.zsm.R;

public final class InsetScrollBinding implements ViewBinding {

    @NonNull
    public final InsetAwareScrollView rootView;
    /**
     * Null when the inflated layout has no view with the divider id; bind never fails on it, so
     * readers must check it before use.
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
     * Built by AddonListBinding.bind over the view found under the summary_binding id, so its
     * views belong to that included subtree.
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
     * Follows the same rule as the divider: when the view is absent from the layout, this field is
     * null and no exception is thrown.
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
        return rootView;
    }

    /**
     * Binds select_plan_fragment: the four cards by id and the blocks included in them, each bound
     * from its include; the divider and footer separators may be missing.
     */
    @NonNull
    public static InsetScrollBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so after leaving the labeled block the
        // exception can name the exact view that was missing.
        int id;
        // Each required lookup breaks out of this block on null, which skips the return, so
        // reaching the code after the block always means one lookup failed. For example, if
        // items_card is absent, id still holds R.id.items_card when the block is left.
        missingId: {
            id = R.id.details_card;
            CardView detailsCard = ViewBindings.findChildViewById(rootView, id);
            if (detailsCard == null) break missingId;
            id = R.id.items_card;
            CardView itemsCard = ViewBindings.findChildViewById(rootView, id);
            if (itemsCard == null) break missingId;
            id = R.id.tax_card;
            CardView taxCard = ViewBindings.findChildViewById(rootView, id);
            if (taxCard == null) break missingId;
            id = R.id.notes_card;
            CardView notesCard = ViewBindings.findChildViewById(rootView, id);
            if (notesCard == null) break missingId;
            id = R.id.summary_binding;
            View summaryView = ViewBindings.findChildViewById(rootView, id);
            if (summaryView == null) break missingId;
            id = R.id.items_binding;
            View itemsView = ViewBindings.findChildViewById(rootView, id);
            if (itemsView == null) break missingId;
            id = R.id.tax_binding;
            View taxView = ViewBindings.findChildViewById(rootView, id);
            if (taxView == null) break missingId;
            id = R.id.notes_binding;
            View notesView = ViewBindings.findChildViewById(rootView, id);
            if (notesView == null) break missingId;
            // Optional lookups neither update id nor break, so a missing divider or footer gives a
            // binding with a null field.
            View dividerView = ViewBindings.findChildViewById(rootView, R.id.divider_view);
            View footerView = ViewBindings.findChildViewById(rootView, R.id.footer_view);
            // The cast throws ClassCastException when the root passed in is not an
            // InsetAwareScrollView. The nested bind calls run in order only after all eight
            // required views were found, and any exception inside them propagates from here.
            return new InsetScrollBinding((InsetAwareScrollView) rootView, dividerView, detailsCard,
                    itemsCard, taxCard, notesCard, AddonListBinding.bind(summaryView),
                    CouponFieldsBinding.bind(itemsView), PlanSelectionBinding.bind(taxView),
                    PlanEditFormBinding.bind(notesView), footerView);
        }
        // Turns the numeric id into its resource name for a readable message; getResourceName
        // throws Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
