/*
 * Binds the settings block: four TextViews found by id under a LinearLayout root. The inflate
 * overloads inflate list_fragment_settings_layout and pass the root to bind. bind checks date
 * range, transaction type, e-way bill status and header in that order, and it returns a binding
 * only when all four are present. Otherwise it throws NullPointerException for the first absent
 * id.
 */
package databinding;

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
 * Binding of layout list_fragment_settings_layout: an included block of ListFragmentBinding.
 */
public final class ListFragmentSettingsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final TextView transactionType;

  @NonNull
  public final TextView ewayBillStatus;

  @NonNull
  public final TextView settingsHeader;

  public ListFragmentSettingsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dateRange, @NonNull TextView transactionType, @NonNull TextView ewayBillStatus, @NonNull TextView settingsHeader) {
    this.rootView = rootView;
    this.dateRange = dateRange;
    this.transactionType = transactionType;
    this.ewayBillStatus = ewayBillStatus;
    this.settingsHeader = settingsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout params, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with false so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.list_fragment_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentSettingsLayoutBinding bind(@NonNull View rootView) {
    // Shared by every lookup so that the throw after the block knows which id failed.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Example: if transaction_type and settings_header were both absent, bind would stop at
      // transaction_type, and only that name would appear in the message.
      id = R.id.date_range;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.transaction_type;
      // Each assignment casts the generic result to TextView, so a child of another type with this
      // id throws ClassCastException, not NullPointerException.
      TextView transactionType = ViewBindings.findChildViewById(rootView, id);
      if (transactionType == null) {
        break missingId;
      }

      id = R.id.eway_bill_status;
      TextView ewayBillStatus = ViewBindings.findChildViewById(rootView, id);
      if (ewayBillStatus == null) {
        break missingId;
      }

      id = R.id.settings_header;
      TextView settingsHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeader == null) {
        break missingId;
      }

      // All four children were found; the root must be a LinearLayout for this cast to succeed.
      return new ListFragmentSettingsLayoutBinding((LinearLayout) rootView, dateRange, transactionType, ewayBillStatus, settingsHeader);
    }
    // Reached only through break, with id equal to the lookup that returned null.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
