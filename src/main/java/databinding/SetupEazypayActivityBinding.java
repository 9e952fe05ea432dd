/*
 * Collects the views of the setup screen into final fields, including a nested binding for the
 * included progress block. inflate builds the screen layout and hands its root to bind, which
 * looks up each id beneath the root and, for the progress block, delegates to
 * SetupEazypayActivityProgressBarBinding.bind on the view it found. A missing view ends binding
 * with a NullPointerException, so a partly filled instance is never returned.
 */
package databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout setup_eazypay_activity: the views that SetupEazyPayActivity reads.
 */
public final class SetupEazypayActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner bankAccountsSpinner;

  /**
   * Binding of the included progress block rather than a raw view; its own root and ProgressBar
   * are reached through it.
   */
  @NonNull
  public final SetupEazypayActivityProgressBarBinding progressBar;

  @NonNull
  public final NestedScrollView scrollViewDetails;

  @NonNull
  public final TextView addAccount;

  @NonNull
  public final WebView webView;

  @NonNull
  public final EditText merchantNameEt;

  @NonNull
  public final EditText corporateIdEt;

  @NonNull
  public final EditText userIdEt;

  @NonNull
  public final EditText panEt;

  public SetupEazypayActivityBinding(@NonNull LinearLayout rootView, @NonNull Spinner bankAccountsSpinner, @NonNull SetupEazypayActivityProgressBarBinding progressBar, @NonNull NestedScrollView scrollViewDetails, @NonNull TextView addAccount, @NonNull WebView webView, @NonNull EditText merchantNameEt, @NonNull EditText corporateIdEt, @NonNull EditText userIdEt, @NonNull EditText panEt) {
    this.rootView = rootView;
    this.bankAccountsSpinner = bankAccountsSpinner;
    this.progressBar = progressBar;
    this.scrollViewDetails = scrollViewDetails;
    this.addAccount = addAccount;
    this.webView = webView;
    this.merchantNameEt = merchantNameEt;
    this.corporateIdEt = corporateIdEt;
    this.userIdEt = userIdEt;
    this.panEt = panEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupEazypayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so its layout_
    // attributes are dropped and whatever container later adds it applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupEazypayActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; the manual addView after inflation does the attaching, so
    // a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.setup_eazypay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupEazypayActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.bank_accounts_spinner;
      Spinner bankAccountsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountsSpinner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The view found under progress_bar is handed to the nested bind, which casts it to
      // LinearLayout and searches its descendants for the same id progress_bar to reach the inner
      // ProgressBar.
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }
      // A missing inner view throws from the nested bind itself, so that error names the inner id
      // even though the outer lookup succeeded, and the lookups after this one never run.
      SetupEazypayActivityProgressBarBinding progressBar = SetupEazypayActivityProgressBarBinding.bind(progressBarView);

      id = R.id.scroll_view_details;
      NestedScrollView scrollViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDetails == null) {
        break missingId;
      }

      id = R.id.add_account;
      TextView addAccount = ViewBindings.findChildViewById(rootView, id);
      if (addAccount == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.merchant_name_et;
      EditText merchantNameEt = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameEt == null) {
        break missingId;
      }

      id = R.id.corporate_id_et;
      EditText corporateIdEt = ViewBindings.findChildViewById(rootView, id);
      if (corporateIdEt == null) {
        break missingId;
      }

      id = R.id.user_id_et;
      EditText userIdEt = ViewBindings.findChildViewById(rootView, id);
      if (userIdEt == null) {
        break missingId;
      }

      id = R.id.pan_et;
      EditText panEt = ViewBindings.findChildViewById(rootView, id);
      if (panEt == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; all nine lookups above must succeed before this
      // constructor runs.
      return new SetupEazypayActivityBinding((LinearLayout) rootView, bankAccountsSpinner, progressBar, scrollViewDetails, addAccount, webView, merchantNameEt, corporateIdEt, userIdEt, panEt);
    }
    String missingName = rootView.getResources().getResourceName(id);
    // getResourceName turns the failed id into its package-qualified entry name, of the form
    // package:id/name, which the message appends.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
