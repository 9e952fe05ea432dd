package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareScrollView;

/**
 * View binding for a scrollable form with a title, subtitle, cancel and save buttons, and two
 * nested bindings.
 */
public final class ButtonsScrollBinding implements ViewBinding {

  @NonNull
  public final ProgressBarBinding2 footerBinding;
  @NonNull
  public final RobotoRegularButton cancelButton;
  @NonNull
  public final ToolbarLabelBinding contentBinding;
  @NonNull
  public final InsetAwareScrollView scrollView;
  @NonNull
  public final RobotoRegularButton saveButton;
  @NonNull
  public final RobotoRegularTextView subtitleText;
  @NonNull
  public final RobotoRegularTextView titleText;
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * cancelButton and saveButton have the same type, so their order in the call decides which view
   * each field points to.
   */
  public ButtonsScrollBinding(@NonNull LinearLayout rootLayout, @NonNull RobotoRegularButton cancelButton, @NonNull RobotoRegularButton saveButton,
      @NonNull RobotoRegularTextView titleText, @NonNull RobotoRegularTextView subtitleText, @NonNull ProgressBarBinding2 footerBinding,
      @NonNull InsetAwareScrollView scrollView, @NonNull ToolbarLabelBinding contentBinding) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerBinding = footerBinding;
    this.scrollView = scrollView;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
