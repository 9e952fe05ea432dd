/*
 * Binds the detail section of the split-up sheet: a LinearLayout container and a TextView for the
 * total, both found by id under a LinearLayout root. TaxSplitUpBottomSheetBinding calls bind with
 * the view whose id is detail_layout. It throws NullPointerException naming item_tax_container or
 * total_amount_view when one is missing.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.zoho.zsm.R;

/** The per-line tax section of the tax split-up sheet and its total. */
public final class TaxSplitUpDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the container itself is bound, not any of its children.
   */
  @NonNull
  public final LinearLayout itemTaxContainer;

  @NonNull
  public final TextView totalAmountView;

  public TaxSplitUpDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemTaxContainer, @NonNull TextView totalAmountView) {
    this.rootView = rootView;
    this.itemTaxContainer = itemTaxContainer;
    this.totalAmountView = totalAmountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxSplitUpDetailBinding bind(@NonNull View rootView) {
    LinearLayout itemTaxContainer = (LinearLayout) find(rootView, R.id.item_tax_container);
    TextView totalAmountView = (TextView) find(rootView, R.id.total_amount_view);
    return new TaxSplitUpDetailBinding((LinearLayout) rootView, itemTaxContainer, totalAmountView);
  }

  private static View find(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
