/*
 * Binds the four children of an inflated spinner_input tree: the selection text, a clear text view
 * with its enclosing layout, and an icon. Both inflate overloads end in bind, which checks the ids
 * in a fixed order and throws naming the first one absent. A returned binding therefore has no
 * null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout spinner_input: the views that BottomSheetClickListener, CustomSpinnerInputLayout read.
 */
public final class SpinnerInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectionText;

  @NonNull
  public final TextView clear;

  @NonNull
  public final LinearLayout clearLayout;

  @NonNull
  public final ImageView ivIcon;

  public SpinnerInputBinding(@NonNull LinearLayout rootView, @NonNull TextView selectionText, @NonNull TextView clear, @NonNull LinearLayout clearLayout, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.selectionText = selectionText;
    this.clear = clear;
    this.clearLayout = clearLayout;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_input, parent, false);
    // The inflate call never attaches, so this is the single place the root joins parent; parent
    // must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerInputBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.selection_text;
      TextView selectionText = ViewBindings.findChildViewById(rootView, id);
      if (selectionText == null) {
        break missingId;
      }

      // clear is a TextView and clear_layout a separate LinearLayout, and both must exist. clear
      // is checked first, so if both are missing the message names clear.
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.clear_layout;
      LinearLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, independent of the four child lookups.
      return new SpinnerInputBinding((LinearLayout) rootView, selectionText, clear, clearLayout, ivIcon);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
