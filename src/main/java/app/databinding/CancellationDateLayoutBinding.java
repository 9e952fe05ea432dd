/*
 * Binds layout cancellation_date_layout, a LinearLayout root holding a LinearLayout found by
 * date_view and a TextView found by date_text. CancelInvoiceLayoutBinding binds it from its
 * included view, and inflate lets it be used on its own.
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
 * Binding of layout cancellation_date_layout: the date row of the cancel invoice dialog.
 */
public final class CancellationDateLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final TextView dateText;

  public CancellationDateLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateView, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationDateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done on the next line, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cancellation_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationDateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // date_view is checked before date_text, so a layout missing both reports date_view, and a
    // break from either check leaves the block with id set.
    missingId: {
      id = R.id.date_view;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new CancellationDateLayoutBinding((LinearLayout) rootView, dateView, dateText);
    }
    // The String reuses the block label's name, which is legal because Java keeps labels separate
    // from variables. It names the id that failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
