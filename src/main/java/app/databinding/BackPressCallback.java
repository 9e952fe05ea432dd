/*
 * Holds the views of a bank account form as final fields, with getters that return some of the
 * same fields under a second set of names. Unlike the other bindings, the class has no inflate or
 * bind of its own; the constructor is the only way to build it, and it stores what it is given
 * without checking it. Each getter only returns one field, so a getter and its field always give
 * the same view.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Binding of layout add_vendor_bank_details_activity (the vendor's bank account form), which
 * LandeLinDetailsFragment binds by hand. The save listener and the IFSC watcher read some of the
 * views under other names; the getters below give them.
 */
public final class BackPressCallback implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularEditText accountNumberEditText;

  /**
   * A nested binding object rather than a view, as are ifscEditBinding and toolbarLabel.
   */
  @NonNull
  public final ProgressBarBinding progressBarBinding;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RobotoRegularEditText bankNameEditText;

  @NonNull
  public final LinearLayout beneficiaryLayout;

  @NonNull
  public final RobotoRegularEditText beneficiaryNameEditText;

  @NonNull
  public final IfscEditBinding ifscEditBinding;

  @NonNull
  public final RobotoRegularTextView errorInfo;

  @NonNull
  public final LinearLayout ifscInfoLayout;

  @NonNull
  public final RobotoRegularEditText reenterAccountNumberEditText;

  @NonNull
  public final ImageView showAccountNumberIcon;

  @NonNull
  public final ToolbarLabelBinding toolbarLabel;

  @NonNull
  public final WebView webView;

  public BackPressCallback(@NonNull LinearLayout rootView, @NonNull RobotoRegularEditText accountNumberEditText,
      @NonNull ProgressBarBinding progressBarBinding, @NonNull ScrollView scrollView,
      @NonNull RobotoRegularEditText bankNameEditText, @NonNull LinearLayout beneficiaryLayout,
      @NonNull RobotoRegularEditText beneficiaryNameEditText, @NonNull IfscEditBinding ifscEditBinding,
      @NonNull RobotoRegularTextView errorInfo, @NonNull LinearLayout ifscInfoLayout,
      @NonNull RobotoRegularEditText reenterAccountNumberEditText, @NonNull ImageView showAccountNumberIcon,
      @NonNull ToolbarLabelBinding toolbarLabel, @NonNull WebView webView) {
    this.rootView = rootView;
    this.accountNumberEditText = accountNumberEditText;
    this.progressBarBinding = progressBarBinding;
    this.scrollView = scrollView;
    this.bankNameEditText = bankNameEditText;
    this.beneficiaryLayout = beneficiaryLayout;
    this.beneficiaryNameEditText = beneficiaryNameEditText;
    this.ifscEditBinding = ifscEditBinding;
    this.errorInfo = errorInfo;
    this.ifscInfoLayout = ifscInfoLayout;
    this.reenterAccountNumberEditText = reenterAccountNumberEditText;
    this.showAccountNumberIcon = showAccountNumberIcon;
    this.toolbarLabel = toolbarLabel;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public RobotoRegularEditText getAccountNumber() {
    // Same object as accountNumberEditText, so text set through one is read through the other.
    return accountNumberEditText;
  }

  /** The re-entered account number, which must match the first. */
  @NonNull
  public RobotoRegularEditText getConfirmAccountNumber() {
    return reenterAccountNumberEditText;
  }

  @NonNull
  public RobotoRegularEditText getBankName() {
    // Returns bankNameEditText itself; no copy or wrapper is made.
    return bankNameEditText;
  }

  @NonNull
  public RobotoRegularEditText getBeneficiaryName() {
    // Returns beneficiaryNameEditText itself, the same view the field holds.
    return beneficiaryNameEditText;
  }

  /** The IFSC error under the field. */
  @NonNull
  public RobotoRegularTextView getErrorView() {
    return errorInfo;
  }

  /** The bank details of the last IFSC looked up, hidden while the code is edited. */
  @NonNull
  public LinearLayout getHintView() {
    return ifscInfoLayout;
  }
}
