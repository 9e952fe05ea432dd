/*
 * Declares the view references of the contact address header: a collapsible address row, plus
 * billing and shipping blocks. Each block has an address text, a status text and icon, a
 * verification note, a direction icon, a divider, a layout, a location text, and a nested
 * ValidateAddressBinding with its container; the billing block also has a card. The class is
 * abstract and only stores what its protected constructor receives. A concrete subclass supplies
 * the views and implements the binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding of the contact address header (address info): the address row with its drop-down
 * arrow, and the billing and shipping address blocks with their status, verification, direction
 * and validate-address parts.
 */
public abstract class ContactHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addressDropDownArrow;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout billingValidateAddressContainer;

  @NonNull
  public final RobotoRegularTextView addressValue;

  @NonNull
  public final RobotoRegularTextView billingAddress;

  @NonNull
  public final View billingAddressDivider;

  @NonNull
  public final LinearLayout billingAddressLayout;

  @NonNull
  public final RobotoRegularTextView billingAddressStatus;

  @NonNull
  public final RobotoMediumTextView billingAddressVerificationInfo;

  @NonNull
  public final ImageView billingAddressDirection;

  /**
   * A nested binding for an included layout rather than a view; the validate-address views are
   * reached through it.
   */
  @NonNull
  public final ValidateAddressBinding billingValidateAddress;

  /**
   * Only the billing block has a card view; there is no shipping counterpart.
   */
  @NonNull
  public final CardView billingAddressCard;

  @NonNull
  public final RobotoRegularTextView billingAddressLocation;

  @NonNull
  public final RobotoRegularTextView shippingAddress;

  @NonNull
  public final View shippingAddressDivider;

  @NonNull
  public final LinearLayout shippingAddressLayout;

  @NonNull
  public final RobotoRegularTextView shippingAddressStatus;

  @NonNull
  public final RobotoMediumTextView shippingAddressVerificationInfo;

  @NonNull
  public final ImageView shippingAddressDirection;

  @NonNull
  public final ValidateAddressBinding shippingValidateAddress;
  @NonNull
  public final LinearLayout expandableContainer;
  @NonNull
  public final ImageView billingStatusIcon;
  @NonNull
  public final ImageView shippingStatusIcon;
  @NonNull
  public final RobotoRegularTextView shippingAddressLocation;
  @NonNull
  public final LinearLayout shippingValidateAddressContainer;

  /**
   * Arguments are matched by position, not by name, so a caller must pass the 25 views in exactly
   * this order. Swapping two ImageViews or two LinearLayouts would still compile but bind them to
   * the wrong fields.
   */
  protected ContactHeaderBinding(DataBindingComponent bindingComponent, View root, ImageView addressDropDownArrow, LinearLayout addressLayout, LinearLayout billingValidateAddressContainer, RobotoRegularTextView addressValue, RobotoRegularTextView billingAddress, View billingAddressDivider, LinearLayout billingAddressLayout, RobotoRegularTextView billingAddressStatus, RobotoMediumTextView billingAddressVerificationInfo, ImageView billingAddressDirection, ValidateAddressBinding billingValidateAddress, CardView billingAddressCard, RobotoRegularTextView billingAddressLocation, RobotoRegularTextView shippingAddress, View shippingAddressDivider, LinearLayout shippingAddressLayout, RobotoRegularTextView shippingAddressStatus, RobotoMediumTextView shippingAddressVerificationInfo, ImageView shippingAddressDirection, ValidateAddressBinding shippingValidateAddress, LinearLayout expandableContainer, ImageView billingStatusIcon, ImageView shippingStatusIcon, RobotoRegularTextView shippingAddressLocation, LinearLayout shippingValidateAddressContainer) {
    // A local field count of zero: the base class tracks no observable fields for this binding.
    super(bindingComponent, root, 0);
    // The assignment order differs from the parameter order but has no effect, since each
    // statement only stores one final field.
    this.shippingValidateAddressContainer = shippingValidateAddressContainer;
    this.expandableContainer = expandableContainer;
    this.billingStatusIcon = billingStatusIcon;
    this.shippingStatusIcon = shippingStatusIcon;
    this.shippingAddressLocation = shippingAddressLocation;
    this.addressDropDownArrow = addressDropDownArrow;
    this.addressLayout = addressLayout;
    this.billingValidateAddressContainer = billingValidateAddressContainer;
    this.addressValue = addressValue;
    this.billingAddress = billingAddress;
    this.billingAddressDivider = billingAddressDivider;
    this.billingAddressLayout = billingAddressLayout;
    this.billingAddressStatus = billingAddressStatus;
    this.billingAddressVerificationInfo = billingAddressVerificationInfo;
    this.billingAddressDirection = billingAddressDirection;
    this.billingValidateAddress = billingValidateAddress;
    this.billingAddressCard = billingAddressCard;
    this.billingAddressLocation = billingAddressLocation;
    this.shippingAddress = shippingAddress;
    this.shippingAddressDivider = shippingAddressDivider;
    this.shippingAddressLayout = shippingAddressLayout;
    this.shippingAddressStatus = shippingAddressStatus;
    this.shippingAddressVerificationInfo = shippingAddressVerificationInfo;
    this.shippingAddressDirection = shippingAddressDirection;
    this.shippingValidateAddress = shippingValidateAddress;
  }
}
