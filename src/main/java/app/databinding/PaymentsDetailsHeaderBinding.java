/*
 * Holds the payment header views: an amount text, a date text, a date label, and an
 * attachments-count block wrapped in its own binding. inflate builds payments_details_header and
 * passes it to bind, which finds the four views in order and throws on the first one missing.
 * PaymentsDetailsBinding binds this class for its payment_details_binding include and writes the
 * payment's amount and date into amountText and dateText.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout payments_details_header: the views that PaymentsDetailsFragment reads.
 */
public final class PaymentsDetailsHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final PaymentsDetailsAttachmentsCountBinding attachmentsCount;

  public PaymentsDetailsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull TextView dateText, @NonNull TextView dateLabel, @NonNull PaymentsDetailsAttachmentsCountBinding attachmentsCount) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.dateText = dateText;
    this.dateLabel = dateLabel;
    this.attachmentsCount = attachmentsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lends layout params here; addView does the attaching, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.payments_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.attachments_count;
      View attachmentsCountView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsCountView == null) {
        break missingId;
      }
      // The count block is bound as soon as it is found, so an id missing inside it throws before
      // the header binding is built.
      PaymentsDetailsAttachmentsCountBinding attachmentsCount = PaymentsDetailsAttachmentsCountBinding.bind(attachmentsCountView);

      // All four lookups succeeded at this point, so every NonNull field gets a real view.
      return new PaymentsDetailsHeaderBinding((LinearLayout) rootView, amountText, dateText, dateLabel, attachmentsCount);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
