/*
 * Binds subscription details into a data-binding layout that extends AddressCardBinding and nests
 * three included label-value layouts. The constructor maps the view tree into 22 slots, hands most
 * of them to the superclass, keeps the details card, header text and number field itself, and then
 * calls invalidateAll. Setters and change callbacks from the included bindings set bits in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits, updates only
 * the views the set bits touch, and runs the pending bindings of the three included layouts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.zsm.R;

import modules.subscription.model.SubscriptionDetails;

public final class SubscriptionMoreDetailsFragmentBinding extends AddressCardBinding {
  /**
   * Bits 0x1 and 0x2 mark a change in an included TitleSubtitleBinding, 0x4 marks a new
   * subscriptionDetails, and 0x8 marks a full refresh from invalidateAll. The -1 start value is
   * replaced by 0x8 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final CardView detailsCard;

  @NonNull
  public final RobotoMediumTextView headerText;

  @Nullable
  public final AmountFieldBinding2 subscriptionNumberField;

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewIds;

  static {
    // Slot 4, a LinearLayout, contains three included layouts that land in slots 5, 6 and 7: one
    // vertical_label_value_view and two vertical_label_value_view_with_edit.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(4, new String[] {"vertical_label_value_view", "vertical_label_value_view_with_edit", "vertical_label_value_view_with_edit"}, new int[] {5, 6, 7}, new int[] {R.layout.vertical_label_value_view, R.layout.vertical_label_value_view_with_edit, R.layout.vertical_label_value_view_with_edit});
    // These ids carry no binding expressions. Listing them gives each view a slot, 8 through 21,
    // so the constructor can pass them to the superclass.
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.billing_address_layout, 8);
    sViewIds.put(R.id.address_layout, 9);
    sViewIds.put(R.id.address_drop_down_arrow, 10);
    sViewIds.put(R.id.addressTv, 11);
    sViewIds.put(R.id.payment_methods_cardview, 12);
    sViewIds.put(R.id.payment_method_layout, 13);
    sViewIds.put(R.id.payment_methods_drop_down_arrow, 14);
    sViewIds.put(R.id.payment_methods, 15);
    sViewIds.put(R.id.subscription_options_layout, 16);
    sViewIds.put(R.id.subscription_options_drop_down_arrow, 17);
    sViewIds.put(R.id.custom_fields, 18);
    sViewIds.put(R.id.other_details_layout, 19);
    sViewIds.put(R.id.other_details_drop_down_arrow, 20);
    sViewIds.put(R.id.other_details, 21);
  }

  public SubscriptionMoreDetailsFragmentBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewIds));
  }

  private SubscriptionMoreDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (android.widget.ImageView) bindings[10]
      , (android.widget.LinearLayout) bindings[9]
      , (com.zoho.finance.views.RobotoRegularTextView) bindings[11]
      , (androidx.cardview.widget.CardView) bindings[8]
      , (com.zoho.finance.views.RobotoRegularTextView) bindings[3]
      , (android.widget.LinearLayout) bindings[18]
      , (android.widget.LinearLayout) bindings[21]
      , (android.widget.ImageView) bindings[20]
      , (android.widget.LinearLayout) bindings[19]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[15]
      , (androidx.cardview.widget.CardView) bindings[12]
      , (android.widget.ImageView) bindings[14]
      , (app.databinding.TitleSubtitleBinding) bindings[6]
      , (app.databinding.TitleSubtitleBinding) bindings[7]
      , (androidx.core.widget.NestedScrollView) bindings[0]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.LinearLayout) bindings[16]
      );
    // Clears the tag that mapBindings read; executeBindings later reuses addressTv's tag to hold
    // the contact email.
    this.addressTv.setTag(null);
    this.detailsCard = (androidx.cardview.widget.CardView) bindings[1];
    this.detailsCard.setTag(null);
    this.headerText = (com.zoho.finance.views.RobotoMediumTextView) bindings[2];
    this.headerText.setTag(null);
    this.subscriptionNumberField = (app.databinding.AmountFieldBinding2) bindings[5];
    // Registering the three included bindings as contained ones routes their rebind requests
    // through this binding.
    setContainedBinding(this.subscriptionNumberField);
    setContainedBinding(this.attachmentPreview);
    setContainedBinding(this.BottomSheets);
    this.subscriptionOptionsNested.setTag(null);
    this.topLevelLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // 0x8 is in both the 0xc data mask and the label mask, so a full invalidation rewrites every
    // view, including the three included bindings invalidated below.
    synchronized(this) {
            dirtyFlags = 0x8L;
    }
    subscriptionNumberField.invalidateAll();
    attachmentPreview.invalidateAll();
    BottomSheets.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (subscriptionNumberField.hasPendingBindings()) {
      return true;
    }
    if (attachmentPreview.hasPendingBindings()) {
      return true;
    }
    if (BottomSheets.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 47 is accepted. Any other id returns false so the caller knows it was not
    // handled, and a value of the wrong type fails the cast.
    if (47 == variableId) {
      setSubscriptionDetails((SubscriptionDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSubscriptionDetails(@Nullable SubscriptionDetails SubscriptionDetails) {
    this.subscriptionDetails = SubscriptionDetails;
    synchronized(this) {
      // Bit 0x4 alone runs the data part of executeBindings but not the label part, so labels set
      // earlier stay as they are.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is BottomSheets and 1 is attachmentPreview; an unknown id returns false and
    // marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeBottomSheets((app.databinding.TitleSubtitleBinding) object, fieldId);
      case 1 :
        return onChangeAttachmentPreview((app.databinding.TitleSubtitleBinding) object, fieldId);
    }
    return false;
  }
  // fieldId 0 stands for a change of all properties of the included binding
  private boolean onChangeBottomSheets(app.databinding.TitleSubtitleBinding BottomSheets, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAttachmentPreview(app.databinding.TitleSubtitleBinding attachmentPreview, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each included binding gets the same owner, so the included layouts follow the same lifecycle
    // as this one.
    super.setLifecycleOwner(lifecycleOwner);
    subscriptionNumberField.setLifecycleOwner(lifecycleOwner);
    attachmentPreview.setLifecycleOwner(lifecycleOwner);
    BottomSheets.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means a setter running during the pass sets
      // fresh bits that cause another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String contactPersonEmail = null;
    java.lang.String contactName = null;
    int detailsCardVisibility = 0;
    int transactionNumberVisibility = 0;
    java.lang.String salesPersonName = null;
    java.lang.String referenceId = null;
    com.zoho.invoice.model.contact.ContactDetails contactDetails = null;
    boolean isEmpty = false;
    boolean isEmpty_1 = false;
    java.lang.String subscriptionNumber = null;

    SubscriptionDetails subscriptionDetails = this.subscriptionDetails;

    // Runs when the details changed or on a full refresh. A null subscriptionDetails leaves every
    // value null, which hides the number field and the details card and clears the texts.
    if ((dirtyFlags & 0xcL) != 0) {
      if (subscriptionDetails != null) {
        salesPersonName = subscriptionDetails.getSalesperson_name();
        subscriptionNumber = subscriptionDetails.getSubscription_number();
        contactDetails = subscriptionDetails.getCustomer();
        referenceId = subscriptionDetails.getReference_id();
      }

      isEmpty = android.text.TextUtils.isEmpty(subscriptionNumber);
      if ((dirtyFlags & 0xcL) != 0) {
        if (isEmpty) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      if (contactDetails != null) {
        contactPersonEmail = contactDetails.getEmail();
        contactName = contactDetails.getDisplayName();
      }
      // An empty or null number hides the whole included number field. For example, number "" with
      // customer display name "A" gives a gone number field but a visible details card.
      transactionNumberVisibility = isEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
      isEmpty_1 = android.text.TextUtils.isEmpty(contactName);
      if ((dirtyFlags & 0xcL) != 0) {
        if (isEmpty_1) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
      detailsCardVisibility = isEmpty_1 ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The email goes into addressTv both as its tag and as its text, while the header shows the
      // display name.
      this.addressTv.setTag(contactPersonEmail);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressTv, contactPersonEmail);
      this.detailsCard.setVisibility(detailsCardVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, contactName);
      this.subscriptionNumberField.getRoot().setVisibility(transactionNumberVisibility);
      this.subscriptionNumberField.setValue(subscriptionNumber);
      this.attachmentPreview.setSubtitle(referenceId);
      this.BottomSheets.setSubtitle(salesPersonName);
    }
    // Label titles come from string resources only on a full refresh, as they never depend on the
    // data.
    if ((dirtyFlags & 0x8L) != 0) {
      this.subscriptionNumberField.setLabel(getRoot().getResources().getString(R.string.zsm_android_common_subscription_number_hint));
      this.attachmentPreview.setTitle(getRoot().getResources().getString(R.string.zb_invoice_Ref));
      this.BottomSheets.setTitle(getRoot().getResources().getString(R.string.sales_person));
    }
    // Included bindings run after this one sets their values, so they apply the new label, value
    // and subtitle in this same pass.
    ViewDataBinding.executeBindingsOn(subscriptionNumberField);
    ViewDataBinding.executeBindingsOn(attachmentPreview);
    ViewDataBinding.executeBindingsOn(BottomSheets);
  }
}
