/*
 * Shows a Details object's status and drawn status as two coloured texts inside a card. setDetails
 * stores the object and sets dirty bit 0x1, and invalidateAll sets 0x2. When either bit is set,
 * executeBindings looks up a colour resource for each raw status and applies it together with the
 * formatted status text.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.transaction.Details;

import entity.EntityUtils;

public final class StatusBinding extends DetailsBinding  {

    @NonNull
    public final RobotoRegularTextView statusText;
    @NonNull
    public final RobotoRegularTextView drawnStatusText;

    public StatusBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Three slots are mapped from the tagged views: 0 is the CardView root, 1 the status text
        // and 2 the drawn status text.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        this.drawnStatusText = (RobotoRegularTextView) bindings[2];
        this.drawnStatusText.setTag(null);
        this.statusText = (RobotoRegularTextView) bindings[1];
        this.statusText.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        setRootTag(root);
        // A full invalidation, so the first pass colours and fills both texts.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            // setVariable delegates to setDetails, so both paths mark the same bit and notify
            // property 17.
            setDetails((Details) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setDetails(@Nullable Details details) {
        this.mDetails = details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Details details = mDetails;
        long detailsDirty = dirtyFlags & 0x3L;
        // Initialized here because only the non-null branch assigns it, so a null object passes
        // null to the colour lookup.
        String detailsStatus = null;
        String detailsDrawnStatusFormatted;
        String detailsStatusFormatted;
        int statusColor;
        int drawnStatusColor;
        if (detailsDirty != 0L) {
            String detailsDrawnStatus;
            if (details != null) {
                detailsStatus = details.getStatus();
                detailsDrawnStatusFormatted = details.getDrawnStatusFormatted();
                detailsStatusFormatted = details.getStatus_formatted();
                detailsDrawnStatus = details.getDrawnStatus();
            } else {
                detailsDrawnStatusFormatted = null;
                detailsStatusFormatted = null;
                detailsDrawnStatus = null;
            }
            EntityUtils entityUtils = EntityUtils.INSTANCE;
            // Both statuses use the same lookup key, "retainerinvoices". The raw status values
            // pick the colour, while the formatted ones are what is displayed.
            Integer statusColorRes = entityUtils.getStatusColorFor(detailsStatus, "retainerinvoices");
            Integer drawnStatusColorRes = entityUtils.getStatusColorFor(detailsDrawnStatus, "retainerinvoices");
            // safeUnbox turns a null Integer into 0 instead of throwing on unboxing.
            int statusColorId = ViewDataBinding.safeUnbox(statusColorRes);
            int drawnStatusColorId = ViewDataBinding.safeUnbox(drawnStatusColorRes);
            // The colour resources are resolved through the root view's context on every pass
            // where the bits are set.
            statusColor = getRoot().getContext().getResources().getColor(statusColorId);
            drawnStatusColor = getRoot().getContext().getResources().getColor(drawnStatusColorId);
        } else {
            detailsStatusFormatted = null;
            drawnStatusColor = 0;
            detailsDrawnStatusFormatted = null;
            statusColor = 0;
        }
        // Each colour is applied before its text; neither view is touched unless bit 0x1 or 0x2
        // was set.
        if (detailsDirty != 0L) {
            this.statusText.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.statusText, detailsStatusFormatted);
            this.drawnStatusText.setTextColor(drawnStatusColor);
            TextViewBindingAdapter.setText(this.drawnStatusText, detailsDrawnStatusFormatted);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
