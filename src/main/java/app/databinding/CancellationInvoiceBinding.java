/*
 * Binds a Details object to a status card that reflects whether a next cancellation invoice id is
 * available. When it is, the card gets a green background, an approved icon and correction success
 * text; when it is not, it gets red, a warning icon and cancellation text, plus an action label to
 * view or create a correction invoice. setDetails and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits, derives extra bits for
 * the chosen resources, and loads and applies only those resources. The details field and
 * actionText view come from the superclass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.zsm.R;

public final class CancellationInvoiceBinding extends AttachmentsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the more_actions view to slot 4 of the bindings array, which is the slot handed to
        // the superclass as its image view.
        sViewsWithIds.put(R.id.more_actions, 4);
    }
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final RobotoRegularTextView statusText;

    /**
     * Bit 0x1 marks a changed details value and 0x2 a full invalidation. The starting value of -1
     * marks everything dirty until the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;

    public CancellationInvoiceBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a five-slot array from the view tree. The constructor reads slot 0 as
        // the container, 1 and 2 as the status icon and text, 3 as the action text and 4 as the
        // more_actions view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CancellationInvoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RobotoRegularTextView) bindings[3]
                , (AppCompatImageView) bindings[4]
        );
        // Each captured view has its binding tag reset to null. setRootTag then tags the root with
        // this binding, and invalidateAll schedules the first full bind.
        this.actionText.setTag(null);
        this.layoutContainer = (LinearLayout) bindings[0];
        this.layoutContainer.setTag(null);
        this.statusIcon = (AppCompatImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.statusText = (RobotoRegularTextView) bindings[2];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 alone drives the next pass, which still passes
                // the 0x3 mask checks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
        // Only variable id 17 (details) is accepted; any other id leaves state untouched and
        // returns false.
        if (17 == variableId) {
            setDetails((Details) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDetails(@Nullable Details details) {
        this.details = details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding registers no observable fields whose changes would
        // need a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A setDetails arriving mid-pass then sets fresh bits
        // and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Details details = this.details;
        long detailsDirtyFlags = dirtyFlags & 0x3L;
        boolean nextInvoiceAvailable = false;
        boolean nextInvoiceUnavailable;
        if (detailsDirtyFlags != 0L) {
            boolean detailsNextCancellationInvoiceIdAvaialble;
            // A null details counts as no next invoice, so it gets the red, warning and
            // cancellation state.
            if (details != null) {
                detailsNextCancellationInvoiceIdAvaialble = details.isNextCancellationInvoiceIdAvaialble();
            } else {
                detailsNextCancellationInvoiceIdAvaialble = false;
            }
            if (detailsNextCancellationInvoiceIdAvaialble) {
                nextInvoiceAvailable = true;
            }
            nextInvoiceUnavailable = !detailsNextCancellationInvoiceIdAvaialble;
            if (detailsDirtyFlags != 0L) {
                // 0xA8: green background, approved icon, correction text; 0x54: red background, warning icon, cancellation text
                dirtyFlags |= nextInvoiceAvailable ? 0xA8L : 0x54L;
            }
            // 0x200 selects the create correction label when no next invoice exists, and 0x100
            // selects the view correction label otherwise. Example: after invalidateAll with null
            // details, the flags become 0x2 | 0x54 | 0x200 = 0x256.
            if ((dirtyFlags & 0x3L) != 0L) {
                if (!detailsNextCancellationInvoiceIdAvaialble) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            nextInvoiceUnavailable = false;
        }
        // Each resource is loaded only when its derived bit is set. A pass therefore touches just
        // the four resources the current state needs, and none when neither 0x1 nor 0x2 was set.
        Drawable greenBackground = (dirtyFlags & 0x80L) != 0L
                ? getRoot().getContext().getResources().getDrawable(R.drawable.light_green_rectangle_with_border) : null;
        Drawable warningIcon = (dirtyFlags & 0x4L) != 0L
                ? getRoot().getContext().getResources().getDrawable(R.drawable.ic_zb_warning_red) : null;
        Drawable approvedIcon = (dirtyFlags & 0x8L) != 0L
                ? getRoot().getContext().getResources().getDrawable(R.drawable.ic_zb_approved) : null;
        Drawable redBackground = (dirtyFlags & 0x40L) != 0L
                ? getRoot().getContext().getResources().getDrawable(R.drawable.light_red_rectangle_with_border) : null;
        String cancellationSuccessText = (dirtyFlags & 0x10L) != 0L
                ? getRoot().getContext().getResources().getString(R.string.cancellation_invoice_success_text) : null;
        String correctionSuccessText = (dirtyFlags & 0x20L) != 0L
                ? getRoot().getContext().getResources().getString(R.string.correction_invoice_success_text) : null;
        String createCorrectionText = (dirtyFlags & 0x200L) != 0L
                ? getRoot().getContext().getResources().getString(R.string.create_correction_invoice) : null;
        String viewCorrectionText = (dirtyFlags & 0x100L) != 0L
                ? getRoot().getContext().getResources().getString(R.string.view_correction_invoice) : null;
        long bindingDirtyFlags = dirtyFlags & 0x3L;
        Drawable background;
        Drawable statusIconDrawable;
        String statusMessage;
        String actionLabel;
        // Picks among the loaded values; the resources for the other state are null here and are
        // not chosen.
        if (bindingDirtyFlags != 0L) {
            statusIconDrawable = nextInvoiceAvailable ? approvedIcon : warningIcon;
            statusMessage = nextInvoiceAvailable ? correctionSuccessText : cancellationSuccessText;
            background = nextInvoiceAvailable ? greenBackground : redBackground;
            actionLabel = nextInvoiceUnavailable ? createCorrectionText : viewCorrectionText;
        } else {
            background = null;
            statusMessage = null;
            statusIconDrawable = null;
            actionLabel = null;
        }
        // Views are written only when details changed or everything was invalidated, so a pass
        // without those bits leaves them unchanged.
        if (bindingDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.actionText, actionLabel);
            ViewBindingAdapter.setBackground(this.layoutContainer, background);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
            TextViewBindingAdapter.setText(this.statusText, statusMessage);
        }
    }

}
