/*
 * Exposes the subscription-options block as typed views. These include the start date, number,
 * salesperson spinner, reference, trial days, warning, custom fields and backdated-invoice
 * checkbox. The inflate overloads create the layout and pass it to bind. bind resolves eleven
 * required descendants one after another and builds the binding only when all are present.
 * Otherwise it throws with the name of the first id it could not find.
 */
package app.databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout edit_subscription_fragment_sub_options_layout: an included block of EditSubscriptionFragmentBinding.
 */
public final class EditSubscriptionFragmentSubOptionsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView startsOnValue;

  @NonNull
  public final TextView subNumber;

  @NonNull
  public final LinearLayout salespersonsLayout;

  @NonNull
  public final Spinner salespersonsSpinner;

  @NonNull
  public final TextView referenceNumber;

  @NonNull
  public final LinearLayout startsOnLayout;

  @NonNull
  public final LinearLayout trialDaysLayout;

  @NonNull
  public final EditText trialDays;

  @NonNull
  public final LinearLayout warningLayout;

  @NonNull
  public final LinearLayout customFieldsLayout;

  @NonNull
  public final android.widget.CheckBox backdatedInvoiceCheckBox;

  /**
   * Takes every view already resolved; nothing here checks that they come from one tree, so bind
   * is the usual way to obtain an instance.
   */
  public EditSubscriptionFragmentSubOptionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView startsOnValue, @NonNull TextView subNumber, @NonNull LinearLayout salespersonsLayout, @NonNull Spinner salespersonsSpinner, @NonNull TextView referenceNumber, @NonNull LinearLayout startsOnLayout, @NonNull LinearLayout trialDaysLayout, @NonNull EditText trialDays, @NonNull LinearLayout warningLayout, @NonNull LinearLayout customFieldsLayout, @NonNull android.widget.CheckBox backdatedInvoiceCheckBox) {
    this.rootView = rootView;
    this.startsOnValue = startsOnValue;
    this.subNumber = subNumber;
    this.salespersonsLayout = salespersonsLayout;
    this.salespersonsSpinner = salespersonsSpinner;
    this.referenceNumber = referenceNumber;
    this.startsOnLayout = startsOnLayout;
    this.trialDaysLayout = trialDaysLayout;
    this.trialDays = trialDays;
    this.warningLayout = warningLayout;
    this.customFieldsLayout = customFieldsLayout;
    this.backdatedInvoiceCheckBox = backdatedInvoiceCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSubscriptionFragmentSubOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSubscriptionFragmentSubOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so the inflated root is returned; adding it below keeps the
    // optional attach without changing what bind receives.
    View root = inflater.inflate(R.layout.edit_subscription_fragment_sub_options_layout, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSubscriptionFragmentSubOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.starts_on_value;
      // findChildViewById returns the found view cast to the declared type, so a view with this id
      // of another type fails with ClassCastException instead of null.
      TextView startsOnValue = ViewBindings.findChildViewById(rootView, id);
      if (startsOnValue == null) {
        break missingId;
      }

      // Lookup order decides the message: if both sub_number and trial_days are missing, the error
      // names sub_number, because its check runs first.
      id = R.id.sub_number;
      TextView subNumber = ViewBindings.findChildViewById(rootView, id);
      if (subNumber == null) {
        break missingId;
      }

      id = R.id.salespersons_layout;
      LinearLayout salespersonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (salespersonsLayout == null) {
        break missingId;
      }

      // The spinner and its surrounding layout are separate required lookups; the spinner must be
      // present even when callers only use the layout.
      id = R.id.salespersons_spinner;
      Spinner salespersonsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (salespersonsSpinner == null) {
        break missingId;
      }

      id = R.id.reference_number;
      TextView referenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumber == null) {
        break missingId;
      }

      id = R.id.starts_on_layout;
      LinearLayout startsOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (startsOnLayout == null) {
        break missingId;
      }

      id = R.id.trial_days_layout;
      LinearLayout trialDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (trialDaysLayout == null) {
        break missingId;
      }

      id = R.id.trial_days;
      // trialDays is typed as EditText, so a plain TextView with this id would not pass the cast.
      EditText trialDays = ViewBindings.findChildViewById(rootView, id);
      if (trialDays == null) {
        break missingId;
      }
      id = R.id.warning_layout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      id = R.id.custom_fields_layout;
      LinearLayout customFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customFieldsLayout == null) {
        break missingId;
      }
      id = R.id.backdated_invoice_checkbox;
      // The checkbox is the last lookup, so it is reported only when all ten earlier views were
      // found.
      android.widget.CheckBox backdatedInvoiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (backdatedInvoiceCheckBox == null) {
        break missingId;
      }
      // Reached only when all eleven lookups succeeded; the cast requires the top view to be a
      // LinearLayout.
      return new EditSubscriptionFragmentSubOptionsLayoutBinding((LinearLayout) rootView, startsOnValue, subNumber, salespersonsLayout, salespersonsSpinner, referenceNumber, startsOnLayout, trialDaysLayout, trialDays, warningLayout, customFieldsLayout, backdatedInvoiceCheckBox);
    }
    // id holds the failed lookup's id, because every step assigns id before searching.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
