/*
 * Binds the eway_bills_settings layout under a LinearLayout root. Its views are detail and status
 * texts, a loading spinner, a learn-more text, connect and disconnect buttons, a switch, and a
 * disabled card and an enabled card. inflate produces the tree and bind checks the ten children in
 * order, throwing with the first absent id. Callers get plain final references, and switching the
 * cards, switch or spinner is done by whoever holds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout eway_bills_settings: the views that EwayBillsSettingsActivity reads.
 */
public final class EwayBillsSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView scrllviewDetail;

  @NonNull
  public final Spinner loadingSpinner;

  @NonNull
  public final TextView learnMoreTv;

  @NonNull
  public final MaterialButton connectNowButton;

  @NonNull
  public final SwitchCompat ewayBillSwitchCompat;

  @NonNull
  public final MaterialButton disconnectNowButton;

  /**
   * Both state cards are required by bind, so neither may be left out of the layout.
   */
  @NonNull
  public final CardView cardviewEwayBillDisabled;

  @NonNull
  public final CardView cardviewEwayBillEnabled;

  @NonNull
  public final TextView ewayBillUsernameTxt;

  @NonNull
  public final TextView ewayStatus;

  public EwayBillsSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView scrllviewDetail, @NonNull Spinner loadingSpinner, @NonNull TextView learnMoreTv, @NonNull MaterialButton connectNowButton, @NonNull SwitchCompat ewayBillSwitchCompat, @NonNull MaterialButton disconnectNowButton, @NonNull CardView cardviewEwayBillDisabled, @NonNull CardView cardviewEwayBillEnabled, @NonNull TextView ewayBillUsernameTxt, @NonNull TextView ewayStatus) {
    this.rootView = rootView;
    this.scrllviewDetail = scrllviewDetail;
    this.loadingSpinner = loadingSpinner;
    this.learnMoreTv = learnMoreTv;
    this.connectNowButton = connectNowButton;
    this.ewayBillSwitchCompat = ewayBillSwitchCompat;
    this.disconnectNowButton = disconnectNowButton;
    this.cardviewEwayBillDisabled = cardviewEwayBillDisabled;
    this.cardviewEwayBillEnabled = cardviewEwayBillEnabled;
    this.ewayBillUsernameTxt = ewayBillUsernameTxt;
    this.ewayStatus = ewayStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EwayBillsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, so the returned root has no container
    // layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EwayBillsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs; with
    // true it would return parent instead.
    View root = inflater.inflate(R.layout.eway_bills_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EwayBillsSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read only after a break, to name the absent
    // view.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.scrllview_detail;
      TextView scrllviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrllviewDetail == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      Spinner loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.learn_more_tv;
      TextView learnMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTv == null) {
        break missingId;
      }

      id = R.id.connect_now_button;
      MaterialButton connectNowButton = ViewBindings.findChildViewById(rootView, id);
      if (connectNowButton == null) {
        break missingId;
      }

      id = R.id.eway_bill_switch_compat;
      // Typed as SwitchCompat by assignment, so a view of another type under this id throws
      // ClassCastException here rather than breaking out.
      SwitchCompat ewayBillSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (ewayBillSwitchCompat == null) {
        break missingId;
      }

      id = R.id.disconnect_now_button;
      MaterialButton disconnectNowButton = ViewBindings.findChildViewById(rootView, id);
      if (disconnectNowButton == null) {
        break missingId;
      }

      id = R.id.cardview_eway_bill_disabled;
      CardView cardviewEwayBillDisabled = ViewBindings.findChildViewById(rootView, id);
      if (cardviewEwayBillDisabled == null) {
        break missingId;
      }

      id = R.id.cardview_eway_bill_enabled;
      CardView cardviewEwayBillEnabled = ViewBindings.findChildViewById(rootView, id);
      if (cardviewEwayBillEnabled == null) {
        break missingId;
      }

      id = R.id.eway_bill_username_txt;
      TextView ewayBillUsernameTxt = ViewBindings.findChildViewById(rootView, id);
      if (ewayBillUsernameTxt == null) {
        break missingId;
      }

      id = R.id.eway_status;
      TextView ewayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ewayStatus == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the arguments follow the constructor's
      // parameters, which list the views in lookup order.
      return new EwayBillsSettingsBinding((LinearLayout) rootView, scrllviewDetail, loadingSpinner, learnMoreTv, connectNowButton, ewayBillSwitchCompat, disconnectNowButton, cardviewEwayBillDisabled, cardviewEwayBillEnabled, ewayBillUsernameTxt, ewayStatus);
    }
    // e.g. with the first six views present and cardview_eway_bill_disabled absent, id is that
    // card's id and getResourceName turns it into the full resource name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
