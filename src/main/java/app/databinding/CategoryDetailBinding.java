/*
 * Data binding for a category detail layout that never writes to its views: executeBindings only
 * clears the dirty flag, so the views passed to TotalsBinding keep whatever content other code
 * gives them. invalidateAll sets one pending bit and asks for a rebind, and hasPendingBindings
 * reports that bit until executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class CategoryDetailBinding extends TotalsBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps the four layout ids to binding slots 1 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.category_code, 1);
    sViewsWithIds.put(R.id.category_name, 2);
    sViewsWithIds.put(R.id.parent_product_category_name, 3);
    sViewsWithIds.put(R.id.description, 4);
  }

  public CategoryDetailBinding(final View root, final DataBindingComponent bindingComponent,
      RobotoMediumTextView categoryCode, RobotoMediumTextView categoryName,
      RobotoRegularTextView description, RobotoRegularTextView parentProductCategoryName) {
    super(root, bindingComponent, categoryCode, categoryName, description, parentProductCategoryName);
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags;
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return this.mDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts every variable id and ignores the value, so callers always get true even though
    // nothing is bound.
    return true;
  }
}
