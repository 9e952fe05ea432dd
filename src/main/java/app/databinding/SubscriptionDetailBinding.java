/*
 * Binds a SubscriptionDetails to a subscription detail screen. setSubscription stores the
 * subscription and marks it dirty. executeBindings later turns it into texts and visibilities for
 * the name, customer, amount, status, interval and remaining billing cycles. The dirty flags are
 * the shared state: setters and invalidateAll set bits under the object lock, executeBindings
 * takes a snapshot and clears them, and further bits in that snapshot record which branch each
 * derived condition took. Views without expressions are found through sViewsWithIds, and most view
 * fields come from the superclass constructor.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.contact.ContactDetails;
import com.zoho.zsm.R;

import modules.subscription.model.SubscriptionDetails;

public final class SubscriptionDetailBinding extends DetailsToolbarBinding  {

    /**
     * Maps view ids to fixed slots 11 to 22 of the 23-element array that mapBindings fills. Slots
     * 0 to 10 hold the views that mapBindings finds through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trans_info, 11);
        sViewsWithIds.put(R.id.trans_date_layout, 12);
        sViewsWithIds.put(R.id.trans_date, 13);
        sViewsWithIds.put(R.id.trans_date_value, 14);
        sViewsWithIds.put(R.id.trans_date_edit_option, 15);
        sViewsWithIds.put(R.id.renewals_remaining_edit_option, 16);
        sViewsWithIds.put(R.id.mobile_subscription_layout, 17);
        sViewsWithIds.put(R.id.store_icon, 18);
        sViewsWithIds.put(R.id.mobile_subscription_info_text, 19);
        sViewsWithIds.put(R.id.pause_resume_layout, 20);
        sViewsWithIds.put(R.id.pause_resume_info_text, 21);
        sViewsWithIds.put(R.id.change_pause_resume_schedule_btn, 22);
    }
    @NonNull
    public final RobotoMediumTextView amountText;
    @NonNull
    public final RobotoRegularTextView repeatText;
    @NonNull
    public final RobotoRegularTextView remainingCyclesText;

    /**
     * Builds the view array once from the root and delegates, so every cast in the private
     * constructor indexes the same array.
     */
    public SubscriptionDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    /**
     * The order of the casts must match the superclass constructor's parameter order. Slots 4, 6
     * and 9 are kept in this class as amountText, repeatText and remainingCyclesText.
     */
    private SubscriptionDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.zoho.finance.views.RobotoMediumTextView) bindings[22]
            , (com.zoho.finance.views.RobotoRegularTextView) bindings[2]
            , (com.zoho.finance.views.RobotoMediumTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (com.zoho.finance.views.RobotoRegularTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zoho.finance.views.RobotoMediumTextView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (com.zoho.finance.views.RobotoMediumTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zoho.finance.views.RobotoSlabRegularTextView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (com.zoho.finance.views.RobotoMediumTextView) bindings[1]
            , (com.zoho.finance.views.RobotoRegularTextView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (com.zoho.finance.views.RobotoMediumTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // leaving each tag free.
        this.customerName.setTag(null);
        this.amountText = (com.zoho.finance.views.RobotoMediumTextView) bindings[4];
        this.amountText.setTag(null);
        this.repeatText = (com.zoho.finance.views.RobotoRegularTextView) bindings[6];
        this.repeatText.setTag(null);
        this.remainingCyclesText = (com.zoho.finance.views.RobotoRegularTextView) bindings[9];
        this.remainingCyclesText.setTag(null);
        this.statusInfoLayout.setTag(null);
        this.remainingCyclesLabel.setTag(null);
        this.intervalText.setTag(null);
        this.renewalInfoLayout.setTag(null);
        this.detailsLayout.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns exactly 0x2 rather than OR-ing it in, which drops any pending bit. Every full-update
     * check tests the mask 0x3, so this still rebinds everything and also writes the constant
     * labels guarded by 0x2.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means a bind is queued. Reading under the lock keeps this consistent with
     * the setters and with the snapshot taken in executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 47 is handled, and it routes to setSubscription. For any other id nothing
     * changes and false tells the caller the variable is unknown. A value with id 47 that is not a
     * SubscriptionDetails throws ClassCastException at the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setSubscription((SubscriptionDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field and bit 0x1 are set before notifyPropertyChanged and requestRebind, so a rebind
     * started by either sees the new value. Null is accepted and binds as empty strings with zero
     * counts.
     */
    @Override
    public final void setSubscription(@Nullable SubscriptionDetails Subscription) {
        this.mSubscription = Subscription;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Reports no change for any field, so observable field changes never start a rebind through
     * this method.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, so changes that arrive during
     * the pass set fresh bits for the next pass instead of being lost. Bit 0x1 means the
     * subscription changed and 0x2 means a full invalidate; either one recomputes every
     * subscription-derived value.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubscriptionDetails subscription = this.mSubscription;
        long subscriptionDirtyFlags = dirtyFlags & 0x3L;
        java.lang.String displayedName = null;
        java.lang.String subscriptionName;
        java.lang.String subscriptionIntervalUnitFormatted;
        boolean hasRemainingBillingCycles;
        boolean unlimitedBillingCycles;
        java.lang.String remainingCyclesLabelText;
        boolean subscriptionNameEmpty;
        java.lang.String subscriptionCustomerDisplayName;
        int statusTextVisibility;
        java.lang.String intervalWithUnit;
        java.lang.String subscriptionStatusFormatted;
        java.lang.String subscriptionAmountFormatted;
        if (subscriptionDirtyFlags != 0) {
            ContactDetails subscriptionCustomer;
            int subscriptionInterval;
            int subscriptionRemainingBillingCycles;
            // A null subscription yields null strings and zero counts. Zero counts as having
            // remaining cycles, so the label is formatted with 0.
            if (subscription != null) {
                subscriptionRemainingBillingCycles = subscription.getRemaining_billing_cycles();
                subscriptionIntervalUnitFormatted = subscription.getInterval_unit_formatted();
                subscriptionStatusFormatted = subscription.getStatus_formatted();
                subscriptionName = subscription.getName();
                subscriptionAmountFormatted = subscription.getAmount_formatted();
                subscriptionCustomer = subscription.getCustomer();
                subscriptionInterval = subscription.getInterval();
            } else {
                subscriptionIntervalUnitFormatted = null;
                subscriptionStatusFormatted = null;
                subscriptionName = null;
                subscriptionAmountFormatted = null;
                subscriptionCustomer = null;
                subscriptionRemainingBillingCycles = 0;
                subscriptionInterval = 0;
            }
            // Only -1 means unlimited, so a value such as -2 is neither unlimited nor counted as
            // remaining.
            hasRemainingBillingCycles = subscriptionRemainingBillingCycles > -1;
            // -1 stands for an unlimited number of billing cycles
            unlimitedBillingCycles = subscriptionRemainingBillingCycles == -1;
            // The raw count is formatted into the label resource: 3 remaining passes 3, and an
            // unlimited plan passes -1 unchanged.
            remainingCyclesLabelText = java.lang.String.format(
                    remainingCyclesLabel.getResources().getString(R.string.zsm_android_remaining_billing_cycles_label),
                    Integer.valueOf(subscriptionRemainingBillingCycles));
            boolean subscriptionStatusFormattedEmpty = TextUtils.isEmpty(subscriptionStatusFormatted);
            subscriptionNameEmpty = TextUtils.isEmpty(subscriptionName);
            java.lang.String intervalPrefix = subscriptionInterval + " ";
            if (subscriptionDirtyFlags != 0) {
                // The derived bit pairs 0x100/0x200, 0x10/0x20, 0x4/0x8 and 0x40/0x80 record which
                // branch each condition took, so later blocks compute only what that branch needs.
                dirtyFlags |= hasRemainingBillingCycles ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (unlimitedBillingCycles) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= subscriptionStatusFormattedEmpty ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (subscriptionNameEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            subscriptionCustomerDisplayName = subscriptionCustomer != null ? subscriptionCustomer.getContact_name() : null;
            // The status text is removed from layout entirely when the formatted status is null or
            // empty.
            statusTextVisibility = subscriptionStatusFormattedEmpty ? View.GONE : View.VISIBLE;
            // With interval 1 and unit text Months, the interval text becomes 1 Months.
            intervalWithUnit = intervalPrefix + subscriptionIntervalUnitFormatted;
        } else {
            remainingCyclesLabelText = null;
            subscriptionIntervalUnitFormatted = null;
            intervalWithUnit = null;
            subscriptionCustomerDisplayName = null;
            subscriptionStatusFormatted = null;
            subscriptionAmountFormatted = null;
            subscriptionName = null;
            unlimitedBillingCycles = false;
            statusTextVisibility = 0;
            subscriptionNameEmpty = false;
            hasRemainingBillingCycles = false;
        }
        boolean subscriptionLive;
        boolean intervalVisible;
        // The raw status is read only when it can matter: bit 0x200 (cycles remain) or bit 0x10
        // (not unlimited). With remaining at -1 neither bit is set, and the subscription counts as
        // not live.
        if ((dirtyFlags & 0x210L) != 0) {
            java.lang.String subscriptionStatus;
            if (subscription != null) {
                subscriptionStatus = subscription.getStatus();
            } else {
                subscriptionStatus = null;
            }
            if (subscriptionStatus != null) {
                // Only the exact, case-sensitive string live counts as live.
                subscriptionLive = subscriptionStatus.equals("live");
            } else {
                subscriptionLive = false;
            }
            // For a plan that is not unlimited, the interval shows only when the status is not
            // live.
            if ((dirtyFlags & 0x10L) != 0) {
                intervalVisible = !subscriptionLive;
            } else {
                intervalVisible = false;
            }
        } else {
            subscriptionLive = false;
            intervalVisible = false;
        }
        // The subscription number is fetched only when the name is empty, which is the only case
        // in which it is displayed.
        java.lang.String subscriptionNumber = (dirtyFlags & 0x80L) != 0 && subscription != null
                ? subscription.getSubscription_number() : null;
        long nameDirtyFlags = dirtyFlags & 0x3L;
        int statusInfoVisibility;
        if (nameDirtyFlags != 0) {
            // Unlimited plans always show the interval, so overall the interval shows when
            // remaining is -1 or the status is not live.
            if (unlimitedBillingCycles) {
                intervalVisible = true;
            }
            // falls back to the subscription number when there is no name
            displayedName = subscriptionNameEmpty ? subscriptionNumber : subscriptionName;
            // The status info row needs both a live status and a count of 0 or more. For example,
            // status live with 3 remaining shows it, while live with -1 hides it.
            if (!hasRemainingBillingCycles) {
                subscriptionLive = false;
            }
            if (nameDirtyFlags != 0) {
                if (intervalVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= subscriptionLive ? 0x2000L : 0x1000L;
            }
            statusInfoVisibility = subscriptionLive ? View.VISIBLE : View.GONE;
        } else {
            statusInfoVisibility = 0;
            intervalVisible = false;
        }
        boolean intervalUnitShown;
        // The unit text is checked only when the interval is to be shown, which is recorded as bit
        // 0x800.
        if ((dirtyFlags & 0x800L) != 0) {
            intervalUnitShown = !TextUtils.isEmpty(subscriptionIntervalUnitFormatted);
        } else {
            intervalUnitShown = false;
        }
        long renewalDirtyFlags = dirtyFlags & 0x3L;
        int renewalInfoVisibility;
        // Renewal info is visible only when the interval is shown and the formatted unit is
        // non-empty. For example, remaining -1 with unit Months shows it, while a live plan with 3
        // remaining hides it.
        if (renewalDirtyFlags != 0) {
            if (!intervalVisible) {
                intervalUnitShown = false;
            }
            if (renewalDirtyFlags != 0) {
                dirtyFlags |= intervalUnitShown ? 0x8000L : 0x4000L;
            }
            if (!intervalUnitShown) {
                renewalInfoVisibility = View.GONE;
            } else {
                renewalInfoVisibility = View.VISIBLE;
            }
        } else {
            // These zero defaults never reach a view, because the view writes below run under the
            // same 0x3 mask.
            renewalInfoVisibility = 0;
        }

        // All subscription-dependent texts and visibilities are written together when bit 0x1 or
        // 0x2 is set. TextViewBindingAdapter.setText skips the write when the text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.customerName, subscriptionCustomerDisplayName);
            TextViewBindingAdapter.setText(this.amountText, subscriptionAmountFormatted);
            this.statusInfoLayout.setVisibility(statusInfoVisibility);
            TextViewBindingAdapter.setText(this.remainingCyclesLabel, remainingCyclesLabelText);
            TextViewBindingAdapter.setText(this.intervalText, intervalWithUnit);
            this.renewalInfoLayout.setVisibility(renewalInfoVisibility);
            TextViewBindingAdapter.setText(this.statusText, subscriptionStatusFormatted);
            this.statusText.setVisibility(statusTextVisibility);
            TextViewBindingAdapter.setText(this.nameText, displayedName);
        }
        // The two constant labels depend on no variable, so they are written only on a full
        // invalidate (bit 0x2). Each one formats a label string into the colon_placeholder
        // resource.
        if ((dirtyFlags & 0x2L) != 0) {
            RobotoRegularTextView repeatText = this.repeatText;
            TextViewBindingAdapter.setText(repeatText,
                    java.lang.String.format(repeatText.getResources().getString(R.string.colon_placeholder),
                    this.repeatText.getResources().getString(R.string.subscription_repeat)));
            RobotoRegularTextView remainingCyclesText = this.remainingCyclesText;
            TextViewBindingAdapter.setText(remainingCyclesText,
                    java.lang.String.format(remainingCyclesText.getResources().getString(R.string.colon_placeholder),
                    this.remainingCyclesText.getResources().getString(R.string.zsm_android_remaining_billing_cycles)));
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2. It is
     * public and is shared with the setters and executeBindings under the object lock.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
