/*
 * Data-binding implementation for a product status card that renders a ProductSummary: its name,
 * its plan, addon and coupon counts, and an alpha that dims the count views unless the status is
 * active. The constructor maps nine views, clears their tags and invalidates. setVariable stores
 * the summary and marks it dirty. executeBindings reads the flags under a lock, derives every
 * display value from the summary and applies them when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

import products.ProductSummary;

public final class StatusCardBinding extends StatusCardBaseBinding {

    /**
     * Bound views are named by their mapBindings slot; slots 3 to 8 alternate regular and medium
     * text views, and executeBindings sets text on 4, 6 and 8 only.
     */
    @NonNull
    public final MaterialCardView mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final RobotoRegularTextView mboundView3;
    @NonNull
    public final RobotoMediumTextView mboundView4;
    @NonNull
    public final RobotoRegularTextView mboundView5;
    @NonNull
    public final RobotoMediumTextView mboundView6;
    @NonNull
    public final RobotoRegularTextView mboundView7;
    @NonNull
    public final RobotoMediumTextView mboundView8;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 2 before any binding
     * runs.
     */
    public long mDirtyFlags = -1L;

    public StatusCardBinding(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Nine slots, indices 0 to 8, with no include or id-only tables, so every bound view is
        // found through the layout's binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, null));
    }

    // Views are mapped once and handed over, so the name text (index 2) can go to the base class.
    private StatusCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RobotoMediumTextView) bindings[2]);
        this.mboundView0 = (MaterialCardView) bindings[0];
        // Each tag is cleared once the view is mapped; executeBindings later stores the summary as
        // the tag of views 0 and 1.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RobotoRegularTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RobotoMediumTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RobotoRegularTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RobotoMediumTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RobotoRegularTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (RobotoMediumTextView) bindings[8];
        this.mboundView8.setTag(null);
        nameText.setTag(null);
        this.setRootTag(view);
        // Marks everything dirty and requests a rebind, so the views get their values once the
        // rebind runs, even if no summary is ever set.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only variable id 14, the summary, is accepted; any other id returns false without
        // touching the flags.
        switch (variableId) {
            // summary variable
            case 14:
                this.summary = (ProductSummary) variable;
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                this.notifyPropertyChanged(14);
                super.requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ProductSummary summary = this.summary;
        float stateCardAlpha = 0f;
        java.lang.String countCoupons = null;
        java.lang.String countPlans = null;
        java.lang.String status = null;
        boolean stateCardSubEnabled = false;
        int countCouponsRaw = 0;
        java.lang.String summaryName = null;
        int countPlansRaw = 0;
        int countAddonsRaw = 0;
        java.lang.String countAddons = null;

        // Mask 0x3 matches the 0x1 bit from setVariable and the 0x2 bit from invalidateAll;
        // computing and applying use the same mask, so values are derived only when they will be
        // applied.
        if ((dirtyFlags & 0x3L) != 0) {



                // When summary is null these reads are skipped: the counts stay 0, so the texts
                // become "0", and status stays null, so the card is treated as not active.
                if (summary != null) {
                    // read summary.status
                    status = summary.getStatus();
                    // read summary.couponsCount
                    countCouponsRaw = summary.getCouponsCount();
                    // read summary.name
                    summaryName = summary.getName();
                    // read summary.plansCount
                    countPlansRaw = summary.getPlansCount();
                    // read summary.addonsCount
                    countAddonsRaw = summary.getAddonsCount();
                }


                // read "active".equalsIgnoreCase(summary.status)
                stateCardSubEnabled = (status)!=null && (status).equalsIgnoreCase("active");
            if((dirtyFlags & 0x3L) != 0) {
                if(stateCardSubEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Integer.toString(summary.couponsCount)
                countCoupons = java.lang.Integer.toString(countCouponsRaw);
                // read Integer.toString(summary.plansCount)
                countPlans = java.lang.Integer.toString(countPlansRaw);
                // read Integer.toString(summary.addonsCount)
                countAddons = java.lang.Integer.toString(countAddonsRaw);


                // read ("active".equalsIgnoreCase(summary.status))?(1.0f):(0.5f)
                stateCardAlpha = ((stateCardSubEnabled) ? (1.0f) : (0.5f));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The card and its first layout carry the current summary, or null, as their tag.
            this.mboundView0.setTag(summary);
            this.mboundView1.setTag(summary);
            // Counts are written as decimal strings, so 12 plans show as "12".
            TextViewBindingAdapter.setText(this.mboundView4, countPlans);
            TextViewBindingAdapter.setText(this.mboundView6, countAddons);
            TextViewBindingAdapter.setText(this.mboundView8, countCoupons);
            TextViewBindingAdapter.setText(nameText, summaryName);
            // setAlpha exists from API level 11. The alpha is 1.0f when status equals "active"
            // ignoring case (for example "ACTIVE") and 0.5f otherwise, including a null status. It
            // reaches views 3 to 8 but not the name text.
            if(getBuildSdkInt() >= 11) {

                this.mboundView3.setAlpha(stateCardAlpha);
                this.mboundView4.setAlpha(stateCardAlpha);
                this.mboundView5.setAlpha(stateCardAlpha);
                this.mboundView6.setAlpha(stateCardAlpha);
                this.mboundView7.setAlpha(stateCardAlpha);
                this.mboundView8.setAlpha(stateCardAlpha);
            }
        }
    }

}
