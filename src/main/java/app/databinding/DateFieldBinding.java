/*
 * Holds typed references to a date field row: the shown date text, its label and a text used as
 * the click area, under a LinearLayout root. inflate creates the layout and passes it to bind.
 * bind looks up date_text, date_label and date_click_area in that order and throws
 * NullPointerException naming the first missing, so any instance bind returns has all three views.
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
 * Binding of layout date_field: the views that CreateRefundFragment reads.
 */
public final class DateFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dateLabel;

  /**
   * Typed as TextView like the other two, so the layout must declare it as a TextView or subclass.
   */
  @NonNull
  public final TextView dateClickArea;

  public DateFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText, @NonNull TextView dateLabel, @NonNull TextView dateClickArea) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dateLabel = dateLabel;
    this.dateClickArea = dateClickArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Left unattached so bind gets the layout root; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.date_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateFieldBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // First lookup, so a layout lacking all three ids reports date_text.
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

      id = R.id.date_click_area;
      TextView dateClickArea = ViewBindings.findChildViewById(rootView, id);
      if (dateClickArea == null) {
        break missingId;
      }

      // All three found; the root must be a LinearLayout, or the cast throws ClassCastException.
      return new DateFieldBinding((LinearLayout) rootView, dateText, dateLabel, dateClickArea);
    }
    // With date_text and date_label found but date_click_area absent, id is date_click_area here
    // and names it in the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
