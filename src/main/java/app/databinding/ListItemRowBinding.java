package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What the bindings of the list rows share: the row object the list hands them (variable 14) and the dirty flag that
 * has the whole row bound again each time it is set. A row binding finds its views, then calls setRootTag and
 * invalidateAll, and binds them in bindRow.
 */
public abstract class ListItemRowBinding<T> extends ViewDataBinding {

    private final Class<T> rowType;

    @Nullable
    private T row;

    private long mDirtyFlags = 0x1L;

    protected ListItemRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Class<T> rowType) {
        super(bindingComponent, root, 0);
        this.rowType = rowType;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (14 == variableId) {
            row = rowType.cast(variable);
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        bindRow(row);
    }

    /** Shows the row object (null before one is set) in the row's views. */
    protected abstract void bindRow(@Nullable T row);
}
