package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import notifications.Notification;

/**
 * Data binding of notification_list_item, a row of the notifications list: the bound notification's
 * message and date, and its unread mark (variable 14, as ListItemViewHolder sets it).
 */
public final class NotificationListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView unreadMark;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView date;

    @Nullable
    public Notification mNotification;

    public long mDirtyFlags = 0x1L;

    public NotificationListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private NotificationListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        unreadMark = (ImageView) bindings[1];
        message = (TextView) bindings[2];
        date = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        unreadMark.setTag(null);
        message.setTag(null);
        date.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mNotification = (Notification) variable;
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
        Notification row = mNotification;
        unreadMark.setVisibility(row != null && row.isUnread() ? View.VISIBLE : View.GONE);
        message.setText(row == null ? null : row.getMessage());
        date.setText(row == null ? null : row.getDateFormatted());
    }
}
