/*
 * Holds the views of the authorize_net layout as final fields, so a caller reaches each one
 * without a lookup of its own. An instance comes from inflate, which builds the layout and passes
 * its root to bind, or from bind directly on a root inflated elsewhere. bind finds each required
 * child by id in a fixed order and wraps the included loading block in its own binding. It builds
 * the object only after every lookup succeeds; otherwise it throws a NullPointerException that
 * names the id it failed on.
 */
package app.databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout authorize_net: the views that AuthorizeSetUpFragment reads.
 */
public final class AuthorizeNetBinding implements ViewBinding {
  /**
   * The top view of the layout, cast from the view given to bind; getRoot returns this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final Spinner currencySpinner;

  /**
   * Not a view but the binding of the included loading block, built by that class's bind from the
   * view found under loading_spinner.
   */
  @NonNull
  public final AuthorizeNetLoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final LinearLayout fieldsContainer;

  @NonNull
  public final LinearLayout saveBtnLayout;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final EditText apiLoginId;

  @NonNull
  public final EditText transactionKey;

  @NonNull
  public final CheckBox firstPaymentOption;

  @NonNull
  public final CheckBox secondPaymentOption;

  /**
   * Stores each argument as given without checking it; bind is the path that confirms every view
   * is present before calling this.
   */
  public AuthorizeNetBinding(@NonNull LinearLayout rootView, @NonNull WebView webView, @NonNull MaterialButton deleteBtn, @NonNull Spinner currencySpinner, @NonNull AuthorizeNetLoadingSpinnerBinding loadingSpinner, @NonNull LinearLayout fieldsContainer, @NonNull LinearLayout saveBtnLayout, @NonNull MaterialButton backBtn, @NonNull MaterialButton saveBtn, @NonNull EditText apiLoginId, @NonNull EditText transactionKey, @NonNull CheckBox firstPaymentOption, @NonNull CheckBox secondPaymentOption) {
    this.rootView = rootView;
    this.webView = webView;
    this.deleteBtn = deleteBtn;
    this.currencySpinner = currencySpinner;
    this.loadingSpinner = loadingSpinner;
    this.fieldsContainer = fieldsContainer;
    this.saveBtnLayout = saveBtnLayout;
    this.backBtn = backBtn;
    this.saveBtn = saveBtn;
    this.apiLoginId = apiLoginId;
    this.transactionKey = transactionKey;
    this.firstPaymentOption = firstPaymentOption;
    this.secondPaymentOption = secondPaymentOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached, so the
   * caller must add it.
   */
  @NonNull
  public static AuthorizeNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizeNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; when attaching is wanted, addView below does it,
    // so the root is added once, and parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.authorize_net, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizeNetBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.web_view;
      // findChildViewById returns null when no view under rootView has the id; the cast to the
      // local's type is applied at this assignment, so a view of another class under this id
      // throws ClassCastException here.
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
      View loadingSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }
      // The included block's own bind checks its children and can throw its own missing-view error
      // before any of the lookups below run.
      AuthorizeNetLoadingSpinnerBinding loadingSpinner = AuthorizeNetLoadingSpinnerBinding.bind(loadingSpinnerView);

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

      id = R.id.api_login_id;
      EditText apiLoginId = ViewBindings.findChildViewById(rootView, id);
      if (apiLoginId == null) {
        break missingId;
      }

      id = R.id.transaction_key;
      EditText transactionKey = ViewBindings.findChildViewById(rootView, id);
      if (transactionKey == null) {
        break missingId;
      }

      id = R.id.first_payment_option;
      CheckBox firstPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (firstPaymentOption == null) {
        break missingId;
      }

      id = R.id.second_payment_option;
      CheckBox secondPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (secondPaymentOption == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a top view of another class throws ClassCastException
      // even after all twelve lookups have passed.
      return new AuthorizeNetBinding((LinearLayout) rootView, webView, deleteBtn, currencySpinner, loadingSpinner, fieldsContainer, saveBtnLayout, backBtn, saveBtn, apiLoginId, transactionKey, firstPaymentOption, secondPaymentOption);
    }
    // Reached only through a break. If both delete_btn and save_btn are absent, the break happens
    // at delete_btn while id still holds R.id.delete_btn, so the message names only that view, in
    // the form package:id/delete_btn.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
