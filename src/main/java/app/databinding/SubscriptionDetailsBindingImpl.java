/*
 * Shows a subscription's coupon, formatted amount and notes state inside a scroll view.
 * mapBindings fills 17 slots; slots 5 to 16 come from sViewsWithIds, and slots 0 to 4 are read as
 * the root scroll view and the four views this class writes. setSubscriptionDetails, or
 * setVariable with id 47, stores the model and marks bit 0x1, invalidateAll marks 0x2, and
 * executeBindings recomputes texts and visibilities when either bit is set, with flag access
 * locked on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

import java.util.ArrayList;

import modules.subscription.model.Coupon;
import modules.subscription.model.SubscriptionComments;
import modules.subscription.model.SubscriptionDetails;

public final class SubscriptionDetailsBindingImpl extends SubscriptionDetailsBinding {
  /**
   * Maps view ids to slots 5 through 16 of the 17-entry array; the superclass constructor receives
   * every one of these slots.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.scheduled_changes_layout, 5);
    sViewsWithIds.put(R.id.scheduled_changes_icon, 6);
    sViewsWithIds.put(R.id.scheudled_changes_warning_tv, 7);
    sViewsWithIds.put(R.id.view_scheduled_changes, 8);
    sViewsWithIds.put(R.id.scheduled_action_separator, 9);
    sViewsWithIds.put(R.id.view_invoice, 10);
    sViewsWithIds.put(R.id.scheduled_action_separator1, 11);
    sViewsWithIds.put(R.id.cancel_request, 12);
    sViewsWithIds.put(R.id.plan_details, 13);
    sViewsWithIds.put(R.id.addons_details, 14);
    sViewsWithIds.put(R.id.total_lineitem, 15);
    sViewsWithIds.put(R.id.add_first_note, 16);
  }
  @NonNull
  public final RobotoRegularTextView couponLabelText;
  @NonNull
  public final RobotoMediumTextView amountText;
  @NonNull
  public final RobotoRegularTextView emptyNotesText;

  public SubscriptionDetailsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // 17 is the slot count, one more than the highest index used, 16.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private SubscriptionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[14]
        , (RobotoMediumTextView) bindings[12]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[13]
        , (View) bindings[9]
        , (View) bindings[11]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[5]
        , (RobotoRegularTextView) bindings[7]
        , (NestedScrollView) bindings[0]
        , (LinearLayout) bindings[15]
        , (RobotoMediumTextView) bindings[10]
        , (RobotoMediumTextView) bindings[8]
        );
    // Slots 1 to 3 have no entry in sViewsWithIds and are kept in this class's own fields; they
    // are the views executeBindings writes, along with addressLayout.
    this.couponLabelText = (RobotoRegularTextView) bindings[1];
    this.couponLabelText.setTag(null);
    this.amountText = (RobotoMediumTextView) bindings[2];
    this.amountText.setTag(null);
    this.emptyNotesText = (RobotoRegularTextView) bindings[3];
    this.emptyNotesText.setTag(null);
    this.addressLayout.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    // Runs after the field initializer below has set every bit, and replaces that value with 0x2
    // so the first executeBindings takes the full path.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: a pending 0x1 from setSubscriptionDetails is replaced, but 0x2 also
        // passes the 0x3 mask, so no update is skipped.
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (47 == variableId) {
      setSubscriptionDetails((SubscriptionDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSubscriptionDetails(@Nullable SubscriptionDetails subscriptionDetails) {
    this.subscriptionDetails = subscriptionDetails;
    synchronized(this) {
      // OR keeps a pending 0x2 rather than replacing it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copy and clear under the lock; a setter call during this pass sets a new bit and triggers
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String couponLabel = null;
    ArrayList<SubscriptionComments> mSubscriptionDetailsNotes = null;
    boolean mSubscriptionDetailsCouponNull = false;
    boolean hasNotes = false;
    int notesCount = 0;
    Coupon mSubscriptionDetailsCoupon = null;
    String mSubscriptionDetailsAmount_formatted = null;
    int couponVisibility = 0;
    int notesLayoutVisibility = 0;
    int emptyNotesVisibility = 0;
    SubscriptionDetails subscriptionDetails = this.subscriptionDetails;

    // Example: after setSubscriptionDetails the flags are 0x1, and 0x1 & 0x3 is 1, so the block
    // runs; flags of 0 skip it and every view keeps its state.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null model leaves notes, amount and coupon null: the coupon row becomes invisible, the
        // amount text is set to null, the empty-notes text shows and addressLayout is hidden.
        if (subscriptionDetails != null) {
            mSubscriptionDetailsNotes = subscriptionDetails.getNotes();
            mSubscriptionDetailsAmount_formatted = subscriptionDetails.getAmount_formatted();
            mSubscriptionDetailsCoupon = subscriptionDetails.getCoupon();
        }

        // A null notes list counts as zero notes, the same as an empty one.
        notesCount = mSubscriptionDetailsNotes != null ? mSubscriptionDetailsNotes.size() : 0;
        mSubscriptionDetailsCouponNull = (mSubscriptionDetailsCoupon) == (null);
        if((dirtyFlags & 0x3L) != 0) {
            if(mSubscriptionDetailsCouponNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if (mSubscriptionDetailsCoupon != null) {
            couponLabel = mSubscriptionDetailsCoupon.getCoupon_code();
        }

        hasNotes = notesCount > 0;
        // the coupon row keeps its space while hidden
        couponVisibility = mSubscriptionDetailsCouponNull ? View.INVISIBLE : View.VISIBLE;
        // Formats even when there is no coupon, with a null code argument; that text only lands in
        // a row that is invisible.
        couponLabel = String.format(couponLabelText.getResources().getString(R.string.zsm_android_common_subscription_coupon_label), couponLabel);
        if((dirtyFlags & 0x3L) != 0) {
            if(hasNotes) {
                    dirtyFlags |= 0xa0L;
            }
            else {
                    dirtyFlags |= 0x50L;
            }
        }
        // Example: three notes give notesCount 3 and hasNotes true, so addressLayout is VISIBLE
        // and the empty-notes text GONE; zero notes swap the two.
        notesLayoutVisibility = hasNotes ? View.VISIBLE : View.GONE;
        emptyNotesVisibility = hasNotes ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.couponLabelText, couponLabel);
        this.couponLabelText.setVisibility(couponVisibility);
        TextViewBindingAdapter.setText(this.amountText, mSubscriptionDetailsAmount_formatted);
        this.emptyNotesText.setVisibility(emptyNotesVisibility);
        this.addressLayout.setVisibility(notesLayoutVisibility);
    }
  }
  /**
   * Starts with all bits set; Java runs this initializer before the constructor body, where
   * invalidateAll then overwrites it.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
