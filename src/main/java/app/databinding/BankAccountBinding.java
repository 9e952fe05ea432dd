/*
 * Holds typed references to the views of the bank account sheet. inflate builds the view tree from
 * bank_account_sheet, and bind finds a progress bar, a scroll view, three text fields, a currency
 * spinner and a save button by id inside it. Callers read those views as public fields and reach
 * the root LinearLayout through getRoot. The order of the lookups matters only for the error: the
 * first id not found is the one named in the thrown exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * The sheet that adds or edits a bank account: name, code, number and currency, shown once the edit page has loaded.
 */
public final class BankAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView rootScrollView;

  @NonNull
  public final EditText accountName;

  @NonNull
  public final EditText accountCode;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final Button saveBankAccount;

  private BankAccountBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull ScrollView rootScrollView, @NonNull EditText accountName, @NonNull EditText accountCode, @NonNull EditText accountNumber, @NonNull Spinner currencySpinner, @NonNull Button saveBankAccount) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rootScrollView = rootScrollView;
    this.accountName = accountName;
    this.accountCode = accountCode;
    this.accountNumber = accountNumber;
    this.currencySpinner = currencySpinner;
    this.saveBankAccount = saveBankAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the sheet unattached, skipping the attach
    // step of the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so the returned root is the
    // sheet's own LinearLayout rather than the parent, which bind can then cast.
    View root = inflater.inflate(R.layout.bank_account_sheet, parent, false);
    if (attachToParent) {
      // parent is marked Nullable but is used here, so a caller passing attachToParent true must
      // also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block knows which view
    // was absent.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // exception.
    missingId: {
      id = R.id.bank_account_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.bank_account_scroll;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.bank_account_name;
      EditText accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.bank_account_code;
      EditText accountCode = ViewBindings.findChildViewById(rootView, id);
      if (accountCode == null) {
        break missingId;
      }

      id = R.id.bank_account_number;
      EditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.bank_account_currency;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.bank_account_save;
      Button saveBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (saveBankAccount == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new BankAccountBinding((LinearLayout) rootView, progressBar, rootScrollView, accountName, accountCode, accountNumber, currencySpinner, saveBankAccount);
    }
    // Turns the int id into its full resource name in the package:type/entry form. For example, an
    // absent code field yields a name ending in id/bank_account_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
