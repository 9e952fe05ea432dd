/*
 * Holds the views of the Paytm gateway setup form in a plain ViewBinding under a RelativeLayout
 * root. The form has a web view, back and delete rows, an account spinner, a save button and its
 * layout, the merchant id and key fields, a field container, and a loading-spinner binding. There
 * is no inflate or bind, so nothing is checked here: every view comes from whoever calls the
 * constructor, and getRoot returns the layout passed as rootView.
 */
package app.databinding;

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
 * Binding of layout paytm_set_up_layout: the Paytm gateway form (merchant id and key, deposit
 * account, save / delete / back and the web view). PaytmSetupFragment finds the views itself and
 * builds this binding from them, in this order.
 */
public final class PaytmFormViews implements ViewBinding {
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
  public final RobotoRegularEditText merchantId;

  @NonNull
  public final RobotoRegularEditText merchantKey;

  @NonNull
  public final InsetAwareLinearLayout fieldsContainer;

  @NonNull
  public final InsetAwareLinearLayout saveBtnLayout;

  @NonNull
  public final SingleLayoutBinding loadingSpinner;

  /**
   * The root is the fourth argument, not the first. Several parameters share a type (two
   * LinearLayouts, two edit texts, two inset-aware layouts), so a swap in the call still compiles
   * and shows up only at run time.
   */
  public PaytmFormViews(@NonNull WebView webView, @NonNull LinearLayout backBtn,
      @NonNull LinearLayout deleteBtn, @NonNull RelativeLayout rootView,
      @NonNull Spinner accountSpinner, @NonNull RobotoMediumTextView saveBtn,
      @NonNull RobotoRegularEditText merchantId, @NonNull RobotoRegularEditText merchantKey,
      @NonNull InsetAwareLinearLayout fieldsContainer,
      @NonNull InsetAwareLinearLayout saveBtnLayout, @NonNull SingleLayoutBinding loadingSpinner) {
    this.webView = webView;
    this.backBtn = backBtn;
    this.deleteBtn = deleteBtn;
    this.rootView = rootView;
    this.accountSpinner = accountSpinner;
    this.saveBtn = saveBtn;
    this.merchantId = merchantId;
    this.merchantKey = merchantKey;
    this.fieldsContainer = fieldsContainer;
    this.saveBtnLayout = saveBtnLayout;
    this.loadingSpinner = loadingSpinner;
  }

  /**
   * Returns the RelativeLayout given as the fourth constructor argument.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
