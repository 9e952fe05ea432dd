package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Two copies of the same inline item layout shown side by side inside one ConstraintLayout.
 */
public final class TwoItemBinding implements ViewBinding {

  @NonNull
  public final InlineItemBinding startItemBinding;
  @NonNull
  public final InlineItemBinding endItemBinding;
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Argument order matters because both items share a type. The first is the start item, the
   * second the end item.
   */
  public TwoItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull InlineItemBinding startItemBinding, @NonNull InlineItemBinding endItemBinding) {
    this.rootLayout = rootLayout;
    this.startItemBinding = startItemBinding;
    this.endItemBinding = endItemBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }
}
