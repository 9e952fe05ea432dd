/*
 * Binds two strings, a title and a value, to a light and a regular text view inside a
 * LinearLayout, using dirty bits so only changed text is rewritten. Each setter stores its string,
 * sets its bit under the object lock, notifies property listeners and requests a rebind.
 * executeBindings later takes and clears the bits and updates only the views they name, and
 * invalidateAll sets the third bit, which refreshes both views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class TitleValueBinding extends CardHeaderBinding {

    public long mDirtyFlags = -1L;

    @NonNull
    public final RobotoLightTextView titleView;

    @NonNull
    public final RobotoRegularTextView valueView;

    public TitleValueBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // mapBindings collects three views from the layout tree into an array, which the private
        // constructor reads as root layout, title and value.
        this(root, component, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private TitleValueBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, 0);

        ((LinearLayout) bindings[0]).setTag(null);

        this.titleView = (RobotoLightTextView) bindings[1];
        this.titleView.setTag(null);

        this.valueView = (RobotoRegularTextView) bindings[2];
        this.valueView.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;

        synchronized (this) {
            // Bit 1 marks the title as dirty; 49 is the id reported to property listeners for it.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable String value) {
        this.value = value;

        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.title;
        String value = this.value;

        // Bit 4 counts for both views: flags 1 give titleDirty 1 and valueDirty 0, so only the
        // title is written, while flags 4 give 4 for both.
        long valueDirty = dirtyFlags & 6L;
        long titleDirty = dirtyFlags & 5L;

        if ((titleDirty) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }

        if (valueDirty != 0L) {
            TextViewBindingAdapter.setText(this.valueView, value);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }

        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Unknown ids return false so the caller knows the variable was not handled; the casts
        // throw ClassCastException for a non-String value.
        if (49 == variableId) {
            this.setTitle((String) value);
        } else if (52 == variableId) {
            this.setValue((String) value);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
