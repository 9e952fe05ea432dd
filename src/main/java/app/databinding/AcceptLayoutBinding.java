/*
 * Connects the inflated accept_layout tree to typed fields. inflate creates the tree, attaches it
 * to parent only when asked, and hands the root to bind. bind looks up all seven required views
 * and builds the binding, so every field is non-null once an instance comes back. Callers holding
 * an already inflated root can call bind directly.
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

/** The details screen's action card: the what's-next suggestion (title, action) and the portal accept/reject banner (description, accept and secondary action, the actions row and its container). Layout accept_layout. */
public final class AcceptLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView whatsNextSecondaryAction;

  /**
   * Stores the views as given, with no checks; bind is what ensures each one was found before it
   * calls this.
   */
  public AcceptLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView descriptionText, @NonNull TextView actionText, @NonNull LinearLayout actionContainer, @NonNull LinearLayout actionsLayout, @NonNull TextView acceptButton, @NonNull TextView whatsNextSecondaryAction) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
    this.actionContainer = actionContainer;
    this.actionsLayout = actionsLayout;
    this.acceptButton = acceptButton;
    this.whatsNextSecondaryAction = whatsNextSecondaryAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout that bind received, so getRoot and rootView are the same view.
    return rootView;
  }

  @NonNull
  public static AcceptLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only supplies layout params for the root. The
    // attach happens below, and asking for it with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.accept_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptLayoutBinding bind(@NonNull View rootView) {
    // Each lookup uses findViewById, which searches the root and all its descendants. The first
    // view not found stops binding with a NullPointerException naming that id's resource name, so
    // renaming or dropping an id in the layout fails here, at bind time.
    TextView titleText = rootView.findViewById(R.id.title_text);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_text)));
    }
    TextView descriptionText = rootView.findViewById(R.id.description_text);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.description_text)));
    }
    TextView actionText = rootView.findViewById(R.id.action_text);
    if (actionText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.action_text)));
    }
    LinearLayout actionContainer = rootView.findViewById(R.id.action_container);
    if (actionContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.action_container)));
    }
    LinearLayout actionsLayout = rootView.findViewById(R.id.actions_layout);
    if (actionsLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.actions_layout)));
    }
    TextView acceptButton = rootView.findViewById(R.id.accept_button);
    if (acceptButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.accept_button)));
    }
    TextView whatsNextSecondaryAction = rootView.findViewById(R.id.whats_next_secondary_action);
    if (whatsNextSecondaryAction == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.whats_next_secondary_action)));
    }
    // The root is cast to LinearLayout, so binding a view whose root is another type fails with a
    // ClassCastException.
    return new AcceptLayoutBinding((LinearLayout) rootView, titleText, descriptionText, actionText, actionContainer, actionsLayout, acceptButton, whatsNextSecondaryAction);
  }
}
