/*
 * Wraps the po_associated_status layout: inflate builds the view tree and hands it to bind, which
 * finds the one status text and keeps it with the root in final fields.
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
import com.zoho.zsm.R;

/** The purchase order's associated-documents status row. Layout po_associated_status. */
public final class PoAssociatedStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView statusText;

  public PoAssociatedStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoAssociatedStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies layout params;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.po_associated_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoAssociatedStatusBinding bind(@NonNull View rootView) {
    // findViewById also matches the root itself and searches every descendant; a missing view
    // fails at once with its resource name, and a root that is not a LinearLayout fails at the
    // cast.
    TextView statusText = rootView.findViewById(R.id.status_text);
    if (statusText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.status_text)));
    }
    return new PoAssociatedStatusBinding((LinearLayout) rootView, statusText);
  }
}
