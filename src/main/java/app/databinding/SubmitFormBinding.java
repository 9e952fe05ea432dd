/*
 * Inflates the submit_form layout and collects its title, mandatory label, input field, submit
 * button, progress bar and footer, plus a header bound through FilterHeaderBinding. Both inflate
 * overloads end in bind. bind checks seven ids in a fixed order, stops at the first missing one
 * and reports it, and otherwise returns the binding rooted at the LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class SubmitFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView titleView;

  @NonNull
  public final MandatoryRegularTextView mandatoryLabel;

  @NonNull
  public final RobotoRegularEditText inputEdit;

  @NonNull
  public final RobotoRegularButton submitButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoRegularTextView footerView;

  @NonNull
  public final FilterHeaderBinding headerBinding;

  /**
   * Arguments are positional, and titleView and footerView share a type, so swapping them compiles
   * and binds the wrong text view.
   */
  public SubmitFormBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView titleView,
      @NonNull MandatoryRegularTextView mandatoryLabel,
      @NonNull RobotoRegularEditText inputEdit, @NonNull RobotoRegularButton submitButton,
      @NonNull ProgressBar progressBar, @NonNull RobotoRegularTextView footerView,
      @NonNull FilterHeaderBinding headerBinding) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.mandatoryLabel = mandatoryLabel;
    this.inputEdit = inputEdit;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.footerView = footerView;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the view is created standalone.
   */
  @NonNull
  public static SubmitFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does that afterwards when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.submit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitFormBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so a missing view is named in the exception. With everything
    // except footer_view present, the message names footer_view and header_binding is never
    // checked.
    int id;
    missingId: {
      id = R.id.title_view;
      RobotoRegularTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.mandatory_label;
      MandatoryRegularTextView mandatoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryLabel == null) {
        break missingId;
      }
      id = R.id.input_edit;
      RobotoRegularEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }
      id = R.id.submit_button;
      RobotoRegularButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.footer_view;
      RobotoRegularTextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }
      id = R.id.header_binding;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // header_binding is found as a plain View and is only wrapped here by
      // FilterHeaderBinding.bind. That call requires ten further ids beneath the header and throws
      // with its own message if one is absent.
      return new SubmitFormBinding((LinearLayout) rootView, titleView, mandatoryLabel, inputEdit,
          submitButton, progressBar, footerView, FilterHeaderBinding.bind(headerView));
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
