/*
 * Holds eleven child views of layout braintree_set_up under a LinearLayout root: a WebView, three
 * MaterialButtons, a currency Spinner, two LinearLayouts and four EditTexts. It also holds a
 * nested binding for the included loading spinner block. inflate parses the layout and passes the
 * root to bind, which looks up each id in a fixed order and stops at the first one that is absent.
 * The nested block is bound through BraintreeSetUpLoadingSpinnerBinding.bind once its view is
 * found, so a failure inside that block is thrown from that class.
 */
package app.databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout braintree_set_up: the views that BraintreeSetUpFragment reads.
 */
public final class BraintreeSetUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final Spinner currencySpinner;

  /**
   * This wraps the included view found by R.id.loading_spinner. Its getRoot() returns that
   * included view, not this binding's root.
   */
  @NonNull
  public final BraintreeSetUpLoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final LinearLayout fieldsContainer;

  @NonNull
  public final LinearLayout saveBtnLayout;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final EditText merchantId;

  @NonNull
  public final EditText publicKey;

  @NonNull
  public final EditText privateKey;

  @NonNull
  public final EditText encryptionKey;

  /**
   * The arguments follow the field order, and each one is stored as given without a check, so code
   * calling this directly has to supply views from the same hierarchy.
   */
  public BraintreeSetUpBinding(@NonNull LinearLayout rootView, @NonNull WebView webView, @NonNull MaterialButton deleteBtn, @NonNull Spinner currencySpinner, @NonNull BraintreeSetUpLoadingSpinnerBinding loadingSpinner, @NonNull LinearLayout fieldsContainer, @NonNull LinearLayout saveBtnLayout, @NonNull MaterialButton backBtn, @NonNull MaterialButton saveBtn, @NonNull EditText merchantId, @NonNull EditText publicKey, @NonNull EditText privateKey, @NonNull EditText encryptionKey) {
    this.rootView = rootView;
    this.webView = webView;
    this.deleteBtn = deleteBtn;
    this.currencySpinner = currencySpinner;
    this.loadingSpinner = loadingSpinner;
    this.fieldsContainer = fieldsContainer;
    this.saveBtnLayout = saveBtnLayout;
    this.backBtn = backBtn;
    this.saveBtn = saveBtn;
    this.merchantId = merchantId;
    this.publicKey = publicKey;
    this.privateKey = privateKey;
    this.encryptionKey = encryptionKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BraintreeSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BraintreeSetUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against the parent only to get layout params and is not attached
    // there. When attachToParent is true, the next line attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.braintree_set_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BraintreeSetUpBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.web_view;
      // findChildViewById searches only the views below rootView, never rootView itself. It
      // returns null when rootView is not a ViewGroup, and that ends in the missing-view exception
      // for web_view.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.currency_spinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      // This is looked up as a plain View because the nested bind decides the included root's type
      // and casts it to LinearLayout.
      View loadingSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }
      // If the included block lacks R.id.root, this call throws its own NullPointerException
      // naming that id, and the lookups after it here do not run.
      BraintreeSetUpLoadingSpinnerBinding loadingSpinner = BraintreeSetUpLoadingSpinnerBinding.bind(loadingSpinnerView);

      id = R.id.fields_container;
      LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.save_btn_layout;
      LinearLayout saveBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.merchant_id;
      EditText merchantId = ViewBindings.findChildViewById(rootView, id);
      if (merchantId == null) {
        break missingId;
      }

      id = R.id.public_key;
      EditText publicKey = ViewBindings.findChildViewById(rootView, id);
      if (publicKey == null) {
        break missingId;
      }

      id = R.id.private_key;
      EditText privateKey = ViewBindings.findChildViewById(rootView, id);
      if (privateKey == null) {
        break missingId;
      }

      id = R.id.encryption_key;
      EditText encryptionKey = ViewBindings.findChildViewById(rootView, id);
      if (encryptionKey == null) {
        break missingId;
      }

      // This line is reached only after every lookup succeeds. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new BraintreeSetUpBinding((LinearLayout) rootView, webView, deleteBtn, currencySpinner, loadingSpinner, fieldsContainer, saveBtnLayout, backBtn, saveBtn, merchantId, publicKey, privateKey, encryptionKey);
    }
    // id still holds the lookup that failed. For example, if only encryption_key is missing, all
    // the earlier checks pass and its resource name is reported.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
