/*
 * Holds the views of the pay_via_icici screen that the caller works with, plus four nested
 * bindings: the payment toolbar, the customer autocomplete, the progress bar and the multi-branch
 * block. bind walks the layout in a fixed order and builds each nested binding as soon as its
 * container is found. It then passes all results to the constructor. The inflate methods inflate
 * pay_via_icici and hand the root to bind. A missing view stops the walk with a
 * NullPointerException naming that view's id, so bind never returns a partly bound object.
 */
package app.databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout pay_via_icici: the views that PayViaICICIActivity reads.
 */
public final class PayViaICICIBinding implements ViewBinding {
  /**
   * The inflated layout's root; bind casts it to LinearLayout, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the container found under icic_payment_toolbar; its own bind has
   * already checked the title view inside it.
   */
  @NonNull
  public final PayViaICICIIcicPaymentToolbarBinding icicPaymentToolbar;

  /**
   * Nested binding built from the container found under customer_autocomplete; its own bind has
   * checked all four of its inner views.
   */
  @NonNull
  public final PayViaICICICustomerAutocompleteBinding customerAutocomplete;

  @NonNull
  public final EditText paymentAmount;

  @NonNull
  public final CheckBox payfullCheckbox;

  @NonNull
  public final EditText amountEt;

  @NonNull
  public final TextView addNewAccount;

  @NonNull
  public final TextView editAccountTv;

  @NonNull
  public final TextView deleteAccountTv;

  @NonNull
  public final TextView addNewVendor;

  @NonNull
  public final Spinner fromAccountSpinner;

  /**
   * The radio groups are bound as containers; none of their buttons is looked up individually
   * here.
   */
  @NonNull
  public final RadioGroup toAccountRg;

  @NonNull
  public final RadioGroup transactionTypeRg;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout balanceDueLayout;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final CardView balanceCardview;

  @NonNull
  public final TextView transactionNoteTv;

  @NonNull
  public final TextView billsTitle;

  @NonNull
  public final LinearLayout vendorAmountLayout;

  @NonNull
  public final TextView payeeNameTv;

  @NonNull
  public final LinearLayout invoiceLayout;

  @NonNull
  public final LinearLayout customerLayout;

  @NonNull
  public final LinearLayout payViaIciciLayout;

  /**
   * A nested binding rather than a view: bind wraps the view found under progress_bar with
   * PayViaICICIProgressBarBinding.bind.
   */
  @NonNull
  public final PayViaICICIProgressBarBinding progressBar;

  @NonNull
  public final NestedScrollView scrollViewDetails;

  @NonNull
  public final TextView currentAccountBalanceTv;

  @NonNull
  public final LinearLayout invoicesListLayout;

  /**
   * These four fields are CheckBoxes, each found and null-checked separately; the binding does not
   * group them.
   */
  @NonNull
  public final CheckBox iciciFundTransferRb;

  @NonNull
  public final CheckBox impsRb;

  @NonNull
  public final CheckBox neftRb;

  @NonNull
  public final CheckBox rtgsRb;

  @NonNull
  public final TextView amountInExcess;

  @NonNull
  public final TextView amountPaid;

  @NonNull
  public final TextView amountForPayments;

  @NonNull
  public final LinearLayout editDeleteAccountLayout;

  /**
   * Read as a TextView, so any TextView subclass found under mark_primary_cb passes, including a
   * CheckBox, because CheckBox extends TextView.
   */
  @NonNull
  public final TextView markPrimaryCb;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final LinearLayout toAccountLayout;

  @NonNull
  public final LinearLayout fromAccountLayout;

  /**
   * Nested binding whose container is found by multi_branch_spinner_layout; the Spinner inside
   * that block is looked up by the same id.
   */
  @NonNull
  public final PayViaICICIMultiBranchSpinnerLayoutBinding multiBranchSpinnerLayout;

  @NonNull
  public final TextView vendorAmountCurrency;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView amountFormatted;

  @NonNull
  public final TextView amountCurrency;

  /**
   * Held as a RecyclerView; the assignment in bind casts whatever view carries
   * bills_list_empty_msg to that type.
   */
  @NonNull
  public final RecyclerView billsListEmptyMsg;

  @NonNull
  public final EditText notesET;

  @NonNull
  public final CheckBox saveAccCheck;

  @NonNull
  public final LinearLayout otpRL;

