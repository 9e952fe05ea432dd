/*
 * Binds payments_details_attachments_count: a LinearLayout root that doubles as the container,
 * plus one TextView found by count_text. Both inflate overloads end in bind. bind returns the
 * binding when count_text exists and otherwise throws a NullPointerException naming that id.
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
 * Binding of layout payments_details_attachments_count: the views that PaymentsDetailsFragment reads.
 */
public final class PaymentsDetailsAttachmentsCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView. bind obtains it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView countText;

  public PaymentsDetailsAttachmentsCountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView countText) {
    this.rootView = rootView;
    this.container = container;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsDetailsAttachmentsCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsDetailsAttachmentsCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params. The view is added by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payments_details_attachments_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsDetailsAttachmentsCountBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // The container is the root itself, so it needs no lookup and can never be the missing view.
      // Only count_text can lead to the throw. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new PaymentsDetailsAttachmentsCountBinding((LinearLayout) rootView, container, countText);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
