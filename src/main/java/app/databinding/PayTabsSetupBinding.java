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
 * Binding of the PayTabs set-up screen, built by PayTabsSetupFragment from its own lookups: the
 * web view, the back and delete actions, the country picker, the profile id and server key, the
 * fields and save rows and the loading row; the root is the screen's RelativeLayout.
 */
public final class PayTabsSetupBinding implements ViewBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final RobotoMediumTextView saveBtn;

  @NonNull
  public final RobotoRegularEditText profileId;

  @NonNull
  public final RobotoRegularEditText serverKey;

  @NonNull
  public final InsetAwareLinearLayout fieldsContainer;

  @NonNull
  public final InsetAwareLinearLayout saveBtnLayout;

  @NonNull
  public final SingleLayoutBinding loadingSpinner;

  public PayTabsSetupBinding(@NonNull WebView webView, @NonNull LinearLayout backBtn,
      @NonNull LinearLayout deleteBtn, @NonNull RelativeLayout root,
      @NonNull Spinner countrySpinner, @NonNull RobotoMediumTextView saveBtn,
      @NonNull RobotoRegularEditText profileId, @NonNull RobotoRegularEditText serverKey,
      @NonNull InsetAwareLinearLayout fieldsContainer,
      @NonNull InsetAwareLinearLayout saveBtnLayout, @NonNull SingleLayoutBinding loadingSpinner) {
    this.webView = webView;
    this.backBtn = backBtn;
    this.deleteBtn = deleteBtn;
    this.root = root;
    this.countrySpinner = countrySpinner;
    this.saveBtn = saveBtn;
    this.profileId = profileId;
    this.serverKey = serverKey;
    this.fieldsContainer = fieldsContainer;
    this.saveBtnLayout = saveBtnLayout;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
