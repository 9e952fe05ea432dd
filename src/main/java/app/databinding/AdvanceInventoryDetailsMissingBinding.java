/*
 * Inflates layout advance_inventory_missing_notice, or takes its root, and pulls out its message
 * text and action view. Unlike the other bindings here, it looks views up with View.findViewById
 * and throws as soon as one is missing, with no shared id variable.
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

/** The notice that advance-inventory details are missing, with its action. Layout advance_inventory_missing_notice. */
public final class AdvanceInventoryDetailsMissingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionView;

  /**
   * Public and unchecked: bind is the path that verifies both views exist.
   */
  public AdvanceInventoryDetailsMissingBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull TextView actionView) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvanceInventoryDetailsMissingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the notice's own root, and addView attaches it
    // when asked.
    View root = inflater.inflate(R.layout.advance_inventory_missing_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvanceInventoryDetailsMissingBinding bind(@NonNull View rootView) {
    // message_text is checked before action_view, so when both are absent the exception names
    // message_text.
    TextView messageText = rootView.findViewById(R.id.message_text);
    if (messageText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message_text)));
    }
    TextView actionView = rootView.findViewById(R.id.action_view);
    if (actionView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.action_view)));
    }
    // Throws ClassCastException when the root is not a LinearLayout.
    return new AdvanceInventoryDetailsMissingBinding((LinearLayout) rootView, messageText, actionView);
  }
}
