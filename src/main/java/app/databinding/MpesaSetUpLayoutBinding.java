/*
 * Holds the views of mpesa_set_up_layout: back and delete buttons, four RobotoRegularEditText
 * inputs, an account spinner, a WebView, two InsetAwareLinearLayout containers, the save button
 * and an included loading block. The only inflate form takes three arguments; it inflates the
 * layout and then calls bind. bind looks up twelve ids in a fixed order and throws naming the
 * first one it cannot find. The included loading view is wrapped in a SingleLayoutBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.zsm.R;

/**
 * Binding of layout mpesa_set_up_layout: the M-Pesa gateway form (business short code, consumer key
 * and secret, pass key, deposit account, save / delete / back and the encrypting web view).
 */
public final class MpesaSetUpLayoutBinding implements ViewBinding {
  /**
   * The root, which getRoot returns; bind casts the given view to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backBtn;

  @NonNull
  public final RobotoRegularEditText businessShortCode;

  @NonNull
  public final RobotoRegularEditText consumerKey;

  @NonNull
  public final RobotoRegularEditText consumerSecret;

  @NonNull
  public final RobotoRegularEditText passKey;

  /**
   * Found under id bankAccount_spinner_mpesa, so the field name and the id differ.
   */
  @NonNull
  public final Spinner accountSpinner;

  @NonNull
  public final LinearLayout deleteBtn;

  /**
   * Found under id web_view_mpesa.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final InsetAwareLinearLayout fieldsContainer;

  @NonNull
  public final InsetAwareLinearLayout saveBtnLayout;

  @NonNull
  public final RobotoMediumTextView saveBtn;

  /**
   * A binding wrapped around the included loading view rather than a view itself.
   */
  @NonNull
  public final SingleLayoutBinding loadingSpinner;

  /**
   * Stores all thirteen values without checks; bind is the path that verifies each view exists.
   */
  public MpesaSetUpLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backBtn,
      @NonNull RobotoRegularEditText businessShortCode, @NonNull RobotoRegularEditText consumerKey,
      @NonNull RobotoRegularEditText consumerSecret, @NonNull RobotoRegularEditText passKey,
      @NonNull Spinner accountSpinner, @NonNull LinearLayout deleteBtn, @NonNull WebView webView,
      @NonNull InsetAwareLinearLayout fieldsContainer, @NonNull InsetAwareLinearLayout saveBtnLayout,
      @NonNull RobotoMediumTextView saveBtn, @NonNull SingleLayoutBinding loadingSpinner) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.businessShortCode = businessShortCode;
    this.consumerKey = consumerKey;
    this.consumerSecret = consumerSecret;
    this.passKey = passKey;
    this.accountSpinner = accountSpinner;
    this.deleteBtn = deleteBtn;
    this.webView = webView;
    this.fieldsContainer = fieldsContainer;
    this.saveBtnLayout = saveBtnLayout;
    this.saveBtn = saveBtn;
    this.loadingSpinner = loadingSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static MpesaSetUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens by hand below.
    View root = inflater.inflate(R.layout.mpesa_set_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MpesaSetUpLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break jumps out it still holds the id that
    // failed.
    int id;
    // The local String missingId below shares this label's name; Java keeps labels and variables
    // in separate namespaces, so both compile.
    missingId: {
      id = R.id.backBtn;
      LinearLayout backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) break missingId;
      id = R.id.business_short_code;
      RobotoRegularEditText businessShortCode = ViewBindings.findChildViewById(rootView, id);
      if (businessShortCode == null) break missingId;
      id = R.id.consumer_key;
      RobotoRegularEditText consumerKey = ViewBindings.findChildViewById(rootView, id);
      if (consumerKey == null) break missingId;
      id = R.id.consumer_secret;
      RobotoRegularEditText consumerSecret = ViewBindings.findChildViewById(rootView, id);
      if (consumerSecret == null) break missingId;
      id = R.id.pass_key;
      RobotoRegularEditText passKey = ViewBindings.findChildViewById(rootView, id);
      if (passKey == null) break missingId;
      id = R.id.bankAccount_spinner_mpesa;
      Spinner accountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountSpinner == null) break missingId;
      id = R.id.deleteBtn;
      LinearLayout deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) break missingId;
      id = R.id.web_view_mpesa;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) break missingId;
      id = R.id.fields_container;
      InsetAwareLinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) break missingId;
      id = R.id.save_btn_layout;
      InsetAwareLinearLayout saveBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnLayout == null) break missingId;
      id = R.id.save_btn;
      RobotoMediumTextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) break missingId;
      id = R.id.loading_spinner;
      // Looked up as a plain View because it is an include; it must be a LinearLayout for the cast
      // in the return.
      View loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) break missingId;
      // SingleLayoutBinding is built through its constructor, not a bind method, so nothing inside
      // the loading view is looked up here. A root that is not a RelativeLayout throws
      // ClassCastException.
      return new MpesaSetUpLayoutBinding((RelativeLayout) rootView, backBtn, businessShortCode,
          consumerKey, consumerSecret, passKey, accountSpinner, deleteBtn, webView, fieldsContainer,
          saveBtnLayout, saveBtn, new SingleLayoutBinding((LinearLayout) loadingSpinner));
    }
    // For example, if pass_key is absent, id is R.id.pass_key, the lookups from the spinner onward
    // never run, and the message names pass_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
