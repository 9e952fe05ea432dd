/*
 * Binds a single title string to the toolbar's title text through the data-binding dirty-flag
 * scheme. setTitle, or setVariable with id 49, stores the string, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock and, if either bit is set, writes the current title into titleText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;

public final class TitleTextBinding extends ToolbarBinding {
  /**
   * Starts at 0, and only the mapping constructor calls invalidateAll. An object built through the
   * public four-argument constructor therefore binds nothing until setTitle or invalidateAll is
   * called.
   */
  public long mDirtyFlags;

  @Override
  public final void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (49 == variableId) {
      // The cast to String means a value of another type throws ClassCastException instead of
      // returning false.
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** The form DataBinderMapperImpl builds for an inflated details_toolbar: the toolbar and its title text. */
  public TitleTextBinding(View root, @Nullable DataBindingComponent bindingComponent) {
    // In the two-slot array, slot 0 is the toolbar and slot 1 the title text, matching the casts
    // below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (RobotoMediumTextView) bindings[1], (Toolbar) bindings[0]);
    this.titleText.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public TitleTextBinding(DataBindingComponent bindingComponent, View root, RobotoMediumTextView titleText,
        Toolbar toolbar) {
    super(bindingComponent, root, titleText, toolbar);
  }
}
