/*
 * Binds a PaymentLinks object into a payment-link detail screen with an included toolbar. The
 * public View constructor maps the inflated tree into 29 slots with mapBindings, casts them into
 * the base class's fields, registers the toolbar as a contained binding and schedules a full
 * rebind. setPaymentLinks or setVariable(39) stores the object, sets dirty bit 0x2 and requests a
 * rebind; executeBindings then copies the object's formatted strings into the text views and the
 * toolbar title. Bit 0x1 marks a toolbar change and 0x4 marks invalidateAll; text is rewritten
 * only when 0x2 or 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.payments.PaymentLinks;
import com.zoho.zsm.R;

public final class PaymentLinkDetailBinding extends PaymentLinksBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The 29 slots match the count given to mapBindings; slot 1 holds an include of
    // details_toolbar whose binding lands in slot 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(29);
    sIncludes.setIncludes(1, 
            new String[] {"details_toolbar"},
            new int[] {14},
            new int[] {R.layout.details_toolbar});
    // Ids pinned to slots 13 and 15 to 28; slots 1 to 12 are found through the layout's binding
    // tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.progress_bar, 13);
    sViewsWithIds.put(R.id.pl_scroll_view, 15);
    sViewsWithIds.put(R.id.pl_details_root, 16);
    sViewsWithIds.put(R.id.pl_header_layout, 17);
    sViewsWithIds.put(R.id.pl_total_amount_label, 18);
    sViewsWithIds.put(R.id.pl_bill_to_layout, 19);
    sViewsWithIds.put(R.id.customer_image_view, 20);
    sViewsWithIds.put(R.id.pl_link_layout, 21);
    sViewsWithIds.put(R.id.pl_copy_link, 22);
    sViewsWithIds.put(R.id.pl_expiry_date_layout, 23);
    sViewsWithIds.put(R.id.pl_place_of_supply_layout, 24);
    sViewsWithIds.put(R.id.pl_tax_layout, 25);
    sViewsWithIds.put(R.id.pl_created_by_layout, 26);
    sViewsWithIds.put(R.id.pl_created_on_layout, 27);
    sViewsWithIds.put(R.id.pl_description_layout, 28);
  }

  /**
   * Passes every view straight to the base class; the private constructor ends in this overload.
   */
  public PaymentLinkDetailBinding(final DataBindingComponent bindingComponent,
      final View root, ImageView customerImageView,
      RobotoRegularTextView plBillTo, RobotoRegularTextView plBillToCompany,
      RobotoRegularTextView plBillToEmail, RelativeLayout plBillToLayout,
      RobotoRegularTextView plLinkTitle, RobotoRegularTextView plLinkValue,
      RobotoRegularTextView plOnlineStatus, ConstraintLayout plParentLayout,
      ToolbarBinding plToolbarLayout, LinearLayout plTotalAmount,
      RobotoBoldTextView plTotalAmountLabel, RobotoRegularTextView plWebpage,
      RobotoRegularTextView plWebpageValue, LinearLayout plContentLayout,
      LinearLayout plSectionLayout, ScrollView plScrollView,
      RobotoSlabRegularTextView plSlabTitle, RobotoRegularTextView plStatusTitle,
      LinearLayout plStatusValue, ProgressLayoutBinding progressBar,
      RobotoMediumTextView webpageLabel) {
    super(bindingComponent, root, customerImageView, plBillTo, plBillToCompany, plBillToEmail, plBillToLayout, plLinkTitle, plLinkValue, plOnlineStatus, plParentLayout, plToolbarLayout, plTotalAmount, plTotalAmountLabel, plWebpage, plWebpageValue, plContentLayout, plSectionLayout, plScrollView, plSlabTitle, plStatusTitle, plStatusValue, progressBar, webpageLabel);
  }
  /** The binding of an inflated payment_links_details_layout (the mapper's case 90); containers the layout does not hold stay null. */
  public PaymentLinkDetailBinding(View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private PaymentLinkDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow sViewsWithIds and the include: 20 is customer_image_view, 19 the bill-to
    // layout, 16 the details root, 15 the scroll view, 14 the toolbar binding and 13 the
    // progress-bar container wrapped by ProgressLayoutBinding.bind.
    this(bindingComponent, root, (ImageView) bindings[20], (RobotoRegularTextView) bindings[2], (RobotoRegularTextView) bindings[4],
        (RobotoRegularTextView) bindings[5], (RelativeLayout) bindings[19], (RobotoRegularTextView) bindings[6], (RobotoRegularTextView) bindings[8],
        (RobotoRegularTextView) bindings[9], (ConstraintLayout) bindings[16], (ToolbarBinding) bindings[14], null,
        (RobotoBoldTextView) bindings[7], (RobotoRegularTextView) bindings[10], (RobotoRegularTextView) bindings[11], null, null,
        (ScrollView) bindings[15], (RobotoSlabRegularTextView) bindings[3], (RobotoRegularTextView) bindings[12], null,
        ProgressLayoutBinding.bind((View) bindings[13]), null);
    // Registers the toolbar so its changes reach onFieldChange with local field id 0.
    setContainedBinding(this.includedToolbar);
    // Clears the binding tags that mapBindings read for slots 1 to 12, so each of those slots must
    // hold a view.
    for (int i = 1; i <= 12; i++) {
      ((View) bindings[i]).setTag(null);
    }
    // The root's tag is cleared too, and setRootTag then links the root to this binding.
    root.setTag(null);
    setRootTag(root);
    // Starting with bit 0x4 set makes the first executeBindings fill every view, even before any
    // PaymentLinks is set.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Flags are read and cleared under the lock, so a change that arrives during binding sets new
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String paymentLinksCustomerName = null;
    java.lang.String paymentLinksUrl = null;
    java.lang.String paymentLinksPaymentAmount = null;
    java.lang.String paymentLinksCreatedBy = null;
    java.lang.String paymentLinksCreatedTimeFormatted = null;
    java.lang.String paymentLinksStatusFormatted = null;
    java.lang.String paymentLinksTaxName = null;
    java.lang.String paymentLinksExpiryTimeFormatted = null;
    java.lang.String paymentLinksPaymentLinkNumber = null;
    com.zoho.invoice.model.payments.PaymentLinks paymentLinks = mPaymentLinks;
    java.lang.String paymentLinksPlaceOfSupplyFormatted = null;
    java.lang.String paymentLinksCustomerEmail = null;
    java.lang.String paymentLinksDescription = null;

    // Example: after setPaymentLinks the bits are 0x2, and 0x2 & 0x6 is non-zero, so the fields
    // are read; after only a toolbar change the bits are 0x1, 0x1 & 0x6 is 0, and the text is left
    // as it was.
    if ((dirtyFlags & 0x6L) != 0) {



        // With no PaymentLinks every string stays null, so the views below are set from null
        // values and cleared.
        if (paymentLinks != null) {
          // read paymentLinks.customer_name
          paymentLinksCustomerName = paymentLinks.getCustomer_name();
          // read paymentLinks.url
          paymentLinksUrl = paymentLinks.getUrl();
          // read paymentLinks.payment_amount
          paymentLinksPaymentAmount = paymentLinks.getPayment_amount();
          // read paymentLinks.created_by
          paymentLinksCreatedBy = paymentLinks.getCreated_by();
          // read paymentLinks.created_time_formatted
          paymentLinksCreatedTimeFormatted = paymentLinks.getCreated_time_formatted();
          // read paymentLinks.status_formatted
          paymentLinksStatusFormatted = paymentLinks.getStatus_formatted();
          // read paymentLinks.tax_name
          paymentLinksTaxName = paymentLinks.getTax_name();
          // read paymentLinks.expiry_time_formatted
          paymentLinksExpiryTimeFormatted = paymentLinks.getExpiry_time_formatted();
          // read paymentLinks.payment_link_number
          paymentLinksPaymentLinkNumber = paymentLinks.getPayment_link_number();
          // read paymentLinks.place_of_supply_formatted
          paymentLinksPlaceOfSupplyFormatted = paymentLinks.getPlace_of_supply_formatted();
          // read paymentLinks.customer_email
          paymentLinksCustomerEmail = paymentLinks.getCustomer_email();
          // read paymentLinks.description
          paymentLinksDescription = paymentLinks.getDescription();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Text goes to views by position, under the base binding's field names: the amount goes into
      // paymentLinkAddressAndId (the constructor's plBillTo), the expiry time into paymentInformation
      // (plTotalAmountLabel), and so on. Check the layout before you rename or reorder these lines.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentLinkAddressAndId, paymentLinksPaymentAmount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentLinkDate, paymentLinksCustomerName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentLinkMail, paymentLinksCustomerEmail);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentLinkInvoicePrefix, paymentLinksCreatedBy);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentLinkInvoiceName, paymentLinksCreatedTimeFormatted);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.periodField, paymentLinksDescription);
      // The link number becomes the title on the included toolbar binding rather than text in a
      // view here.
      this.includedToolbar.setTitle(paymentLinksPaymentLinkNumber);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentInformation, paymentLinksExpiryTimeFormatted);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overduePeriodField, paymentLinksUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoField, paymentLinksPlaceOfSupplyFormatted);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceTitleText, paymentLinksStatusFormatted);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.field, paymentLinksTaxName);
    }
    // Runs on every pass, whatever bits were set, so pending toolbar bindings are flushed too.
    executeBindingsOn(includedToolbar);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included toolbar counts as pending here as well.
    if (includedToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // The toolbar is invalidated as well, so both redraw from scratch on the next pass.
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // only the included toolbar is observed
    if (localFieldId != 0) {
      return false;
    }
    ToolbarBinding toolbar = (ToolbarBinding) object;
    // Field id 0 means the toolbar object as a whole changed; it sets bit 0x1, which does not
    // rewrite the text but keeps hasPendingBindings true until the next pass.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same lifecycle owner, so its own observers follow this screen.
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // 39 is the paymentLinks variable id; any other id returns false and changes nothing.
    if (39 == variableId) {
      setPaymentLinks((PaymentLinks) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setPaymentLinks(@Nullable PaymentLinks paymentLinks) {
    this.mPaymentLinks = paymentLinks;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of this binding are told about the new value before the rebind is requested.
    notifyPropertyChanged(39);
    super.requestRebind();
  }
  // dirty flag
  public long mDirtyFlags;
  /* flag mapping
      flag 0 (0x1L): plToolbarLayout
      flag 1 (0x2L): paymentLinks
      flag 2 (0x4L): null
    flag mapping end*/
}
