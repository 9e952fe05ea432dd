/*
 * Holds the views of the stripe_set_up_layout screen: two MaterialButtons, a LinearLayout, three
 * TextViews, an EditText, a ComposeView and the binding of the included loading spinner block.
 * inflate builds the layout and passes its root to bind. bind finds each required view, binds the
 * included block through StripeSetUpLayoutLoadingSpinnerBinding.bind, and then calls the
 * constructor with all of them. A missing view ends bind with a NullPointerException that names
 * its resource, so a binding returned by bind has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout stripe_set_up_layout: the views that StripeSetupFragment reads.
 */
public final class StripeSetUpLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final LinearLayout fieldsContainer;

  @NonNull
  public final TextView accountTextView;

  @NonNull
  public final EditText secretwordEdittext;

  @NonNull
  public final TextView editPaymentModes;

  @NonNull
  public final MaterialButton backBtn;

  @NonNull
  public final TextView transactionFees;

  /**
   * Wraps the included block; the view with id loading_spinner is what gets passed to its bind.
   */
  @NonNull
  public final StripeSetUpLayoutLoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final ComposeView tapToPayComposeView;

  /**
   * Only stores the views. Its parameter order matches the lookup order in bind, so adding a view
   * needs a field, a parameter, a lookup and an argument in the final call.
   */
  public StripeSetUpLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton deleteBtn, @NonNull LinearLayout fieldsContainer, @NonNull TextView accountTextView, @NonNull EditText secretwordEdittext, @NonNull TextView editPaymentModes, @NonNull MaterialButton backBtn, @NonNull TextView transactionFees, @NonNull StripeSetUpLayoutLoadingSpinnerBinding loadingSpinner, @NonNull ComposeView tapToPayComposeView) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.fieldsContainer = fieldsContainer;
    this.accountTextView = accountTextView;
    this.secretwordEdittext = secretwordEdittext;
    this.editPaymentModes = editPaymentModes;
    this.backBtn = backBtn;
    this.transactionFees = transactionFees;
    this.loadingSpinner = loadingSpinner;
    this.tapToPayComposeView = tapToPayComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeSetUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeSetUpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false still gives the root the layout params
    // parent would make, while attaching stays under attachToParent. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.stripe_set_up_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeSetUpLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last resource tried, so after a break it names the missing view.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.delete_btn;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // never rootView itself. The result is cast to the declared type, so a view of another type
      // throws ClassCastException.
      MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.fields_container;
      LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.account_text_view;
      TextView accountTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTextView == null) {
        break missingId;
      }

      id = R.id.secretword_edittext;
      EditText secretwordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (secretwordEdittext == null) {
        break missingId;
      }

      id = R.id.edit_payment_modes;
      TextView editPaymentModes = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentModes == null) {
        break missingId;
      }

      id = R.id.back_btn;
      MaterialButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.transaction_fees;
      TextView transactionFees = ViewBindings.findChildViewById(rootView, id);
      if (transactionFees == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      View loadingSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerView == null) {
        break missingId;
      }
      // The include is checked for null first and then bound. The nested bind runs before the
      // ComposeView lookup, so an exception from it stops that lookup.
      StripeSetUpLayoutLoadingSpinnerBinding loadingSpinner = StripeSetUpLayoutLoadingSpinnerBinding.bind(loadingSpinnerView);

      id = R.id.tap_to_pay_compose_view;
      ComposeView tapToPayComposeView = ViewBindings.findChildViewById(rootView, id);
      if (tapToPayComposeView == null) {
        break missingId;
      }

      return new StripeSetUpLayoutBinding((LinearLayout) rootView, deleteBtn, fieldsContainer, accountTextView, secretwordEdittext, editPaymentModes, backBtn, transactionFees, loadingSpinner, tapToPayComposeView);
    }
    // getResourceName gives the full package:type/entry name. For example, if back_btn is absent
    // after the first five lookups succeed, id is R.id.back_btn and the message ends in
    // :id/back_btn.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
