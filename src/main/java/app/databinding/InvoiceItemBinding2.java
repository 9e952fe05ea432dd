/*
 * Gathers the views of a long transaction form into one immutable object: a root LinearLayout,
 * groups of fields that share a name prefix (customer, date, currency, tax, discount, shipping,
 * terms, note, project, status, price, qty, rate, unit, due, footer), and objects of other binding
 * classes for included sections. A group is usually a LinearLayout with a Spinner and/or a text
 * view, sometimes with a nested binding. The constructor only stores its arguments, and getRoot
 * hands back the outer layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

import t9.AutocompleteBinder;

/**
 * Every field is public final and set once, so all callers share the same view references for the
 * life of the binding.
 */
public final class InvoiceItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds an ApplyPmsBinding, not a view; code reaches the header's widgets through that object's
   * own fields.
   */
  @NonNull
  public final ApplyPmsBinding header;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final RobotoRegularTextView customerText;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final RobotoRegularTextView dateText;

  /**
   * This is the first of twelve Spinner fields. Because they share one type, only each argument's
   * position in the constructor decides which field receives it.
   */
  @NonNull
  public final Spinner paymentTermsSpinner;

  @NonNull
  public final RobotoRegularTextView paymentTermsText;

  @NonNull
  public final LinearLayout currencyLayout;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final RobotoRegularTextView currencyText;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final Spinner taxSpinner;

  /**
   * taxInfo, adjustmentBinding and summaryBinding all have the AutocompleteBinder type and are
   * told apart only by their constructor order.
   */
  @NonNull
  public final AutocompleteBinder taxInfo;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final AddressBinding2 discountBinding;

  @NonNull
  public final RobotoRegularTextView discountText;

  @NonNull
  public final AutocompleteBinder adjustmentBinding;

  /**
   * amountBinding, shippingBinding and rateBinding are three DateFieldBinding fields, each filled
   * from its own constructor argument.
   */
  @NonNull
  public final DateFieldBinding amountBinding;

  @NonNull
  public final SpinnerFormBinding4 itemBinding;

  @NonNull
  public final LinearLayout shippingLayout;

  @NonNull
  public final Spinner shippingSpinner;

  @NonNull
  public final DateFieldBinding shippingBinding;

  @NonNull
  public final EarlyPaymentDiscountBinding notesBinding;

  @NonNull
  public final AttachmentBinding2 attachmentBinding;

  @NonNull
  public final AutocompleteBinder summaryBinding;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final RobotoRegularTextView termsText;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final Spinner noteSpinner;

  /**
   * This is the only check box declared here. checkLayout comes right after it in the constructor,
   * which is the reverse of the layout-first order most groups use.
   */
  @NonNull
  public final RobotoRegularCheckBox enableCheckBox;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final RobotoMediumTextView titleText;

  @NonNull
  public final LinearLayout projectLayout;

  @NonNull
  public final Spinner projectSpinner;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final PaymentTermsBinding statusBinding;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final Spinner priceSpinner;

  /**
   * This is the one MandatoryRegularTextView here; in the argument list it sits between
   * priceSpinner and qtyLayout.
   */
  @NonNull
  public final MandatoryRegularTextView requiredText;

  @NonNull
  public final LinearLayout qtyLayout;

  @NonNull
  public final Spinner qtySpinner;

  @NonNull
  public final TwoSpinnerBinding qtyBinding;

  /**
   * This is the only EditText declared directly in this class; other inputs, such as the
   * transaction number, live inside nested bindings like invoiceNumberBinding.
   */
  @NonNull
  public final RobotoRegularEditText quantityInput;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final RobotoRegularTextView rateText;

  @NonNull
  public final DateFieldBinding rateBinding;

  @NonNull
  public final FormRowBinding discountInfoBinding;

  /**
   * statusBinding and secondaryStatusBinding are both PaymentTermsBinding; the second is passed
   * much later, right after discountInfoBinding.
   */
  @NonNull
  public final PaymentTermsBinding secondaryStatusBinding;

  /**
   * In the unit group the Spinner comes before its LinearLayout, both here and in the constructor.
   * Groups such as currency or due put the layout first.
   */
  @NonNull
  public final Spinner unitSpinner;

  @NonNull
  public final LinearLayout unitLayout;

  @NonNull
  public final RobotoRegularTextView unitText;

  @NonNull
  public final TransactionEntityBinding unitBinding;

  /**
   * Gives access to the auto-generate button, the warning views and the transaction-number input.
   * Its bind method throws if any of its seven required views is absent.
   */
  @NonNull
  public final InvoiceNumberBinding invoiceNumberBinding;

  @NonNull
  public final LinearLayout dueLayout;

  @NonNull
  public final Spinner dueSpinner;

  @NonNull
  public final RobotoRegularTextView dueText;

  @NonNull
  public final DueFieldBinding dueBinding;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Spinner footerSpinner;

  @NonNull
  public final RobotoRegularTextView footerText;

  @NonNull
  public final FooterBinding3 footerBinding;

  public InvoiceItemBinding2(@NonNull LinearLayout rootView, @NonNull ApplyPmsBinding header,
      @NonNull LinearLayout customerLayout, @NonNull RobotoRegularTextView customerText,
      @NonNull LinearLayout dateLayout, @NonNull RobotoRegularTextView dateText,
      @NonNull Spinner paymentTermsSpinner, @NonNull RobotoRegularTextView paymentTermsText,
      @NonNull LinearLayout currencyLayout, @NonNull Spinner currencySpinner,
      @NonNull RobotoRegularTextView currencyText, @NonNull LinearLayout taxLayout,
      @NonNull Spinner taxSpinner, @NonNull AutocompleteBinder taxInfo,
      @NonNull LinearLayout discountLayout, @NonNull AddressBinding2 discountBinding,
      @NonNull RobotoRegularTextView discountText, @NonNull AutocompleteBinder adjustmentBinding,
      @NonNull DateFieldBinding amountBinding, @NonNull SpinnerFormBinding4 itemBinding,
      @NonNull LinearLayout shippingLayout, @NonNull Spinner shippingSpinner,
      @NonNull DateFieldBinding shippingBinding, @NonNull EarlyPaymentDiscountBinding notesBinding,
      @NonNull AttachmentBinding2 attachmentBinding, @NonNull AutocompleteBinder summaryBinding,
      @NonNull LinearLayout termsLayout,
      @NonNull RobotoRegularTextView termsText, @NonNull LinearLayout noteLayout,
      @NonNull Spinner noteSpinner, @NonNull RobotoRegularCheckBox enableCheckBox,
      @NonNull LinearLayout checkLayout, @NonNull RobotoMediumTextView titleText,
      @NonNull LinearLayout projectLayout, @NonNull Spinner projectSpinner,
      @NonNull LinearLayout statusLayout, @NonNull Spinner statusSpinner,
      @NonNull PaymentTermsBinding statusBinding, @NonNull LinearLayout priceLayout,
      @NonNull Spinner priceSpinner, @NonNull MandatoryRegularTextView requiredText,
      @NonNull LinearLayout qtyLayout, @NonNull Spinner qtySpinner,
      @NonNull TwoSpinnerBinding qtyBinding, @NonNull RobotoRegularEditText quantityInput,
      @NonNull LinearLayout rateLayout, @NonNull RobotoRegularTextView rateText,
      @NonNull DateFieldBinding rateBinding, @NonNull FormRowBinding discountInfoBinding,
      @NonNull PaymentTermsBinding secondaryStatusBinding, @NonNull Spinner unitSpinner,
      @NonNull LinearLayout unitLayout, @NonNull RobotoRegularTextView unitText,
      @NonNull TransactionEntityBinding unitBinding,
      @NonNull InvoiceNumberBinding invoiceNumberBinding, @NonNull LinearLayout dueLayout,
      @NonNull Spinner dueSpinner, @NonNull RobotoRegularTextView dueText,
      @NonNull DueFieldBinding dueBinding, @NonNull LinearLayout footerLayout,
      @NonNull Spinner footerSpinner, @NonNull RobotoRegularTextView footerText,
      @NonNull FooterBinding3 footerBinding) {
    this.rootView = rootView;
    this.header = header;
    this.customerLayout = customerLayout;
    this.customerText = customerText;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.paymentTermsSpinner = paymentTermsSpinner;
    this.paymentTermsText = paymentTermsText;
    this.currencyLayout = currencyLayout;
    this.currencySpinner = currencySpinner;
    this.currencyText = currencyText;
    this.taxLayout = taxLayout;
    this.taxSpinner = taxSpinner;
    this.taxInfo = taxInfo;
    this.discountLayout = discountLayout;
    this.discountBinding = discountBinding;
    this.discountText = discountText;
    this.adjustmentBinding = adjustmentBinding;
    this.amountBinding = amountBinding;
    this.itemBinding = itemBinding;
    this.shippingLayout = shippingLayout;
    this.shippingSpinner = shippingSpinner;
    this.shippingBinding = shippingBinding;
    this.notesBinding = notesBinding;
    this.attachmentBinding = attachmentBinding;
    this.summaryBinding = summaryBinding;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
    this.noteLayout = noteLayout;
    this.noteSpinner = noteSpinner;
    this.enableCheckBox = enableCheckBox;
    this.checkLayout = checkLayout;
    this.titleText = titleText;
    this.projectLayout = projectLayout;
    this.projectSpinner = projectSpinner;
    this.statusLayout = statusLayout;
    this.statusSpinner = statusSpinner;
    this.statusBinding = statusBinding;
    this.priceLayout = priceLayout;
    this.priceSpinner = priceSpinner;
    this.requiredText = requiredText;
    this.qtyLayout = qtyLayout;
    this.qtySpinner = qtySpinner;
    this.qtyBinding = qtyBinding;
    this.quantityInput = quantityInput;
    this.rateLayout = rateLayout;
    this.rateText = rateText;
    this.rateBinding = rateBinding;
    this.discountInfoBinding = discountInfoBinding;
    this.secondaryStatusBinding = secondaryStatusBinding;
    this.unitSpinner = unitSpinner;
    this.unitLayout = unitLayout;
    this.unitText = unitText;
    this.unitBinding = unitBinding;
    this.invoiceNumberBinding = invoiceNumberBinding;
    this.dueLayout = dueLayout;
    this.dueSpinner = dueSpinner;
    this.dueText = dueText;
    this.dueBinding = dueBinding;
    this.footerLayout = footerLayout;
    this.footerSpinner = footerSpinner;
    this.footerText = footerText;
    this.footerBinding = footerBinding;
  }

  /**
   * Returns the outer LinearLayout passed first to the constructor, which is what a host attaches
   * or uses as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
