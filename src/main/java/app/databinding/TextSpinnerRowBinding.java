/*
 * Wraps a row layout that holds a text view and a spinner; only the root LinearLayout is stored,
 * so the other two are reached through getRoot's view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextSpinnerRowBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  public TextSpinnerRowBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView, @NonNull Spinner spinner) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
