/*
 * Wraps the list_fragment_add_button layout: a LinearLayout root holding three text views and a
 * RecyclerView, all required. inflate builds the layout and bind wraps an existing one. bind finds
 * the four views by id in the order layout_params, set_on_click_listener, visible_or_invisible,
 * hide. It stops at the first missing one with a NullPointerException naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout list_fragment_add_button: an included block of ListFragmentBinding.
 */
public final class ListFragmentAddButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView layoutParams;

  /**
   * The only child that is not a TextView. bind assigns the view with id set_on_click_listener to
   * a RecyclerView variable, so a different view type under that id fails there with
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView setOnClickListener;

  @NonNull
  public final TextView visibleOrInvisible;

  @NonNull
  public final TextView hide;

  public ListFragmentAddButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView layoutParams, @NonNull RecyclerView setOnClickListener, @NonNull TextView visibleOrInvisible, @NonNull TextView hide) {
    this.rootView = rootView;
    this.layoutParams = layoutParams;
    this.setOnClickListener = setOnClickListener;
    this.visibleOrInvisible = visibleOrInvisible;
    this.hide = hide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentAddButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.list_fragment_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentAddButtonBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.layout_params;
      TextView layoutParams = ViewBindings.findChildViewById(rootView, id);
      if (layoutParams == null) {
        break missingId;
      }

      id = R.id.set_on_click_listener;
      RecyclerView setOnClickListener = ViewBindings.findChildViewById(rootView, id);
      if (setOnClickListener == null) {
        break missingId;
      }

      id = R.id.visible_or_invisible;
      TextView visibleOrInvisible = ViewBindings.findChildViewById(rootView, id);
      if (visibleOrInvisible == null) {
        break missingId;
      }

      id = R.id.hide;
      TextView hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the cast requires the given view to
      // be a LinearLayout.
      return new ListFragmentAddButtonBinding((LinearLayout) rootView, layoutParams, setOnClickListener, visibleOrInvisible, hide);
    }
    // For example, if only hide is absent, the first three views were found and the message names
    // hide.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