  /**
   * Stores the given references without checks, so the non-null annotations on the fields are
   * borne out for objects made by bind, which tests each view first.
   */
  public PayViaICICIBinding(@NonNull LinearLayout rootView, @NonNull PayViaICICIIcicPaymentToolbarBinding icicPaymentToolbar, @NonNull PayViaICICICustomerAutocompleteBinding customerAutocomplete, @NonNull EditText paymentAmount, @NonNull CheckBox payfullCheckbox, @NonNull EditText amountEt, @NonNull TextView addNewAccount, @NonNull TextView editAccountTv, @NonNull TextView deleteAccountTv, @NonNull TextView addNewVendor, @NonNull Spinner fromAccountSpinner, @NonNull RadioGroup toAccountRg, @NonNull RadioGroup transactionTypeRg, @NonNull LinearLayout descriptionLayout, @NonNull LinearLayout balanceDueLayout, @NonNull LinearLayout amountLayout, @NonNull CardView balanceCardview, @NonNull TextView transactionNoteTv, @NonNull TextView billsTitle, @NonNull LinearLayout vendorAmountLayout, @NonNull TextView payeeNameTv, @NonNull LinearLayout invoiceLayout, @NonNull LinearLayout customerLayout, @NonNull LinearLayout payViaIciciLayout, @NonNull PayViaICICIProgressBarBinding progressBar, @NonNull NestedScrollView scrollViewDetails, @NonNull TextView currentAccountBalanceTv, @NonNull LinearLayout invoicesListLayout, @NonNull CheckBox iciciFundTransferRb, @NonNull CheckBox impsRb, @NonNull CheckBox neftRb, @NonNull CheckBox rtgsRb, @NonNull TextView amountInExcess, @NonNull TextView amountPaid, @NonNull TextView amountForPayments, @NonNull LinearLayout editDeleteAccountLayout, @NonNull TextView markPrimaryCb, @NonNull TextView accountNumberTv, @NonNull LinearLayout toAccountLayout, @NonNull LinearLayout fromAccountLayout, @NonNull PayViaICICIMultiBranchSpinnerLayoutBinding multiBranchSpinnerLayout, @NonNull TextView vendorAmountCurrency, @NonNull TextView amountTv, @NonNull TextView amountFormatted, @NonNull TextView amountCurrency, @NonNull RecyclerView billsListEmptyMsg, @NonNull EditText notesET, @NonNull CheckBox saveAccCheck, @NonNull LinearLayout otpRL) {
    this.rootView = rootView;
    this.icicPaymentToolbar = icicPaymentToolbar;
    this.customerAutocomplete = customerAutocomplete;
    this.paymentAmount = paymentAmount;
    this.payfullCheckbox = payfullCheckbox;
    this.amountEt = amountEt;
    this.addNewAccount = addNewAccount;
    this.editAccountTv = editAccountTv;
    this.deleteAccountTv = deleteAccountTv;
    this.addNewVendor = addNewVendor;
    this.fromAccountSpinner = fromAccountSpinner;
    this.toAccountRg = toAccountRg;
    this.transactionTypeRg = transactionTypeRg;
    this.descriptionLayout = descriptionLayout;
    this.balanceDueLayout = balanceDueLayout;
    this.amountLayout = amountLayout;
    this.balanceCardview = balanceCardview;
    this.transactionNoteTv = transactionNoteTv;
    this.billsTitle = billsTitle;
    this.vendorAmountLayout = vendorAmountLayout;
    this.payeeNameTv = payeeNameTv;
    this.invoiceLayout = invoiceLayout;
    this.customerLayout = customerLayout;
    this.payViaIciciLayout = payViaIciciLayout;
    this.progressBar = progressBar;
    this.scrollViewDetails = scrollViewDetails;
    this.currentAccountBalanceTv = currentAccountBalanceTv;
    this.invoicesListLayout = invoicesListLayout;
    this.iciciFundTransferRb = iciciFundTransferRb;
    this.impsRb = impsRb;
    this.neftRb = neftRb;
    this.rtgsRb = rtgsRb;
    this.amountInExcess = amountInExcess;
    this.amountPaid = amountPaid;
    this.amountForPayments = amountForPayments;
    this.editDeleteAccountLayout = editDeleteAccountLayout;
    this.markPrimaryCb = markPrimaryCb;
    this.accountNumberTv = accountNumberTv;
    this.toAccountLayout = toAccountLayout;
    this.fromAccountLayout = fromAccountLayout;
    this.multiBranchSpinnerLayout = multiBranchSpinnerLayout;
    this.vendorAmountCurrency = vendorAmountCurrency;
    this.amountTv = amountTv;
    this.amountFormatted = amountFormatted;
    this.amountCurrency = amountCurrency;
    this.billsListEmptyMsg = billsListEmptyMsg;
    this.notesET = notesET;
    this.saveAccCheck = saveAccCheck;
    this.otpRL = otpRL;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayViaICICIBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; the caller
    // must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayViaICICIBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root itself rather than the parent;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.pay_via_icici, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayViaICICIBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.icic_payment_toolbar;
      // Nested containers are fetched as plain Views and handed straight to their own bind, which
      // runs its checks at once. A missing inner view throws from there, naming the inner id,
      // before any later lookup in this method.
      View icicPaymentToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (icicPaymentToolbarView == null) {
        break missingId;
      }
      PayViaICICIIcicPaymentToolbarBinding icicPaymentToolbar = PayViaICICIIcicPaymentToolbarBinding.bind(icicPaymentToolbarView);

      id = R.id.customer_autocomplete;
      View customerAutocompleteView = ViewBindings.findChildViewById(rootView, id);
      if (customerAutocompleteView == null) {
        break missingId;
      }
      PayViaICICICustomerAutocompleteBinding customerAutocomplete = PayViaICICICustomerAutocompleteBinding.bind(customerAutocompleteView);

      id = R.id.payment_amount;
      // findChildViewById is generic, so the type comes from the assignment. If the view under
      // payment_amount is not an EditText, a ClassCastException is raised here instead of the
      // missing-view exception.
      EditText paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payfull_checkbox;
      CheckBox payfullCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (payfullCheckbox == null) {
        break missingId;
      }

      id = R.id.amount_et;
      EditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.add_new_account;
      TextView addNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccount == null) {
        break missingId;
      }

