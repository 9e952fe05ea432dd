/*
 * Keeps a form row's views: a title, a value text, a type spinner and four inner LinearLayouts,
 * plus the row's root. The constructor only stores what it is given and getRoot returns the root,
 * so every view must be found elsewhere before construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class FormRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView titleText;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RobotoRegularTextView valueText;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final LinearLayout fourthLayout;

  /**
   * firstLayout through fourthLayout share a type with rootView, so their argument positions are
   * the only thing telling them apart.
   */
  public FormRowBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView titleText, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull RobotoRegularTextView valueText,
      @NonNull LinearLayout thirdLayout, @NonNull Spinner typeSpinner,
      @NonNull LinearLayout fourthLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.valueText = valueText;
    this.thirdLayout = thirdLayout;
    this.typeSpinner = typeSpinner;
    this.fourthLayout = fourthLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
