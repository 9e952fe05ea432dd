/*
 * Binds the toolbar block of the preference screen, a Toolbar and a label TextView under a
 * LinearLayout root. It can be inflated on its own, and GeneralPreferenceActivityBinding.bind also
 * calls bind on the already included view. bind checks toolbar, then label, and throws naming the
 * first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout general_preference_activity_preference_toolbar: an included block of GeneralPreferenceActivityBinding.
 */
public final class GeneralPreferenceActivityPreferenceToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView label;

  public GeneralPreferenceActivityPreferenceToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView label) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralPreferenceActivityPreferenceToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralPreferenceActivityPreferenceToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.general_preference_activity_preference_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralPreferenceActivityPreferenceToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Looked up under this block's root, so only views inside the toolbar block can match, not
      // ones elsewhere on the screen.
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The block's root element must be a LinearLayout for this cast to succeed.
      return new GeneralPreferenceActivityPreferenceToolbarBinding((LinearLayout) rootView, toolbar, label);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
