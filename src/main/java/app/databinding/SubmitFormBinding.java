package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Binding for a single input form with a mandatory label, a submit button, progress and a filter
 * header.
 */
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

  /**
   * The progress bar sits beside the submit button; this binding does not switch between them.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RobotoRegularTextView footerView;

  @NonNull
  public final FilterHeaderBinding headerBinding;

  /**
   * Stores references only; every view and the header binding must come from the same inflated
   * layout.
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
}
