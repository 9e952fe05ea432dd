package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout icici_fund_transfer_layout: the views that VendorFundTransferActivity reads.
 */
public final class IciciFundTransferLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IciciFundTransferLayoutFundTransferToolbarBinding fundTransferToolbar;

  @NonNull
  public final IciciFundTransferLayoutCustomerAutocompleteBinding customerAutocomplete;

  @NonNull
  public final TextView addNewAccount;

  @NonNull
  public final TextView editAccountTv;

  @NonNull
  public final TextView deleteAccountTv;

  @NonNull
  public final Spinner fromAccountSpinner;

  @NonNull
  public final Spinner toAccountSpinner;

  @NonNull
  public final EditText paymentAmount;

  @NonNull
  public final TextView pmtHistoryShow;

  @NonNull
  public final LinearLayout detailsView;

  @NonNull
  public final TextView toggleText;

  public IciciFundTransferLayoutBinding(@NonNull LinearLayout rootView, @NonNull IciciFundTransferLayoutFundTransferToolbarBinding fundTransferToolbar, @NonNull IciciFundTransferLayoutCustomerAutocompleteBinding customerAutocomplete, @NonNull TextView addNewAccount, @NonNull TextView editAccountTv, @NonNull TextView deleteAccountTv, @NonNull Spinner fromAccountSpinner, @NonNull Spinner toAccountSpinner, @NonNull EditText paymentAmount, @NonNull TextView pmtHistoryShow, @NonNull LinearLayout detailsView, @NonNull TextView toggleText) {
    this.rootView = rootView;
    this.fundTransferToolbar = fundTransferToolbar;
    this.customerAutocomplete = customerAutocomplete;
    this.addNewAccount = addNewAccount;
    this.editAccountTv = editAccountTv;
    this.deleteAccountTv = deleteAccountTv;
    this.fromAccountSpinner = fromAccountSpinner;
    this.toAccountSpinner = toAccountSpinner;
    this.paymentAmount = paymentAmount;
    this.pmtHistoryShow = pmtHistoryShow;
    this.detailsView = detailsView;
    this.toggleText = toggleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IciciFundTransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IciciFundTransferLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.icici_fund_transfer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IciciFundTransferLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.fund_transfer_toolbar;
      View fundTransferToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (fundTransferToolbarView == null) {
        break missingId;
      }
      IciciFundTransferLayoutFundTransferToolbarBinding fundTransferToolbar = IciciFundTransferLayoutFundTransferToolbarBinding.bind(fundTransferToolbarView);

      id = R.id.customer_autocomplete;
      View customerAutocompleteView = ViewBindings.findChildViewById(rootView, id);
      if (customerAutocompleteView == null) {
        break missingId;
      }
      IciciFundTransferLayoutCustomerAutocompleteBinding customerAutocomplete = IciciFundTransferLayoutCustomerAutocompleteBinding.bind(customerAutocompleteView);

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

      id = R.id.from_account_spinner;
      Spinner fromAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountSpinner == null) {
        break missingId;
      }

      id = R.id.to_account_spinner;
      Spinner toAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toAccountSpinner == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      EditText paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.pmt_history_show;
      TextView pmtHistoryShow = ViewBindings.findChildViewById(rootView, id);
      if (pmtHistoryShow == null) {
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

      return new IciciFundTransferLayoutBinding((LinearLayout) rootView, fundTransferToolbar, customerAutocomplete, addNewAccount, editAccountTv, deleteAccountTv, fromAccountSpinner, toAccountSpinner, paymentAmount, pmtHistoryShow, detailsView, toggleText);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
