/*
 * Binds a title and a subtitle string to a caption and a body text view, using a word of dirty
 * bits so only changed views are rewritten. Each setter stores its value, sets a bit under a lock
 * and asks for a rebind; executeBindings later takes and clears the bits and writes the views. Bit
 * 0x1 marks the title, 0x2 the subtitle, and 0x4 a full refresh set by invalidateAll. The
 * constructor calls invalidateAll, so the first pass fills both views.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class EditableFieldBinding extends TitleSubtitleBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the edit option is located by id, into slot 3 of the four-slot array that
        // mapBindings fills; slots 1 and 2 hold the caption and body passed on below.
        sViewsWithIds.put(R.id.edit_option, 3);
    }


    public long mDirtyFlags;

    public EditableFieldBinding(DataBindingComponent bindingComponent, View root, ImageView editOption,
            RobotoLightTextView captionText, RobotoRegularTextView bodyText) {
        super(bindingComponent, root, editOption, captionText, bodyText);
    }

    public EditableFieldBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EditableFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (android.widget.ImageView) bindings[3], (com.zoho.finance.views.RobotoLightTextView) bindings[1], (com.zoho.finance.views.RobotoRegularTextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        // Bits are set under the same lock that executeBindings uses to take and clear them, so a
        // change made during a pass is kept for the next one rather than lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String Title = mTitle;
        final String Subtitle = mSubtitle;
        // Mask 0x6 is nonzero for a subtitle change or a full refresh. The 0x8 and 0x10 bits set
        // below only record the chosen branch in the local copy.
        long subtitleDirty = dirtyFlags & 0x6L;
        boolean isSubtitleEmpty = false;
        if (subtitleDirty != 0) {
            isSubtitleEmpty = TextUtils.isEmpty(Subtitle);
            if (subtitleDirty != 0) {
                if (isSubtitleEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        String bodyTextAndroidStringEmpty5 = null;
        long bodyDirty = dirtyFlags & 0x6L;
        if (bodyDirty != 0) {
            // Example: setSubtitle("") leaves the flags at 0x2, so the body shows the empty_value
            // string. Meanwhile 0x2 & 0x5 is zero, so the caption is left as it was.
            bodyTextAndroidStringEmpty5 = isSubtitleEmpty ? this.bodyText.getResources().getString(R.string.empty_value) : Subtitle;
        }


        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, Title);
        }
        if (bodyDirty != 0) {
            TextViewBindingAdapter.setText(this.bodyText, bodyTextAndroidStringEmpty5);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (34 == variableId) {
            setTitle((String) variable);
        } else if (52 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }
}
