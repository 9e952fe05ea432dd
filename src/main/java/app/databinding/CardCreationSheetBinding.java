/*
 * Holds thirteen child views of layout card_creation_sheet under a LinearLayout root: two
 * ImageViews, a gateway Spinner with its error TextView, three LinearLayouts, four EditTexts, a
 * save Button and a ProgressBar. inflate parses the layout without attaching it and passes the
 * root to bind. bind checks the ids in field order and throws at the first one that is absent. The
 * constructor takes views that are already found and stores them without checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import android.widget.ProgressBar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout card_creation_sheet: the card creation sheet (CardCreationBottomSheet).
 */
public final class CardCreationSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final Spinner gatewaySpinner;

  @NonNull
  public final TextView gatewayError;

  @NonNull
  public final LinearLayout cardFieldsLayout;

  @NonNull
  public final EditText cardNumberEdit;

  @NonNull
  public final EditText expiryEdit;

  @NonNull
  public final EditText cvvEdit;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The fields are assigned in the reverse of the parameter order. Each final field is set exactly
   * once, so the order has no effect on the result.
   */
  public CardCreationSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon, @NonNull ImageView infoIcon, @NonNull LinearLayout infoLayout, @NonNull Spinner gatewaySpinner, @NonNull TextView gatewayError, @NonNull LinearLayout cardFieldsLayout, @NonNull EditText cardNumberEdit, @NonNull EditText expiryEdit, @NonNull EditText cvvEdit, @NonNull LinearLayout amountLayout, @NonNull EditText amountEdit, @NonNull Button saveButton, @NonNull ProgressBar progressBar) {
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.amountEdit = amountEdit;
    this.amountLayout = amountLayout;
    this.cvvEdit = cvvEdit;
    this.expiryEdit = expiryEdit;
    this.cardNumberEdit = cardNumberEdit;
    this.cardFieldsLayout = cardFieldsLayout;
    this.gatewayError = gatewayError;
    this.gatewaySpinner = gatewaySpinner;
    this.infoLayout = infoLayout;
    this.infoIcon = infoIcon;
    this.closeIcon = closeIcon;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCreationSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCreationSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against the parent for layout params only. The addView below does the
    // attaching and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.card_creation_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCreationSheetBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.close_icon;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup, which reports close_icon as missing.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.gateway_spinner;
      Spinner gatewaySpinner = ViewBindings.findChildViewById(rootView, id);
      if (gatewaySpinner == null) {
        break missingId;
      }

      id = R.id.gateway_error;
      TextView gatewayError = ViewBindings.findChildViewById(rootView, id);
      if (gatewayError == null) {
        break missingId;
      }

      id = R.id.card_fields_layout;
      LinearLayout cardFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardFieldsLayout == null) {
        break missingId;
      }

      // The card number, expiry and CVV inputs are each searched for from the root, not inside
      // card_fields_layout, so each one only needs to exist somewhere below the root.
      id = R.id.card_number_edit;
      EditText cardNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberEdit == null) {
        break missingId;
      }

      id = R.id.expiry_edit;
      EditText expiryEdit = ViewBindings.findChildViewById(rootView, id);
      if (expiryEdit == null) {
        break missingId;
      }

      id = R.id.cvv_edit;
      EditText cvvEdit = ViewBindings.findChildViewById(rootView, id);
      if (cvvEdit == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      // amount_edit, like every input here, is looked up from the root rather than inside
      // amount_layout, so this lookup does not depend on where it sits in the layout.
      id = R.id.amount_edit;
      EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This line is reached only after all thirteen lookups pass. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new CardCreationSheetBinding((LinearLayout) rootView, closeIcon, infoIcon, infoLayout, gatewaySpinner, gatewayError, cardFieldsLayout, cardNumberEdit, expiryEdit, cvvEdit, amountLayout, amountEdit, saveButton, progressBar);
    }
    // id is the lookup that broke out. For example, if only progress_bar is absent, the twelve
    // earlier lookups pass and its resource name is reported.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
