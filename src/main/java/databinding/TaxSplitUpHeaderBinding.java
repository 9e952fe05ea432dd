/*
 * Binds the header section: a LinearLayout found by root_layout and two address items, start_item
 * and end_item. Each item is bound by TaxSplitUpAddressItemBinding.bind on its own subtree, so
 * both items can use the same inner ids without clashing. Lookups run root_layout, start_item,
 * end_item, and the first missing one throws NullPointerException.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/** The address section of the tax split-up sheet: the from and to columns. */
public final class TaxSplitUpHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Separate from rootView: this is the view with id root_layout, which may be the root itself if
   * it carries that id, since find uses findViewById.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TaxSplitUpAddressItemBinding startItemBinding;

  @NonNull
  public final TaxSplitUpAddressItemBinding endItemBinding;

  public TaxSplitUpHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull TaxSplitUpAddressItemBinding startItemBinding, @NonNull TaxSplitUpAddressItemBinding endItemBinding) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.startItemBinding = startItemBinding;
    this.endItemBinding = endItemBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxSplitUpHeaderBinding bind(@NonNull View rootView) {
    LinearLayout rootLayout = (LinearLayout) find(rootView, R.id.root_layout);
    // A missing view inside start_item throws from the item's bind before end_item is looked up.
    TaxSplitUpAddressItemBinding startItemBinding = TaxSplitUpAddressItemBinding.bind(find(rootView, R.id.start_item));
    TaxSplitUpAddressItemBinding endItemBinding = TaxSplitUpAddressItemBinding.bind(find(rootView, R.id.end_item));
    return new TaxSplitUpHeaderBinding((LinearLayout) rootView, rootLayout, startItemBinding, endItemBinding);
  }

  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
