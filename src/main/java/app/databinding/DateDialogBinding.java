/*
 * Gives typed access to a dialog holding a days input, an error text, a header label, cancel and
 * save texts, and an included payment-detail block. A caller inflates the layout or binds an
 * existing view. bind resolves each id below the root in order and wraps the included block's view
 * with DateDialogMexicoPaymentDetailBinding.bind; the first id not found ends the lookups with a
 * NullPointerException naming it. Every field is final and set once by the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout date_dialog: the views that SubscriptionTermFragment, TrialDaysClickListener read.
 */
public final class DateDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An EditText, unlike the other text fields, so it accepts typed input.
   */
  @NonNull
  public final EditText daysInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView save;

  /**
   * Bound through its own class, so the five views inside the included block are required as well.
   */
  @NonNull
  public final DateDialogMexicoPaymentDetailBinding mexicoPaymentDetail;

  public DateDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText daysInput, @NonNull TextView errorText, @NonNull TextView headerLabel, @NonNull TextView value, @NonNull TextView cancel, @NonNull TextView save, @NonNull DateDialogMexicoPaymentDetailBinding mexicoPaymentDetail) {
    this.rootView = rootView;
    this.daysInput = daysInput;
    this.errorText = errorText;
    this.headerLabel = headerLabel;
    this.value = value;
    this.cancel = cancel;
    this.save = save;
    this.mexicoPaymentDetail = mexicoPaymentDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.days_input;
      EditText daysInput = ViewBindings.findChildViewById(rootView, id);
      if (daysInput == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      // The dialog's one input: the form shows the current value in it under this name too.
      id = R.id.days_input;
      // Because it uses the same id as daysInput, this lookup succeeds whenever the first one did.
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.mexico_payment_detail;
      View mexicoPaymentDetailView = ViewBindings.findChildViewById(rootView, id);
      if (mexicoPaymentDetailView == null) {
        break missingId;
      }
      // If the included block lacks one of its own views, this call throws with that inner id, and
      // save and the others are already bound but discarded.
      DateDialogMexicoPaymentDetailBinding mexicoPaymentDetail = DateDialogMexicoPaymentDetailBinding.bind(mexicoPaymentDetailView);

      // All lookups passed; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new DateDialogBinding((LinearLayout) rootView, daysInput, errorText, headerLabel, value, cancel, save, mexicoPaymentDetail);
    }
    // id names the lookup that failed, e.g. cancel when the first four were found.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
