/*
 * Binds the fund transfer layout: a LinearLayout root with twenty-eight required children. Three
 * of them are wrapped in bindings rather than held as plain views: the toolbar block and the
 * autocomplete block, whose classes are in this package, and a progress block wrapped by
 * ProgressBarBinding. inflate builds the tree and passes its root to bind, which fetches each id
 * in declaration order and delegates the included blocks to their own bind. It either returns a
 * fully populated binding or throws, naming the first id it could not resolve. All fields are
 * final, so a binding stays tied to one view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ProgressBarBinding;
import com.zoho.zsm.R;

/**
 * Binding of layout icici_fund_transfer_layout: the views that VendorFundTransferActivity reads.
 */
public final class IciciFundTransferLayoutBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind obtains it by casting the view it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a view: its getRoot gives the toolbar view, and its field reaches the
   * title inside it.
   */
  @NonNull
  public final IciciFundTransferLayoutFundTransferToolbarBinding fundTransferToolbar;

  /**
   * Built by handing the found view to ProgressBarBinding.bind; what it holds is defined by that
   * class.
   */
  @NonNull
  public final ProgressBarBinding progressBarLayout;

  @NonNull
  public final ScrollView scrollViewDetails;

  /**
   * Nested binding for the autocomplete block; its five views are reached through its fields
   * rather than directly from this class.
   */
  @NonNull
  public final IciciFundTransferLayoutCustomerAutocompleteBinding customerAutocomplete;

  @NonNull
  public final LinearLayout accountsRootView;

  /**
   * Also returned by getBankAccountSpinner, so both names refer to one Spinner instance.
   */
  @NonNull
  public final Spinner fromAccountSpinner;

  @NonNull
  public final TextView accountNumberTv;

  @NonNull
  public final TextView currentAccountBalanceTv;

  @NonNull
  public final CheckBox markPrimaryCb;

  @NonNull
  public final LinearLayout editDeleteAccountLayout;

  @NonNull
  public final TextView editAccountTv;

  @NonNull
  public final TextView deleteAccountTv;

  @NonNull
  public final TextView addNewAccount;

  /**
   * Shares its type with fromAccountSpinner; only constructor argument order tells the two apart.
   */
  @NonNull
  public final Spinner toAccountSpinner;

  /**
   * The group and its four buttons are each looked up from the root by id, so each button has its
   * own field however deep it sits under the group.
   */
  @NonNull
  public final RadioGroup transactionTypeRg;

  @NonNull
  public final RadioButton iciciFundTransferRb;

  @NonNull
  public final RadioButton impsRb;

  @NonNull
  public final RadioButton neftRb;

  @NonNull
  public final RadioButton rtgsRb;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final EditText paymentAmount;

  @NonNull
  public final CardView iciciNotesCardview;

  @NonNull
  public final TextView pmtHistoryShow;

  @NonNull
  public final LinearLayout pmtHistoryLayout;

  @NonNull
  public final TextView pmtHistoryWarningTv;

  @NonNull
  public final LinearLayout paymentsRootLayout;

  @NonNull
  public final LinearLayout detailsView;

  @NonNull
  public final TextView toggleText;

  public IciciFundTransferLayoutBinding(@NonNull LinearLayout rootView, @NonNull IciciFundTransferLayoutFundTransferToolbarBinding fundTransferToolbar, @NonNull ProgressBarBinding progressBarLayout, @NonNull ScrollView scrollViewDetails, @NonNull IciciFundTransferLayoutCustomerAutocompleteBinding customerAutocomplete, @NonNull LinearLayout accountsRootView, @NonNull Spinner fromAccountSpinner, @NonNull TextView accountNumberTv, @NonNull TextView currentAccountBalanceTv, @NonNull CheckBox markPrimaryCb, @NonNull LinearLayout editDeleteAccountLayout, @NonNull TextView editAccountTv, @NonNull TextView deleteAccountTv, @NonNull TextView addNewAccount, @NonNull Spinner toAccountSpinner, @NonNull RadioGroup transactionTypeRg, @NonNull RadioButton iciciFundTransferRb, @NonNull RadioButton impsRb, @NonNull RadioButton neftRb, @NonNull RadioButton rtgsRb, @NonNull LinearLayout amountLayout, @NonNull EditText paymentAmount, @NonNull CardView iciciNotesCardview, @NonNull TextView pmtHistoryShow, @NonNull LinearLayout pmtHistoryLayout, @NonNull TextView pmtHistoryWarningTv, @NonNull LinearLayout paymentsRootLayout, @NonNull LinearLayout detailsView, @NonNull TextView toggleText) {
    this.rootView = rootView;
    this.fundTransferToolbar = fundTransferToolbar;
    this.progressBarLayout = progressBarLayout;
    this.scrollViewDetails = scrollViewDetails;
    this.customerAutocomplete = customerAutocomplete;
    this.accountsRootView = accountsRootView;
    this.fromAccountSpinner = fromAccountSpinner;
    this.accountNumberTv = accountNumberTv;
    this.currentAccountBalanceTv = currentAccountBalanceTv;
    this.markPrimaryCb = markPrimaryCb;
    this.editDeleteAccountLayout = editDeleteAccountLayout;
    this.editAccountTv = editAccountTv;
    this.deleteAccountTv = deleteAccountTv;
    this.addNewAccount = addNewAccount;
    this.toAccountSpinner = toAccountSpinner;
    this.transactionTypeRg = transactionTypeRg;
    this.iciciFundTransferRb = iciciFundTransferRb;
    this.impsRb = impsRb;
    this.neftRb = neftRb;
    this.rtgsRb = rtgsRb;
    this.amountLayout = amountLayout;
    this.paymentAmount = paymentAmount;
    this.iciciNotesCardview = iciciNotesCardview;
    this.pmtHistoryShow = pmtHistoryShow;
    this.pmtHistoryLayout = pmtHistoryLayout;
    this.pmtHistoryWarningTv = pmtHistoryWarningTv;
    this.paymentsRootLayout = paymentsRootLayout;
    this.detailsView = detailsView;
    this.toggleText = toggleText;
  }

  /** The debit account spinner under the name the account editor's opener reads. */
  @NonNull
  public Spinner getBankAccountSpinner() {
    // Returns the stored field rather than doing a new lookup, so it never returns null for a
    // binding built by bind.
    return fromAccountSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IciciFundTransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is inflated standalone, with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IciciFundTransferLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.icici_fund_transfer_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IciciFundTransferLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // This order decides the error: the toolbar is checked first, so a tree lacking every view
      // reports fund_transfer_toolbar.
      id = R.id.fund_transfer_toolbar;
      View fundTransferToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (fundTransferToolbarView == null) {
        break missingId;
      }
      // The included view is bound through its own bind, which checks title_text_view. If that
      // view is absent, it throws with that inner id before any later id here is tried.
      IciciFundTransferLayoutFundTransferToolbarBinding fundTransferToolbar = IciciFundTransferLayoutFundTransferToolbarBinding.bind(fundTransferToolbarView);

      id = R.id.progress_bar_layout;
      View progressBarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayoutView == null) {
        break missingId;
      }
      // The progress block is bound the same way, through ProgressBarBinding.bind.
      ProgressBarBinding progressBarLayout = ProgressBarBinding.bind(progressBarLayoutView);

      id = R.id.scroll_view_details;
      ScrollView scrollViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDetails == null) {
        break missingId;
      }

      id = R.id.customer_autocomplete;
      View customerAutocompleteView = ViewBindings.findChildViewById(rootView, id);
      if (customerAutocompleteView == null) {
        break missingId;
      }
      // The autocomplete block's bind checks its five inner views and can throw naming one of
      // them. An error can therefore name an id that never appears in this method.
      IciciFundTransferLayoutCustomerAutocompleteBinding customerAutocomplete = IciciFundTransferLayoutCustomerAutocompleteBinding.bind(customerAutocompleteView);

      id = R.id.accounts_root_view;
      LinearLayout accountsRootView = ViewBindings.findChildViewById(rootView, id);
      if (accountsRootView == null) {
        break missingId;
      }

      id = R.id.from_account_spinner;
      Spinner fromAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountSpinner == null) {
        break missingId;
      }

      id = R.id.account_number_tv;
      TextView accountNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTv == null) {
        break missingId;
      }

      id = R.id.current_account_balance_tv;
      TextView currentAccountBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountBalanceTv == null) {
        break missingId;
      }

      id = R.id.mark_primary_cb;
      CheckBox markPrimaryCb = ViewBindings.findChildViewById(rootView, id);
      if (markPrimaryCb == null) {
        break missingId;
      }

      id = R.id.edit_delete_account_layout;
      LinearLayout editDeleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDeleteAccountLayout == null) {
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

      id = R.id.add_new_account;
      TextView addNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (addNewAccount == null) {
        break missingId;
      }

      id = R.id.to_account_spinner;
      Spinner toAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toAccountSpinner == null) {
        break missingId;
      }

      id = R.id.transaction_type_rg;
      // The group and its buttons are looked up separately, so a missing button breaks out even
      // when the group itself was found.
      RadioGroup transactionTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeRg == null) {
        break missingId;
      }

      id = R.id.icici_fund_transfer_rb;
      RadioButton iciciFundTransferRb = ViewBindings.findChildViewById(rootView, id);
      if (iciciFundTransferRb == null) {
        break missingId;
      }

      id = R.id.imps_rb;
      RadioButton impsRb = ViewBindings.findChildViewById(rootView, id);
      if (impsRb == null) {
        break missingId;
      }

      id = R.id.neft_rb;
      RadioButton neftRb = ViewBindings.findChildViewById(rootView, id);
      if (neftRb == null) {
        break missingId;
      }

      id = R.id.rtgs_rb;
      RadioButton rtgsRb = ViewBindings.findChildViewById(rootView, id);
      if (rtgsRb == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      EditText paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.icici_notes_cardview;
      CardView iciciNotesCardview = ViewBindings.findChildViewById(rootView, id);
      if (iciciNotesCardview == null) {
        break missingId;
      }

      id = R.id.pmt_history_show;
      TextView pmtHistoryShow = ViewBindings.findChildViewById(rootView, id);
      if (pmtHistoryShow == null) {
        break missingId;
      }

      id = R.id.pmt_history_layout;
      LinearLayout pmtHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (pmtHistoryLayout == null) {
        break missingId;
      }

      id = R.id.pmt_history_warning_tv;
      TextView pmtHistoryWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (pmtHistoryWarningTv == null) {
        break missingId;
      }

      id = R.id.payments_root_layout;
      LinearLayout paymentsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRootLayout == null) {
        break missingId;
      }

      id = R.id.details_view;
      LinearLayout detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.toggle_text;
      TextView toggleText = ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The argument order must match the
      // constructor's parameter order, because many arguments share a type and a swap would still
      // compile; swapping impsRb and neftRb, for example, would bind each field to the other
      // button.
      return new IciciFundTransferLayoutBinding((LinearLayout) rootView, fundTransferToolbar, progressBarLayout, scrollViewDetails, customerAutocomplete, accountsRootView, fromAccountSpinner, accountNumberTv, currentAccountBalanceTv, markPrimaryCb, editDeleteAccountLayout, editAccountTv, deleteAccountTv, addNewAccount, toAccountSpinner, transactionTypeRg, iciciFundTransferRb, impsRb, neftRb, rtgsRb, amountLayout, paymentAmount, iciciNotesCardview, pmtHistoryShow, pmtHistoryLayout, pmtHistoryWarningTv, paymentsRootLayout, detailsView, toggleText);
    }
    // Only reached through a break, never after the return, so this exception always means a
    // lookup came back null.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
