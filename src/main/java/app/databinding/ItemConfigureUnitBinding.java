/*
 * Gives typed access to four views of the unit configuration layout: a name field, an
 * auto-complete field, a progress bar and a save button. inflate creates the layout and passes its
 * root to bind. bind resolves each view by id in order and throws on the first one missing, so a
 * binding it returns has no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout item_configure_unit: the views that UnitConfigureFragment and SettingsActionClickListener read.
 */
public final class ItemConfigureUnitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText unitName;

  @NonNull
  public final AutoCompleteTextView uqc;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveButton;

  public ItemConfigureUnitBinding(@NonNull LinearLayout rootView, @NonNull EditText unitName, @NonNull AutoCompleteTextView uqc, @NonNull ProgressBar progressBar, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.unitName = unitName;
    this.uqc = uqc;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigureUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigureUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build layout params; attachToRoot is false so that the returned
    // view is the new root, which bind needs.
    View root = inflater.inflate(R.layout.item_configure_unit, parent, false);
    // A true attachToParent with a null parent throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigureUnitBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.unit_name;
      EditText unitName = ViewBindings.findChildViewById(rootView, id);
      if (unitName == null) {
        break missingId;
      }

      id = R.id.uqc;
      AutoCompleteTextView uqc = ViewBindings.findChildViewById(rootView, id);
      if (uqc == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
      // another type.
      return new ItemConfigureUnitBinding((LinearLayout) rootView, unitName, uqc, progressBar, saveButton);
    }
    // This local shares its name with the label without clashing, because Java keeps labels in a
    // separate namespace. For example, a layout without save_button yields a message naming
    // save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
