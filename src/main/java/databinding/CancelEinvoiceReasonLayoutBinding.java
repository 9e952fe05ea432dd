/*
 * Binds the dialog layout for picking the reason to cancel an e-invoice: title, description,
 * reason label, remarks area, a reason spinner and two action texts. bind checks seven views in
 * order and throws naming the first one missing. The constructor then fetches reasonError itself,
 * with findViewById on the root. reasonError is therefore the only view not passed in, and the
 * only one whose lookup bind does not test before building the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * Binding of layout cancel_einvoice_reason_layout: the views that DetailsActionHandler reads.
 */
public final class CancelEinvoiceReasonLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoMediumTextView title;

  @NonNull
  public final RobotoRegularTextView description;

  @NonNull
  public final RobotoRegularTextView reasonText;

  @NonNull
  public final LinearLayout remarksLayout;

  /**
   * Spinner from which the cancellation reason is chosen; its items are not set here and must be
   * supplied by the caller.
   */
  @NonNull
  public final Spinner reason;

  @NonNull
  public final RobotoMediumTextView close;

  @NonNull
  public final RobotoMediumTextView cancelEinvoice;

  public CancelEinvoiceReasonLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView title, @NonNull RobotoRegularTextView description, @NonNull RobotoRegularTextView reasonText, @NonNull LinearLayout remarksLayout, @NonNull Spinner reason, @NonNull RobotoMediumTextView close, @NonNull RobotoMediumTextView cancelEinvoice) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.reasonText = reasonText;
    this.remarksLayout = remarksLayout;
    this.reason = reason;
    this.close = close;
    this.cancelEinvoice = cancelEinvoice;
    // Searched with the root's own findViewById, which covers the root itself and all its
    // descendants, and the result is stored without a null test.
    this.reasonError = rootView.findViewById(R.id.reason_error);
  }

  /** The error shown under the reason while none is picked. */
  @NonNull
  public final RobotoRegularTextView reasonError;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelEinvoiceReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelEinvoiceReasonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, and bind runs against that same root, so reasonError is
    // searched within it.
    View root = inflater.inflate(R.layout.cancel_einvoice_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelEinvoiceReasonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.title;
      RobotoMediumTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      RobotoRegularTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.reason_text;
      RobotoRegularTextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.remarks_layout;
      LinearLayout remarksLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarksLayout == null) {
        break missingId;
      }

      // The spinner is bound to the id reason, while the label uses reason_text; they are separate
      // views.
      id = R.id.reason;
      Spinner reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.close;
      RobotoMediumTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cancel_einvoice;
      RobotoMediumTextView cancelEinvoice = ViewBindings.findChildViewById(rootView, id);
      if (cancelEinvoice == null) {
        break missingId;
      }

      // All seven lookups have succeeded here; the constructor runs next and performs the extra
      // reasonError lookup before the binding is returned.
      return new CancelEinvoiceReasonLayoutBinding((LinearLayout) rootView, title, description, reasonText, remarksLayout, reason, close, cancelEinvoice);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
