package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.views.CustomInfoNote;

/**
 * Binding for a form with an input, label, hint, info note, icon and actions row under a nested
 * title bar.
 */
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
   * This is a nested binding; its views are reached through headerBinding, not as direct fields
   * here.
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
}
