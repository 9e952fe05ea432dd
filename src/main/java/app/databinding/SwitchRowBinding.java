/*
 * Binds the tax_preferences layout. inflate inflates it and calls bind, which looks up six child
 * views by ID, wraps two of them in nested bindings and builds the object with the root as
 * mainLayout. A missing view makes bind throw NullPointerException naming its ID, so the layout
 * and the lookups here must change together.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  public final ToolbarLabelBinding includedLabel;

  @NonNull
  public final ProgressLayoutBinding includedProgress;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final RobotoMediumSwitchCompat switchCompat;

  @NonNull
  public final RobotoRegularTextView textView;

  /**
   * Argument positions map IDs to fields: enable_pms becomes switchCompat,
   * enabling_error_info_layout becomes parentLayout, go_to_preference becomes textView and
   * preference_layout becomes innerLayout.
   */
  public SwitchRowBinding(@NonNull LinearLayout mainLayout,
      @NonNull RobotoMediumSwitchCompat switchCompat, @NonNull LinearLayout parentLayout,
      @NonNull RobotoRegularTextView textView, @NonNull LinearLayout innerLayout,
      @NonNull ProgressLayoutBinding includedProgress, @NonNull ToolbarLabelBinding includedLabel) {
    this.includedLabel = includedLabel;
    this.includedProgress = includedProgress;
    this.mainLayout = mainLayout;
    this.parentLayout = parentLayout;
    this.innerLayout = innerLayout;
    this.switchCompat = switchCompat;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return mainLayout;
  }

  /** Inflates layout tax_preferences (the tax preferences screen) and binds its views. */
  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false, so parent only lends layout params, and the root is added
    // by hand below when asked.
    View root = inflater.inflate(R.layout.tax_preferences, parent, false);
    // parent is dereferenced here, so calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block past the constructor call, with id
    // still holding the missing view's ID. For example, if go_to_preference is absent, id holds
    // go_to_preference when the block exits.
    missingId: {
      id = R.id.enable_pms;
      RobotoMediumSwitchCompat enablePms = ViewBindings.findChildViewById(rootView, id);
      if (enablePms == null) break missingId;
      id = R.id.enabling_error_info_layout;
      LinearLayout errorInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoLayout == null) break missingId;
      id = R.id.go_to_preference;
      RobotoRegularTextView goToPreference = ViewBindings.findChildViewById(rootView, id);
      if (goToPreference == null) break missingId;
      id = R.id.preference_layout;
      LinearLayout preferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (preferenceLayout == null) break missingId;
      id = R.id.progress_bar;
      // The progress and toolbar views are fetched as plain View and handed to the nested
      // bindings' own bind methods below.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) break missingId;
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) break missingId;
      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new SwitchRowBinding((LinearLayout) rootView, enablePms, errorInfoLayout, goToPreference,
          preferenceLayout, ProgressLayoutBinding.bind(progressView), ToolbarLabelBinding.bind(toolbarView));
    }
    // Reached only through a break, so id names the first absent view in lookup order.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
