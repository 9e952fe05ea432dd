/*
 * Draws one communication channel choice: executeBindings reads the selector's method and
 * selection state and writes the icon, a display name, and the selected and enabled states onto
 * the three views. setSelector and invalidateAll each set a dirty bit under the lock and request a
 * rebind. executeBindings takes and clears the bits under that same lock before reading the
 * selector, so a change made during a pass schedules another pass. The constructor marks nothing
 * dirty, so nothing is drawn until setSelector or invalidateAll is called.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.modules.contact.senderCommunication.model.CommunicationMethod;
import com.zoho.invoice.modules.contact.senderCommunication.model.CommunicationMethodSelector;

/**
 * Data binding of communication_channel_icons: one channel (email, WhatsApp, SMS) of a contact person
 * in the configure-channels sheet, its icon and name marked selected while the channel is chosen.
 */
public final class CommunicationChannelIconsBinding extends ViewDataBinding {
    public final AppCompatImageView channelIcon;
    public final LinearLayout channelLayout;
    public final RobotoRegularTextView channelName;

    @Nullable
    private CommunicationMethodSelector selector;

    /** 0x1 the channel changed, 0x2 everything is to be bound again. */
    public long mDirtyFlags;

    public CommunicationChannelIconsBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView channelIcon,
            LinearLayout channelLayout, RobotoRegularTextView channelName) {
        // A local field count of zero: no observable fields are tracked, which is why
        // onFieldChange just returns false.
        super(bindingComponent, root, 0);
        this.channelIcon = channelIcon;
        this.channelLayout = channelLayout;
        this.channelName = channelName;
    }

    public void setSelector(@Nullable CommunicationMethodSelector selector) {
        this.selector = selector;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public CommunicationMethodSelector getSelector() {
        return selector;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Returns false for every id, so the selector can only be supplied through setSelector.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommunicationMethodSelector channel = selector;
        // Either bit triggers a full redraw; with a null selector the views keep whatever they
        // showed before.
        if ((dirtyFlags & 0x3L) != 0 && channel != null) {
            CommunicationMethod method = channel.getCommunicationMethod();
            boolean selected = channel.isSelected();
            channelIcon.setImageResource(method.getImgSrc());
            // Keeps the first character and lowercases the rest with Locale.ROOT, so the device
            // language cannot alter it: a name of WHATSAPP shows as Whatsapp. The name must be
            // non-empty, since charAt(0) is read.
            channelName.setText(method.name().charAt(0) + method.name().substring(1).toLowerCase(java.util.Locale.ROOT));
            channelIcon.setSelected(selected);
            channelName.setSelected(selected);
            channelLayout.setSelected(selected);
            channelLayout.setEnabled(channel.isClickable());
        }
    }
}
