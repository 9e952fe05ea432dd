/*
 * Holds typed references to the views of the action_form layout so callers can reach them without
 * repeated lookups. inflate builds the view tree from that layout without attaching it, adds it to
 * the parent only when asked, and then hands the root to bind. bind casts the root to
 * LinearLayout, finds each child by id, and wraps the nested header view in its own
 * TitleBarBinding. getRoot returns the same LinearLayout that bind received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.views.CustomInfoNote;
import com.zoho.zsm.R;

public final class ActionFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularEditText inputText;

  @NonNull
  public final RobotoRegularTextView labelText;

  @NonNull
  public final CustomInfoNote infoNote;

  @NonNull
  public final RobotoRegularTextView hintText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final RobotoRegularTextView actionText;

  /**
   * Nested binding for the header_binding view inside rootView, so callers reach that header's
   * views through TitleBarBinding rather than through a bare View.
   */
  @NonNull
  public final TitleBarBinding headerBinding;

  public ActionFormBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularEditText inputText, @NonNull RobotoRegularTextView labelText,
      @NonNull CustomInfoNote infoNote, @NonNull RobotoRegularTextView hintText,
      @NonNull AppCompatImageView iconView, @NonNull LinearLayout actionsLayout,
      @NonNull RobotoRegularTextView actionText, @NonNull TitleBarBinding headerBinding) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.labelText = labelText;
    this.infoNote = infoNote;
    this.hintText = hintText;
    this.iconView = iconView;
    this.actionsLayout = actionsLayout;
    this.actionText = actionText;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root instead of the parent,
    // which is the view bind must cast to LinearLayout; parent is still passed so the XML layout
    // params are resolved against it.
    View root = inflater.inflate(R.layout.action_form, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionFormBinding bind(@NonNull View rootView) {
    // Each child is found by its id under rootView, and the header_binding view is passed through
    // TitleBarBinding.bind, so headerBinding exposes that nested layout's own fields.
    return new ActionFormBinding((LinearLayout) rootView, rootView.findViewById(R.id.input_text),
        rootView.findViewById(R.id.label_text), rootView.findViewById(R.id.info_note),
        rootView.findViewById(R.id.hint_text), rootView.findViewById(R.id.icon_view),
        rootView.findViewById(R.id.actions_layout), rootView.findViewById(R.id.action_text),
        TitleBarBinding.bind(rootView.findViewById(R.id.header_binding)));
  }
}