      id = R.id.edit_account_tv;
      TextView editAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (editAccountTv == null) {
        break missingId;
      }

      id = R.id.delete_account_tv;
      TextView deleteAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTv == null) {
        break missingId;
      }

      id = R.id.add_new_vendor;
      TextView addNewVendor = ViewBindings.findChildViewById(rootView, id);
      if (addNewVendor == null) {
        break missingId;
      }

      id = R.id.from_account_spinner;
      Spinner fromAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountSpinner == null) {
        break missingId;
      }

      id = R.id.to_account_rg;
      RadioGroup toAccountRg = ViewBindings.findChildViewById(rootView, id);
      if (toAccountRg == null) {
        break missingId;
      }

      id = R.id.transaction_type_rg;
      RadioGroup transactionTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeRg == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.balance_due_layout;
      LinearLayout balanceDueLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceDueLayout == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.balance_cardview;
      CardView balanceCardview = ViewBindings.findChildViewById(rootView, id);
      if (balanceCardview == null) {
        break missingId;
      }

      id = R.id.transaction_note_tv;
      TextView transactionNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (transactionNoteTv == null) {
        break missingId;
      }

      id = R.id.bills_title;
      TextView billsTitle = ViewBindings.findChildViewById(rootView, id);
      if (billsTitle == null) {
        break missingId;
      }

      id = R.id.vendor_amount_layout;
      LinearLayout vendorAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (vendorAmountLayout == null) {
        break missingId;
      }

      id = R.id.payee_name_tv;
      TextView payeeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (payeeNameTv == null) {
        break missingId;
      }

      id = R.id.invoice_layout;
      LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLayout == null) {
        break missingId;
      }

      id = R.id.customer_layout;
      LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.pay_via_icici_layout;
      LinearLayout payViaIciciLayout = ViewBindings.findChildViewById(rootView, id);
      if (payViaIciciLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Like the other nested blocks, a failure inside PayViaICICIProgressBarBinding.bind leaves
      // this method before scroll_view_details is looked up.
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      PayViaICICIProgressBarBinding progressBar = PayViaICICIProgressBarBinding.bind(progressBarView);

      id = R.id.scroll_view_details;
      NestedScrollView scrollViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDetails == null) {
        break missingId;
      }

      id = R.id.current_account_balance_tv;
      TextView currentAccountBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountBalanceTv == null) {
        break missingId;
      }

      id = R.id.invoices_list_layout;
      LinearLayout invoicesListLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoicesListLayout == null) {
        break missingId;
      }

      id = R.id.icici_fund_transfer_rb;
      CheckBox iciciFundTransferRb = ViewBindings.findChildViewById(rootView, id);
      if (iciciFundTransferRb == null) {
        break missingId;
      }

      id = R.id.imps_rb;
      CheckBox impsRb = ViewBindings.findChildViewById(rootView, id);
      if (impsRb == null) {
        break missingId;
      }

      id = R.id.neft_rb;
      CheckBox neftRb = ViewBindings.findChildViewById(rootView, id);
      if (neftRb == null) {
        break missingId;
      }

      id = R.id.rtgs_rb;
      CheckBox rtgsRb = ViewBindings.findChildViewById(rootView, id);
      if (rtgsRb == null) {
        break missingId;
      }

      id = R.id.amount_in_excess;
      TextView amountInExcess = ViewBindings.findChildViewById(rootView, id);
      if (amountInExcess == null) {
        break missingId;
      }

      id = R.id.amount_paid;
      TextView amountPaid = ViewBindings.findChildViewById(rootView, id);
      if (amountPaid == null) {
        break missingId;
      }

      id = R.id.amount_for_payments;
      TextView amountForPayments = ViewBindings.findChildViewById(rootView, id);
      if (amountForPayments == null) {
        break missingId;
      }

      id = R.id.edit_delete_account_layout;
      LinearLayout editDeleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDeleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.mark_primary_cb;
      TextView markPrimaryCb = ViewBindings.findChildViewById(rootView, id);
      if (markPrimaryCb == null) {
        break missingId;
      }

      id = R.id.account_number_tv;
      TextView accountNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTv == null) {
        break missingId;
      }

      id = R.id.to_account_layout;
      LinearLayout toAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (toAccountLayout == null) {
        break missingId;
      }

      id = R.id.from_account_layout;
      LinearLayout fromAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountLayout == null) {
        break missingId;
      }

      id = R.id.multi_branch_spinner_layout;
      // The search covers the descendants of rootView, taking its children in order and going
      // depth-first into each. It returns the first view carrying multi_branch_spinner_layout, and
      // the nested bind then searches beneath that view for the same id.
      View multiBranchSpinnerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (multiBranchSpinnerLayoutView == null) {
        break missingId;
      }
      PayViaICICIMultiBranchSpinnerLayoutBinding multiBranchSpinnerLayout = PayViaICICIMultiBranchSpinnerLayoutBinding.bind(multiBranchSpinnerLayoutView);

      id = R.id.vendor_amount_currency;
      TextView vendorAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (vendorAmountCurrency == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amount_formatted;
      TextView amountFormatted = ViewBindings.findChildViewById(rootView, id);
      if (amountFormatted == null) {
        break missingId;
      }

      id = R.id.amount_currency;
      TextView amountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (amountCurrency == null) {
        break missingId;
      }

      id = R.id.bills_list_empty_msg;
      RecyclerView billsListEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (billsListEmptyMsg == null) {
        break missingId;
      }

      id = R.id.notes_et;
      EditText notesET = ViewBindings.findChildViewById(rootView, id);
      if (notesET == null) {
        break missingId;
      }

      id = R.id.save_acc_check;
      CheckBox saveAccCheck = ViewBindings.findChildViewById(rootView, id);
      if (saveAccCheck == null) {
        break missingId;
      }

      id = R.id.otp_rl;
      LinearLayout otpRL = ViewBindings.findChildViewById(rootView, id);
      if (otpRL == null) {
        break missingId;
      }

      // Reached once every lookup has succeeded; the arguments follow the constructor's parameter
      // order, and the cast requires the layout root to be a LinearLayout.
      return new PayViaICICIBinding((LinearLayout) rootView, icicPaymentToolbar, customerAutocomplete, paymentAmount, payfullCheckbox, amountEt, addNewAccount, editAccountTv, deleteAccountTv, addNewVendor, fromAccountSpinner, toAccountRg, transactionTypeRg, descriptionLayout, balanceDueLayout, amountLayout, balanceCardview, transactionNoteTv, billsTitle, vendorAmountLayout, payeeNameTv, invoiceLayout, customerLayout, payViaIciciLayout, progressBar, scrollViewDetails, currentAccountBalanceTv, invoicesListLayout, iciciFundTransferRb, impsRb, neftRb, rtgsRb, amountInExcess, amountPaid, amountForPayments, editDeleteAccountLayout, markPrimaryCb, accountNumberTv, toAccountLayout, fromAccountLayout, multiBranchSpinnerLayout, vendorAmountCurrency, amountTv, amountFormatted, amountCurrency, billsListEmptyMsg, notesET, saveAccCheck, otpRL);
    }
    // Only a break lands here. For example, if amount_et is absent, id still holds R.id.amount_et,
    // and the message is the fixed prefix followed by a name of the form package:id/amount_et.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
