/*
 * A plain holder of the gateway form's views, filled only by its constructor. There is no bind or
 * inflate, so no lookup or null check happens here, and each field is whatever view the caller
 * passed in.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

/**
 * Binding of layout two_checkout_set_up_layout: the 2Checkout gateway form (account and secret
 * word, deposit account, save / delete / back and the web view of the gateway's sign-in).
 * TwoCheckoutSetupFragment finds the views itself and builds this binding from them, in this order.
 */
public final class TwoCheckoutSetupBinding implements ViewBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Spinner accountSpinner;

  @NonNull
  public final RobotoMediumTextView saveBtn;

  @NonNull
  public final RobotoRegularEditText accountIdField;

  @NonNull
  public final RobotoRegularEditText secretWordField;

  @NonNull
  public final InsetAwareLinearLayout fieldsContainer;

  @NonNull
  public final InsetAwareLinearLayout saveBtnLayout;

  /**
   * A nested binding object, not a view, for the loading indicator. Its views are reached through
   * that binding.
   */
  @NonNull
  public final SingleLayoutBinding loadingSpinner;

  /**
   * The parameter order does not follow the field list: the root is the fourth argument, so a
   * caller passing views by position must keep this exact sequence.
   */
  public TwoCheckoutSetupBinding(@NonNull WebView webView, @NonNull LinearLayout backBtn,
      @NonNull LinearLayout deleteBtn, @NonNull RelativeLayout rootView,
      @NonNull Spinner accountSpinner, @NonNull RobotoMediumTextView saveBtn,
      @NonNull RobotoRegularEditText accountIdField, @NonNull RobotoRegularEditText secretWordField,
      @NonNull InsetAwareLinearLayout fieldsContainer,
      @NonNull InsetAwareLinearLayout saveBtnLayout, @NonNull SingleLayoutBinding loadingSpinner) {
    this.webView = webView;
    this.backBtn = backBtn;
    this.deleteBtn = deleteBtn;
    this.rootView = rootView;
    this.accountSpinner = accountSpinner;
    this.saveBtn = saveBtn;
    this.accountIdField = accountIdField;
    this.secretWordField = secretWordField;
    this.fieldsContainer = fieldsContainer;
    this.saveBtnLayout = saveBtnLayout;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed as the fourth constructor argument, not the first.
    return rootView;
  }
}
