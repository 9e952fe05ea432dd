/*
 * Binds one RetainerInvoiceList to a retainer invoice row. setVariable stores the item and marks
 * it dirty. executeBindings reads the item's strings, status codes and client-view state, then
 * sets text, colors, visibility, an optional status icon, a tooltip and the container tag.
 * mDirtyFlags is guarded by synchronized(this) and carries bit 0x1 for a changed item and 0x2 for
 * a full rebind. Other bits exist only in the local copy inside executeBindings, where one of them
 * decides whether the icon drawable is loaded. Only the constructor taking a root view maps views,
 * tags the root and schedules the first bind.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList;
import com.zoho.invoice.util.ViewStyleUtilsKt;
import com.zoho.zsm.R;
import entity.EntityUtils;

import kotlin.jvm.functions.Function1;

public final class RendaRoItemBinding extends BaseRendaRoItemBinding {

    /**
     * Maps the divider id to slot 9 of the 10-slot array, so mapBindings finds that view by its
     * id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 9);
    }
    /**
     * Has no initializer, so it stays 0 until invalidateAll in the mapping constructor writes 0x2.
     */
    public long mDirtyFlags;

    public RendaRoItemBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root's view tree once and returns the views indexed by slot for
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RendaRoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 1, 2, 7, 4, 0, 3, 5 and 6 follow the public constructor's parameter order, so
        // statusIcon is slot 8 and containerLayout is slot 0.
        this(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[8], (com.zoho.finance.views.RobotoMediumTextView) bindings[1], (com.zoho.finance.views.RobotoRegularTextView) bindings[2], (com.zoho.finance.views.RobotoMediumTextView) bindings[7], (com.zoho.finance.views.RobotoMediumTextView) bindings[4], (android.widget.LinearLayout) bindings[0], (com.zoho.finance.views.RobotoRegularTextView) bindings[3], (com.zoho.finance.views.RobotoRegularTextView) bindings[5], (com.zoho.finance.views.RobotoMediumTextView) bindings[6]);
        setRootTag(root);
        // Unlike the public constructor, this path tags the root and sets 0x2, so
        // hasPendingBindings returns true right after construction.
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which loses nothing in effect because bits 0x1 and
                // 0x2 pass the 0x3 mask equally.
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
        // Only variable id 14 is accepted, and any other id returns false. The value is cast to
        // RetainerInvoiceList without a check, so an object of another type throws
        // ClassCastException.
        if (14 == variableId) {
            this.mRendaRo = (RetainerInvoiceList) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the item never trigger a rebind
        // by themselves.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setVariable during the view updates sets a new bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RetainerInvoiceList rendaRo = mRendaRo;
        String rendaRoGetDateFormatted = null;
        String rendaRoGetRendaroNumber = null;
        String rendaRoGetClientViewTooltip = null;
        String rendaRoGetTotalFormatted = null;
        String rendaRoGetDrawnStatusFormatted = null;
        int rendaRoProjectOrEstimateNameIsEmptyProjectTextVisib = 0;
        String rendaRoGetProjectOrEstimateName = null;
        String rendaRoGetContactName = null;
        int rendaRoHasClientViewStatusClientViewStatusIconViewVis = 0;
        int evaluatedRendaRoCanShowRetainerDrawnStatusDrawnStatu1 = 0;
        String rendaRoGetStatusFormatted = null;
        boolean rendaRoHasClientViewStatus = false;
        int statusColor = 0;
        int drawnStatusColor = 0;

        // Bit 0x1 or 0x2 recomputes all values. When rendaRo is null, every string stays null, the
        // drawn-status function stays null and hasClientViewStatus stays false. As a result the
        // icon, the drawn status text and the project text are all GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            Function1<Context, Boolean> rendaRoCanShowRetainerDrawnStatus = null;
            String rendaRoGetStatus = null;
            String rendaRoGetDrawnStatus = null;

                    if (rendaRo != null) {
                        // read rendaRo.getDate_formatted()
                        rendaRoGetDateFormatted = rendaRo.getDate_formatted();
                        // read rendaRo.getRendaro_number()
                        rendaRoGetRendaroNumber = rendaRo.getRendaro_number();
                        // read rendaRo.getClientViewTooltip(getRoot().getContext())
                        rendaRoGetClientViewTooltip = rendaRo.getClientViewTooltip(getRoot().getContext());
                        // read rendaRo.getTotal_formatted()
                        rendaRoGetTotalFormatted = rendaRo.getTotal_formatted();
                        // read rendaRo.getCanShowRetainerDrawnStatus()
                        rendaRoCanShowRetainerDrawnStatus = rendaRo.getCanShowRetainerDrawnStatus();
                        // read rendaRo.getProject_or_estimate_name()
                        rendaRoGetProjectOrEstimateName = rendaRo.getProject_or_estimate_name();
                        // read rendaRo.getContact_name()
                        rendaRoGetContactName = rendaRo.getContact_name();
                        // read rendaRo.getDrawn_status_formatted()
                        rendaRoGetDrawnStatusFormatted = rendaRo.getDrawn_status_formatted();
                        // read rendaRo.getStatus_formatted()
                        rendaRoGetStatusFormatted = rendaRo.getStatus_formatted();
                        // read rendaRo.hasClientViewStatus()
                        rendaRoHasClientViewStatus = rendaRo.hasClientViewStatus();
                        // read rendaRo.getStatus()
                        rendaRoGetStatus = rendaRo.getStatus();
                        // read rendaRo.getDrawn_status()
                        rendaRoGetDrawnStatus = rendaRo.getDrawn_status();
                    }
                if((dirtyFlags & 0x3L) != 0) {
                        // Sets branch bits in the local copy: true sets 0xa0 (0x80 and 0x20),
                        // false sets 0x50 (0x40 and 0x10). Only 0x80 is read later, to gate the
                        // icon drawable lookup.
                        dirtyFlags |= (rendaRoHasClientViewStatus) ? 0xa0L : 0x50L;
                }
                // The item supplies a function of Context instead of a flag; a null function
                // yields a null Boolean, which safeUnbox turns into false.
                Boolean canShowDrawnStatus = rendaRoCanShowRetainerDrawnStatus != null
                        ? rendaRoCanShowRetainerDrawnStatus.invoke(getRoot().getContext()) : null;
                // True when the name is null or empty, and true hides projectText.
                boolean projectTextVisibility = TextUtils.isEmpty(rendaRoGetProjectOrEstimateName);
                rendaRoHasClientViewStatusClientViewStatusIconViewVis = ((rendaRoHasClientViewStatus) ? (View.VISIBLE) : (View.GONE));
                EntityUtils entityUtils = EntityUtils.INSTANCE;
                // Both colors come from the same lookup with the "retainerinvoices" key, one for
                // the status and one for the drawn status. A null Integer result becomes 0 after
                // safeUnbox and is passed to getColor as the resource id.
                Integer evaluatedStatusColorFor = entityUtils.getStatusColorFor(rendaRoGetStatus, "retainerinvoices");
                Integer evaluatedStatusColorFor1 = entityUtils.getStatusColorFor(rendaRoGetDrawnStatus, "retainerinvoices");
                if((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= (projectTextVisibility) ? 0x200L : 0x100L;
                }
                boolean evaluatedRendaRoCanShowRetainerDrawnStatus = ViewDataBinding.safeUnbox(canShowDrawnStatus);
                rendaRoProjectOrEstimateNameIsEmptyProjectTextVisib = ((projectTextVisibility) ? (View.GONE) : (View.VISIBLE));
                int statusColorRes = ViewDataBinding.safeUnbox(evaluatedStatusColorFor);
                int drawnStatusColorRes = ViewDataBinding.safeUnbox(evaluatedStatusColorFor1);
                if((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= (evaluatedRendaRoCanShowRetainerDrawnStatus) ? 0x8L : 0x4L;
                }
                evaluatedRendaRoCanShowRetainerDrawnStatusDrawnStatu1 = ((evaluatedRendaRoCanShowRetainerDrawnStatus) ? (View.VISIBLE) : (View.GONE));
                // The one-argument getColor resolves the color from the root context's resources
                // without applying a theme.
                statusColor = getRoot().getContext().getResources().getColor(statusColorRes);
                drawnStatusColor = getRoot().getContext().getResources().getColor(drawnStatusColorRes);
        }

        // the status icon is only loaded when the invoice has a client view status
        Drawable clientViewStatusIconDrawable = null;
        // Runs only when bit 0x80 was set above, which needs hasClientViewStatus to be true and
        // therefore a non-null rendaRo; otherwise no drawable resource is read. Example: a true
        // status sets 0xa0, 0xa0 & 0x80 is nonzero, and the icon id from getClientViewStatusIcon
        // is loaded.
        if ((dirtyFlags & 0x80L) != 0) {
            int rendaRoGetClientViewStatusIcon = ((rendaRo != null) ? rendaRo.getClientViewStatusIcon() : 0);
            clientViewStatusIconDrawable = getRoot().getContext().getResources().getDrawable(rendaRoGetClientViewStatusIcon);
        }
        Drawable statusIconMHasClientViewStatus = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With no client view status the drawable stays null, which clears any icon set by
                // an earlier bind.
                if (rendaRoHasClientViewStatus) {
                    statusIconMHasClientViewStatus = clientViewStatusIconDrawable;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconMHasClientViewStatus);
            this.statusIcon.setVisibility(rendaRoHasClientViewStatusClientViewStatusIconViewVis);
            ViewStyleUtilsKt.setBalloonTooltip(this.statusIcon, rendaRoGetClientViewTooltip);
            TextViewBindingAdapter.setText(this.contactNameText, rendaRoGetContactName);
            TextViewBindingAdapter.setText(this.dateText, rendaRoGetDateFormatted);
            TextViewBindingAdapter.setText(this.drawnStatusText, rendaRoGetDrawnStatusFormatted);
            this.drawnStatusText.setTextColor(drawnStatusColor);
            this.drawnStatusText.setVisibility(evaluatedRendaRoCanShowRetainerDrawnStatusDrawnStatu1);
            TextViewBindingAdapter.setText(this.totalText, rendaRoGetTotalFormatted);
            // The whole item object is stored as the container's tag, so code holding the view can
            // read the bound item back.
            this.containerLayout.setTag(rendaRo);
            TextViewBindingAdapter.setText(this.retainerNumberText, rendaRoGetRendaroNumber);
            this.projectText.setVisibility(rendaRoProjectOrEstimateNameIsEmptyProjectTextVisib);
            TextViewBindingAdapter.setText(this.projectText, rendaRoGetProjectOrEstimateName);
            TextViewBindingAdapter.setText(this.statusText, rendaRoGetStatusFormatted);
            this.statusText.setTextColor(statusColor);
            // The content description is set only when the build SDK is at least 4, and it reuses
            // the tooltip text, including a null tooltip.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.statusIcon.setContentDescription(rendaRoGetClientViewTooltip);
            }
        }
    }

    /**
     * Only forwards the views to the base class. It neither tags the root nor calls invalidateAll,
     * so a binding made this way has no pending bind until setVariable or invalidateAll is called.
     */
    public RendaRoItemBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView statusIcon,
            RobotoMediumTextView contactNameText, RobotoRegularTextView dateText, RobotoMediumTextView drawnStatusText,
            RobotoMediumTextView totalText, LinearLayout containerLayout, RobotoRegularTextView retainerNumberText,
            RobotoRegularTextView projectText, RobotoMediumTextView statusText) {
        super(bindingComponent, root, statusIcon, contactNameText, dateText, drawnStatusText, totalText, containerLayout,
                retainerNumberText, projectText, statusText);
    }
}
