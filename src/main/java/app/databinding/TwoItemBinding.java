/*
 * Holds a ConstraintLayout root with two included address item layouts, each kept as its own
 * TaxSplitUpAddressItemBinding, one for the start position and one for the end.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import databinding.TaxSplitUpAddressItemBinding;

public final class TwoItemBinding implements ViewBinding {

  @NonNull
  public final TaxSplitUpAddressItemBinding startItemBinding;
  @NonNull
  public final TaxSplitUpAddressItemBinding endItemBinding;
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Both items share one type, so swapping the two arguments compiles but exchanges which field
   * holds which item.
   */
  public TwoItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TaxSplitUpAddressItemBinding startItemBinding, @NonNull TaxSplitUpAddressItemBinding endItemBinding) {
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
