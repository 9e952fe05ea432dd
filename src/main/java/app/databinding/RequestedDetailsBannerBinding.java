/*
 * Data binding for a layout with no variables: the private constructor passes six mapped views to
 * the base class, and the only state is mDirtyFlags. invalidateAll sets the flag and asks for a
 * rebind, and hasPendingBindings reports it while it is nonzero. executeBindings just clears it,
 * since there are no values to write.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding of requested_details_banner (the banner of a contact's other details while its
 * details await review), on its base RequestedDetailsBannerBindingBase; it binds no values.
 */
public final class RequestedDetailsBannerBinding extends RequestedDetailsBannerBindingBase {
  /**
   * Starts at -1 (every bit set), so hasPendingBindings is true even before the constructor's
   * invalidateAll runs.
   */
  public long mDirtyFlags = -1L;

  public RequestedDetailsBannerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private RequestedDetailsBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[3],
        (LinearLayout) bindings[4], (RobotoRegularTextView) bindings[5]);
    // Clears the tag of all six mapped views, slot 0 included, before setRootTag tags the root.
    for (int i = 0; i < 6; i++) ((View) bindings[i]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Guarded by this object's lock, the same one hasPendingBindings and executeBindings take.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable belongs to this layout, so every id is rejected by returning false.
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
