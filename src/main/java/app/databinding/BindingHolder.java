/*
 * Tracks a single dirty flag. Construction and invalidateAll set it and request a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of item_other_details: it holds the root only and declares no variables, so a
 * bind just clears the dirty flag.
 */
public final class BindingHolder extends ViewDataBinding {
  /**
   * The flag starts at -1, which is non-zero and so counts as pending, and the constructor's
   * invalidateAll sets it to 1. Only executeBindings sets it back to 0.
   */
  private long dirtyFlags = -1L;

  public BindingHolder(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // The count 0 means no observable local fields are tracked.
    super(bindingComponent, root, 0);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This binding accepts no variable id, so every call returns false and stores nothing.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
