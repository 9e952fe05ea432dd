/*
 * Collects the preference screen's views into fields: an included toolbar block, a set of text
 * rows, the e-invoice switch and its row, and the estimate row with its label. inflate builds the
 * tree from the layout and hands the root to bind. bind finds each view by id in a fixed order,
 * binding the toolbar block first, and the constructor stores the results in that same order. Any
 * id not found ends bind with an exception naming it, so bind never returns a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout general_preference_activity: the views that GeneralPreferenceActivity reads.
 */
public final class GeneralPreferenceActivityBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included toolbar block, built by bind before any other lookup.
   */
  @NonNull
  public final GeneralPreferenceActivityPreferenceToolbarBinding preferenceToolbar;

  @NonNull
  public final TextView contact;

  @NonNull
  public final TextView item;

  /**
   * The SwitchCompat itself, found under id einvoice_switch_label; einvoiceSwitch below is the
   * LinearLayout found under id einvoice_switch.
   */
  @NonNull
  public final SwitchCompat einvoiceSwitchLabel;

  @NonNull
  public final LinearLayout einvoiceSwitch;

  @NonNull
  public final TextView bills;

  @NonNull
  public final TextView salesOrder;

  @NonNull
  public final TextView purchaseOrder;

  @NonNull
  public final TextView rendaRo;

  /**
   * The estimate row is a LinearLayout, while estimateLabel is the TextView found under id
   * estimate_label.
   */
  @NonNull
  public final LinearLayout estimate;

  @NonNull
  public final TextView estimateLabel;

  @NonNull
  public final TextView creditNote;

  @NonNull
  public final TextView contactPreferenceLabel;

  @NonNull
  public final TextView zenmeRa;

  @NonNull
  public final TextView general;

  @NonNull
  public final TextView invoice;

  @NonNull
  public final TextView expense;

  /**
   * Argument order matches bind's lookup order; swapping two TextView arguments would still
   * compile but store views in the wrong fields.
   */
  public GeneralPreferenceActivityBinding(@NonNull LinearLayout rootView, @NonNull GeneralPreferenceActivityPreferenceToolbarBinding preferenceToolbar, @NonNull TextView contact, @NonNull TextView item, @NonNull SwitchCompat einvoiceSwitchLabel, @NonNull LinearLayout einvoiceSwitch, @NonNull TextView bills, @NonNull TextView salesOrder, @NonNull TextView purchaseOrder, @NonNull TextView rendaRo, @NonNull LinearLayout estimate, @NonNull TextView estimateLabel, @NonNull TextView creditNote, @NonNull TextView contactPreferenceLabel, @NonNull TextView zenmeRa, @NonNull TextView general, @NonNull TextView invoice, @NonNull TextView expense) {
    this.rootView = rootView;
    this.preferenceToolbar = preferenceToolbar;
    this.contact = contact;
    this.item = item;
    this.einvoiceSwitchLabel = einvoiceSwitchLabel;
    this.einvoiceSwitch = einvoiceSwitch;
    this.bills = bills;
    this.salesOrder = salesOrder;
    this.purchaseOrder = purchaseOrder;
    this.rendaRo = rendaRo;
    this.estimate = estimate;
    this.estimateLabel = estimateLabel;
    this.creditNote = creditNote;
    this.contactPreferenceLabel = contactPreferenceLabel;
    this.zenmeRa = zenmeRa;
    this.general = general;
    this.invoice = invoice;
    this.expense = expense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralPreferenceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params here; adding to it happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.general_preference_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralPreferenceActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The toolbar block is looked up and bound before anything else, so a missing
      // preference_toolbar is reported ahead of every other missing id.
      id = R.id.preference_toolbar;
      View preferenceToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (preferenceToolbarView == null) {
        break missingId;
      }
      GeneralPreferenceActivityPreferenceToolbarBinding preferenceToolbar = GeneralPreferenceActivityPreferenceToolbarBinding.bind(preferenceToolbarView);

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The typed local fixes the generic return type of findChildViewById to SwitchCompat, so a
      // view of another class under this id fails with ClassCastException here instead of reaching
      // the break.
      id = R.id.einvoice_switch_label;
      SwitchCompat einvoiceSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (einvoiceSwitchLabel == null) {
        break missingId;
      }

      id = R.id.einvoice_switch;
      LinearLayout einvoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (einvoiceSwitch == null) {
        break missingId;
      }

      id = R.id.bills;
      TextView bills = ViewBindings.findChildViewById(rootView, id);
      if (bills == null) {
        break missingId;
      }

      id = R.id.sales_order;
      TextView salesOrder = ViewBindings.findChildViewById(rootView, id);
      if (salesOrder == null) {
        break missingId;
      }

      id = R.id.purchase_order;
      TextView purchaseOrder = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOrder == null) {
        break missingId;
      }

      id = R.id.renda_ro;
      TextView rendaRo = ViewBindings.findChildViewById(rootView, id);
      if (rendaRo == null) {
        break missingId;
      }

      id = R.id.estimate;
      LinearLayout estimate = ViewBindings.findChildViewById(rootView, id);
      if (estimate == null) {
        break missingId;
      }

      id = R.id.estimate_label;
      TextView estimateLabel = ViewBindings.findChildViewById(rootView, id);
      if (estimateLabel == null) {
        break missingId;
      }

      id = R.id.credit_note;
      TextView creditNote = ViewBindings.findChildViewById(rootView, id);
      if (creditNote == null) {
        break missingId;
      }

      id = R.id.contact_preference_label;
      TextView contactPreferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactPreferenceLabel == null) {
        break missingId;
      }

      id = R.id.zenme_ra;
      TextView zenmeRa = ViewBindings.findChildViewById(rootView, id);
      if (zenmeRa == null) {
        break missingId;
      }

      id = R.id.general;
      TextView general = ViewBindings.findChildViewById(rootView, id);
      if (general == null) {
        break missingId;
      }

      id = R.id.invoice;
      TextView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.expense;
      TextView expense = ViewBindings.findChildViewById(rootView, id);
      if (expense == null) {
        break missingId;
      }

      return new GeneralPreferenceActivityBinding((LinearLayout) rootView, preferenceToolbar, contact, item, einvoiceSwitchLabel, einvoiceSwitch, bills, salesOrder, purchaseOrder, rendaRo, estimate, estimateLabel, creditNote, contactPreferenceLabel, zenmeRa, general, invoice, expense);
    }
    // If only credit_note is missing, the eleven earlier lookups pass and the message names
    // credit_note.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
