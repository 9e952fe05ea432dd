/*
 * Holds final references to the views of a dialog with a RelativeLayout root: a Chronometer, rate
 * and notes inputs, a check box, a button, labels, a back icon, and an AutocompleteBinder kept as
 * includedTimer. The constructor stores its arguments and getRoot returns the root; this class
 * does no inflation or lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import autocomplete.AutocompleteBinder;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class TimerDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final RobotoRegularButton button;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final AutocompleteBinder includedTimer;

  @NonNull
  public final RobotoRegularTextView label;

  @NonNull
  public final MandatoryRegularTextView mandatoryLabel;

  @NonNull
  public final RobotoRegularEditText notesText;

  @NonNull
  public final RobotoRegularEditText rateEditText;

  @NonNull
  public final RobotoRegularTextView titleLabel;

  /**
   * Parameter order differs from the field declaration order: label comes first and chronometer
   * last. label and titleLabel are both RobotoRegularTextView, and notesText and rateEditText are
   * both RobotoRegularEditText. Callers must follow this exact order, or two views end up swapped.
   */
  public TimerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoRegularTextView label, @NonNull AppCompatImageView backIcon,
      @NonNull CheckBox checkBox, @NonNull RobotoRegularEditText notesText,
      @NonNull AutocompleteBinder includedTimer, @NonNull RobotoRegularButton button,
      @NonNull RobotoRegularEditText rateEditText, @NonNull MandatoryRegularTextView mandatoryLabel,
      @NonNull RobotoRegularTextView titleLabel, @NonNull Chronometer chronometer) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.button = button;
    this.checkBox = checkBox;
    this.chronometer = chronometer;
    this.includedTimer = includedTimer;
    this.label = label;
    this.mandatoryLabel = mandatoryLabel;
    this.notesText = notesText;
    this.rateEditText = rateEditText;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
