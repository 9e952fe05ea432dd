/*
 * Fills a coupon header from the bound Coupon: setVariable stores the coupon and marks it dirty,
 * and executeBindings later takes a snapshot of the dirty bits and pushes text and colors to the
 * views. Bit 1 means the coupon changed and bit 2 means a full rebind, which invalidateAll sets.
 * The coupon's status picks every color: only the exact status "active" gets the normal colors,
 * and anything else, including a null coupon, gets the inactive color. The root's tag is set to
 * the current coupon, so code that holds only the view can get the coupon back.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

import modules.subscription.model.Coupon;

public final class CouponHeaderBindingImpl extends CouponHeaderBinding {

  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 2, so the first
   * executeBindings does a full rebind.
   */
  public long dirtyFlags = -1L;
  @NonNull
  public final RobotoRegularTextView codeLabel;
  @NonNull
  public final RobotoRegularTextView codeValue;
  @NonNull
  public final RobotoMediumTextView discountText;
  @NonNull
  public final RobotoRegularTextView redemptionsText;
  @NonNull
  public final RobotoRegularTextView typeText;
  @NonNull
  public final RobotoRegularTextView validUptoText;

  public CouponHeaderBindingImpl(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
    // Maps the 8 tagged views of the inflated layout into an array; index 0 is the root and index
    // 1 the name text, and both go to the parent class.
    this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, null));
  }

  private CouponHeaderBindingImpl(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
    super(dataBindingComponent, view, (LinearLayout) mapBindings[0], (RobotoMediumTextView) mapBindings[1]);
    // Clears the lookup tags once each view is mapped, which also leaves the root's tag free for
    // the coupon set in executeBindings.
    rootLayout.setTag(null);
    this.codeLabel = (RobotoRegularTextView) mapBindings[2];
    this.codeLabel.setTag(null);
    this.codeValue = (RobotoRegularTextView) mapBindings[3];
    this.codeValue.setTag(null);
    this.validUptoText = (RobotoRegularTextView) mapBindings[4];
    this.validUptoText.setTag(null);
    this.discountText = (RobotoMediumTextView) mapBindings[5];
    this.discountText.setTag(null);
    this.typeText = (RobotoRegularTextView) mapBindings[6];
    this.typeText.setTag(null);
    this.redemptionsText = (RobotoRegularTextView) mapBindings[7];
    this.redemptionsText.setTag(null);
    nameText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copies and resets under the lock, so a setVariable that runs during the bind sets its bit
    // again and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Coupon coupon = this.coupon;
    long couponDirty = dirtyFlags & 3L;
    String couponCode = null;
    String typeFormatted = null;
    String name = null;
    String discountValueFormatted = null;
    String validUptoLabel = null;
    String redemptionsLabel = null;
    int codeLabelColor = 0;
    int codeValueColor = 0;
    int validUptoColor = 0;
    int discountColor = 0;
    int typeColor = 0;
    int redemptionsColor = 0;
    int nameColor = 0;
    // Trace: after construction the flags are 2, and setVariable makes them 3, so texts, colors
    // and the code label are all set. A later setVariable starts from 0 and gives 1, which
    // refreshes texts and colors only.
    if (couponDirty != 0L) {
      String expiryAt = null;
      String status = null;
      String maxRedemption = null;
      // With a null coupon every plain text stays null and the status is null, so those views are
      // cleared and shown as inactive.
      if (coupon != null) {
        typeFormatted = coupon.getType_formatted();
        expiryAt = coupon.getExpiry_at_formatted();
        status = coupon.getStatus();
        name = coupon.getName();
        maxRedemption = coupon.getMax_redemption();
        discountValueFormatted = coupon.getDiscount_value_formatted();
        couponCode = coupon.getCoupon_code();
      }
      // The expiry and redemption values go into localized format strings even when they are null.
      validUptoLabel = String.format(this.validUptoText.getResources().getString(R.string.subscription_coupon_valid_upto), expiryAt);
      redemptionsLabel = String.format(this.redemptionsText.getResources().getString(R.string.subscription_coupon_redemptions), maxRedemption);
      // The comparison is exact, so "Active" or any other spelling counts as inactive.
      boolean active = status != null && status.equals("active");
      dirtyFlags |= active ? 43688L : 21844L;
      // Inactive coupons are shown in the inactive item color
      validUptoColor = ViewDataBinding.getColorFromResource(this.validUptoText, active ? R.color.list_item_color : R.color.zf_inactive_item_color);
      codeLabelColor = ViewDataBinding.getColorFromResource(this.codeLabel, active ? R.color.list_item_color : R.color.zf_inactive_item_color);
      codeValueColor = ViewDataBinding.getColorFromResource(this.codeValue, active ? R.color.list_item_color : R.color.zf_inactive_item_color);
      // Redemptions here, and name and discount below, use a different active color from the other
      // fields; all of them share the inactive color.
      redemptionsColor = ViewDataBinding.getColorFromResource(this.redemptionsText, active ? R.color.customfield_label : R.color.zf_inactive_item_color);
      typeColor = ViewDataBinding.getColorFromResource(this.typeText, active ? R.color.list_item_color : R.color.zf_inactive_item_color);
      nameColor = ViewDataBinding.getColorFromResource(this.nameText, active ? R.color.common_value_color : R.color.zf_inactive_item_color);
      discountColor = ViewDataBinding.getColorFromResource(this.discountText, active ? R.color.common_value_color : R.color.zf_inactive_item_color);
    }
    if ((dirtyFlags & 3L) != 0L) {
      this.rootLayout.setTag(coupon);
      this.codeLabel.setTextColor(codeLabelColor);
      TextViewBindingAdapter.setText(this.codeValue, couponCode);
      this.codeValue.setTextColor(codeValueColor);
      TextViewBindingAdapter.setText(this.validUptoText, validUptoLabel);
      this.validUptoText.setTextColor(validUptoColor);
      TextViewBindingAdapter.setText(this.discountText, discountValueFormatted);
      this.discountText.setTextColor(discountColor);
      TextViewBindingAdapter.setText(this.typeText, typeFormatted);
      this.typeText.setTextColor(typeColor);
      TextViewBindingAdapter.setText(this.redemptionsText, redemptionsLabel);
      this.redemptionsText.setTextColor(redemptionsColor);
      TextViewBindingAdapter.setText(this.nameText, name);
      this.nameText.setTextColor(nameColor);
    }
    // The code label text is only set on a full rebind
    if ((dirtyFlags & 2L) != 0L) {
      StringBuilder builder = new StringBuilder();
      // A new empty builder is passed on each full rebind, together with ": " as the separator.
      LabelTextHelper.setLabeledText(this.codeLabel, R.string.zsm_code, builder, ": ", this.codeLabel);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int fieldId, Object object, int changeId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Only variable id 14 is handled; any other id returns false and leaves the coupon and the
    // flags untouched.
    if (14 != variableId) {
      return false;
    }
    this.coupon = (Coupon) value;
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
    return true;
  }
}
