package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Row with a switch, a label and two included bindings; mainLayout is the root.
 */
public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  public final ToolbarLabelBinding includedLabel;

  @NonNull
  public final ProgressBarBinding2 includedProgress;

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
   * The three LinearLayout parameters share a type, so their order matters and a mistake would
   * still compile.
   */
  public SwitchRowBinding(@NonNull LinearLayout mainLayout,
      @NonNull RobotoMediumSwitchCompat switchCompat, @NonNull LinearLayout parentLayout,
      @NonNull RobotoRegularTextView textView, @NonNull LinearLayout innerLayout,
      @NonNull ProgressBarBinding2 includedProgress, @NonNull ToolbarLabelBinding includedLabel) {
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
    // mainLayout, not parentLayout, is the root returned here.
    return mainLayout;
  }
}
