/*
 * Data-binding implementation for a details screen that feeds two variables, a module string and a
 * user, into an included e-invoice banner binding. Setters record which variable changed as a bit
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, pushes only the affected values to the banner, and then runs the banner's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the banner
 * too, which keeps the parent and the included binding in step. The static tables tell
 * ViewDataBinding.mapBindings which slot each view and the included layout occupy.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.invoice.model.email.User;
import com.zoho.invoice.model.transaction.EInvoiceDetails;
import com.zoho.invoice.views.CustomInfoNote;
import com.zoho.zsm.R;

public final class InvoiceDetailsBinding extends AddressBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Ten slots in total; the included layout is inserted into the view at slot 1 and is
        // itself placed in slot 6.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"transaction_einvoice_details_layout"}, new int[]{6}, new int[]{R.layout.transaction_einvoice_details_layout});
        // Each entry maps a view id to its slot in the bindings array, and the private constructor
        // reads those same slot numbers, so the two must be changed together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.user_details_layout, 5);
        sViewsWithIds.put(R.id.invite_user, 7);
        sViewsWithIds.put(R.id.info_note_layout, 8);
        sViewsWithIds.put(R.id.clear_selection_text, 9);
    }

    public InvoiceDetailsBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and returns a 10-element array indexed by the slot
        // numbers above, which the private constructor then casts into typed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private InvoiceDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 5 hold plain views that are wrapped by their own bind methods, while slot
        // 6 is already a binding object because it was registered as an include.
        this(bindingComponent, root, (RobotoRegularTextView) bindings[9], (ApprovalActionsBinding) bindings[6],
                (CustomInfoNote) bindings[8], (InsetAwareScrollView) bindings[7], (CardView) bindings[2],
                ProgressBarBinding.bind((View) bindings[4]), ToolbarLabelBinding.bind((View) bindings[3]),
                InfoNoteBinding.bind((View) bindings[5]));
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        setRootTag(root);
        // Runs last so every view is in place before invalidateAll sets bit 8 and schedules the
        // first full pass, which pushes both variables to the banner.
        invalidateAll();
    }

    public InvoiceDetailsBinding(DataBindingComponent bindingComponent, View view, RobotoRegularTextView clearSelectionText, ApprovalActionsBinding einvoiceDetailsBinding, CustomInfoNote infoNote, InsetAwareScrollView scrollView, CardView cardView, ProgressBarBinding progressBarBinding, ToolbarLabelBinding toolbarBinding, InfoNoteBinding userDetailsBinding) {
        super(bindingComponent, view, clearSelectionText, einvoiceDetailsBinding, infoNote, scrollView, cardView, progressBarBinding, toolbarBinding, userDetailsBinding);
    }

    /**
     * Dirty bits: 1 included binding changed, 2 module, 4 user, 8 full invalidate. Flags are
     * read and cleared under the lock so concurrent setters are not lost.
     */
    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.module;
        User user = this.user;
        EInvoiceDetails eInvoiceDetails = null;
        // Mask 10 selects module (2) or full invalidate (8), and mask 12 selects user (4) or full
        // invalidate. For example, after only setModule, j is 2, so the secondary text is pushed
        // but setEinvoiceDetails is skipped.
        boolean z = (10 & j) != 0;
        boolean z1 = (12 & j) != 0;
        if (z1) {
            // A null user leaves eInvoiceDetails null, and that null is still passed to the
            // banner.
            if (user != null) {
                eInvoiceDetails = user.getEinvoice_details();
            }
        }
        if (z1) {
            this.einvoiceBanner.setEinvoiceDetails(eInvoiceDetails);
        }
        if (z) {
            this.einvoiceBanner.setSecondaryText(str);
        }
        // Runs the banner's pending bindings on every pass, even when no bit in j concerned it, so
        // changes queued inside the banner are flushed too.
        executeBindingsOn(this.einvoiceBanner);
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are checked first under the lock; the banner is asked only when
        // none are set.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.einvoiceBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // The banner is invalidated as well, so a full rebind also refreshes the values the banner
        // holds itself.
        this.einvoiceBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the included banner binding, the only observed field here; any other id
        // is ignored.
        if (i != 0) {
            return false;
        }
        return onChangeEinvoiceDetailsBinding((ApprovalActionsBinding) obj, i2);
    }

    private boolean onChangeEinvoiceDetailsBinding(ApprovalActionsBinding einvoiceDetailsBinding, int i) {
        // Only change id 0 marks the parent dirty; other change ids return false and cause no
        // rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.einvoiceBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 36 is module and 14 is user; other ids report false so callers know the
        // variable is not handled here.
        if (36 == i) {
            setModule((String) obj);
            return true;
        } else if (14 != i) {
            return false;
        } else {
            setUser((User) obj);
            return true;
        }
    }

    @Override
    public final void setUser(@Nullable User user) {
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // The id notified here and the dirty bit 4 must match the id used in setVariable and the
        // mask in executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setModule(@Nullable String str) {
        this.module = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
}
