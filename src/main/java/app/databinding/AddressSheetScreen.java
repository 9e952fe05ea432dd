/*
 * Inflates layout pan_number_bottom_sheet, or takes its root, and collects the title bar, the PAN
 * block, its edit text and the loading view. bind does the lookups and fails on the first view it
 * cannot find. It wraps the two included roots, title_bar and progress_bar, in their own bindings,
 * so callers get binding objects for them rather than plain views. Unlike AddressPopupBinding, the
 * class has a public constructor and no parentless inflate overload.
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
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.zsm.R;

/**
 * Binding of layout pan_number_bottom_sheet: the title bar with its save action, the PAN field and
 * the loading view that PanNumberBottomSheet reads.
 */
public final class AddressSheetScreen implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final LinearLayout panNumberLayout;

  @NonNull
  public final RobotoRegularEditText panNumberEditText;

  @NonNull
  public final LoadingLayoutBinding progressBar;

  /**
   * Stores the views as given with no null check; the checks live only in bind.
   */
  public AddressSheetScreen(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar,
      @NonNull LinearLayout panNumberLayout, @NonNull RobotoRegularEditText panNumberEditText,
      @NonNull LoadingLayoutBinding progressBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.panNumberLayout = panNumberLayout;
    this.panNumberEditText = panNumberEditText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressSheetScreen inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching,
    // if asked, is done by the addView call next.
    View root = inflater.inflate(R.layout.pan_number_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressSheetScreen bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      // Held as a plain View because only the TitleBarBinding built from it at the end is kept.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.pan_number_layout;
      LinearLayout panNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (panNumberLayout == null) {
        break missingId;
      }
      id = R.id.pan_number_edit_text;
      RobotoRegularEditText panNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (panNumberEditText == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      // Likewise kept only through the LoadingLayoutBinding built from it.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested binds run only after all four lookups passed, and the cast needs a LinearLayout
      // root.
      return new AddressSheetScreen((LinearLayout) rootView, TitleBarBinding.bind(titleBar),
          panNumberLayout, panNumberEditText, LoadingLayoutBinding.bind(progressBar));
    }
    // The message names the first absent id in the order title bar, PAN layout, edit text,
    // progress bar. For example, a layout without pan_number_edit_text gives that id's resource
    // name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
