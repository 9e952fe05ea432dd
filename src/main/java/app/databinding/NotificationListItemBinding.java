/*
 * Fills three views of a notification row from a Notification: the unread mark, the message and
 * the formatted date. The public constructor maps the tagged views of root into a four-slot array,
 * and the private constructor unpacks it, clears the tags and asks for a full rebind. bindRow is
 * where each row's values reach the views.
 */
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
public final class NotificationListItemBinding extends ListItemRowBinding<Notification> {

    @NonNull
    public final ImageView unreadMark;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView date;

    public NotificationListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills four slots, placing each tagged view at the index its tag names: slot
        // 0 is the layout's top view and slots 1 to 3 are the mark, message and date.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private NotificationListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, Notification.class);
        unreadMark = (ImageView) bindings[1];
        message = (TextView) bindings[2];
        date = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        unreadMark.setTag(null);
        message.setTag(null);
        date.setTag(null);
        setRootTag(root);
        // invalidateAll marks every binding dirty, so the first pending rebind fills all three
        // views.
        invalidateAll();
    }

    @Override
    protected void bindRow(@Nullable Notification row) {
        // An unread notification shows the mark. A read one or a null row uses GONE, so the mark
        // takes no space. A null row also clears both texts.
        unreadMark.setVisibility(row != null && row.isUnread() ? View.VISIBLE : View.GONE);
        message.setText(row == null ? null : row.getMessage());
        date.setText(row == null ? null : row.getDateFormatted());
    }
}
