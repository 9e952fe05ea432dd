/*
 * Binds one CustomerSubscription to a card that shows title, date, status, amount and renewal
 * date. Storing the item through variable 14 sets dirty bit 0x1, and invalidateAll sets 0x2. When
 * either bit is set, executeBindings fills the texts, colours the status from the item's colour
 * key and hides the renewal row when the renewal date is empty. The card's tag holds the bound
 * subscription.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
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
import com.zoho.zsm.R;

import entity.EntityUtils;
import subscriptions.CustomerSubscription;

public final class SubscriptionCardBinding extends TextSummaryBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The next renewal text has an id but no binding tag, so it is found by id into slot 7 and
        // gets no field here.
        sViewsWithIds.put(R.id.next_renewal_text, 7);
    }
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayout renewalLayout;

    public SubscriptionCardBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots are mapped from the tagged views and the one id-only view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SubscriptionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slots 1, 6, 2, 3 and 4 fill the parent's text fields in its constructor's order; slot 0
        // is the card and slot 5 the renewal row.
        super(bindingComponent, root, (RobotoMediumTextView) bindings[1], (RobotoMediumTextView) bindings[6],
                (RobotoMediumTextView) bindings[2], (RobotoRegularTextView) bindings[3],
                (RobotoMediumTextView) bindings[4]);
        this.titleText.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.renewalLayout = (LinearLayout) bindings[5];
        this.renewalLayout.setTag(null);
        this.renewalText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (14 == variableId) {
            this.mSubscription = (CustomerSubscription) variable;
            synchronized(this) {
                // Locked on the same monitor that executeBindings uses when it reads and clears
                // the flags.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CustomerSubscription subscription = mSubscription;
        long subscriptionDirty = dirtyFlags & 0x3L;
        int renewalVisibility = 0;
        // Title and renewal date start as null because only the non-null branch assigns them; the
        // other strings get null in each else branch.
        String subscriptionTitle = null;
        String subscriptionRenewalDate = null;
        String subscriptionAmount;
        String subscriptionStatus;
        String subscriptionDate;
        int statusColor;
        if (subscriptionDirty != 0L) {
            String subscriptionStatusColorKey;
            if (subscription != null) {
                subscriptionTitle = subscription.getTitle();
                subscriptionDate = subscription.getDate();
                subscriptionStatus = subscription.getStatus();
                subscriptionRenewalDate = subscription.getRenewalDate();
                subscriptionAmount = subscription.getAmount();
                subscriptionStatusColorKey = subscription.getStatusColorKey();
            } else {
                subscriptionDate = null;
                subscriptionStatus = null;
                subscriptionAmount = null;
                subscriptionStatusColorKey = null;
            }
            // True for null or "", so both a missing subscription and a blank renewal date hide
            // the renewal row.
            boolean renewalEmpty = TextUtils.isEmpty(subscriptionRenewalDate);
            // The item's colour key, not its status text, chooses the colour, with "" as the
            // second lookup argument; a null key is passed when there is no item.
            Integer statusColorRes = EntityUtils.INSTANCE.getStatusColorFor(subscriptionStatusColorKey, "");
            if (subscriptionDirty != 0L) {
                // Records in the local copy which visibility branch was taken.
                dirtyFlags |= renewalEmpty ? 0x8L : 0x4L;
            }
            if (renewalEmpty) {
                // renewalVisibility starts at 0, which is View.VISIBLE. Example: a renewal date of
                // "" gives GONE, while a non-empty date leaves the row visible.
                renewalVisibility = View.GONE;
            }
            // safeUnbox maps a null colour id to 0 before it is resolved through the root view's
            // resources.
            int statusColorId = ViewDataBinding.safeUnbox(statusColorRes);
            statusColor = getRoot().getContext().getResources().getColor(statusColorId);
        } else {
            statusColor = 0;
            subscriptionDate = null;
            subscriptionStatus = null;
            subscriptionAmount = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, subscriptionTitle);
            // The card's tag carries the bound subscription; the constructor cleared the mapping
            // tag to free it.
            this.cardView.setTag(subscription);
            this.renewalLayout.setVisibility(renewalVisibility);
            TextViewBindingAdapter.setText(this.renewalText, subscriptionRenewalDate);
            TextViewBindingAdapter.setText(this.amountText, subscriptionAmount);
            TextViewBindingAdapter.setText(this.dateText, subscriptionDate);
            TextViewBindingAdapter.setText(this.statusText, subscriptionStatus);
            // Text is set before colour here; both are applied only when bit 0x1 or 0x2 was set.
            this.statusText.setTextColor(statusColor);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
