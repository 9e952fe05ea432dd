/*
 * Binds the product details screen: a toolbar include and a product header include sit inside the
 * header layout, next to a progress bar, tab layout, floating button and view pager that are found
 * by id. Its one variable, the ProductDetails, is bound to none of its own views; it is handed to
 * the header include instead. Every rebind also runs the pending bindings of both includes. Dirty
 * bits 0x1 and 0x2 track changes reported by the header and toolbar includes, 0x4 a new
 * ProductDetails and 0x8 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareFAB;
import com.zoho.finance.views.insets.InsetAwareTabLayout;
import com.zoho.zsm.R;

import modules.product.model.ProductDetails;

public final class ProductDetailsFragmentBindingImpl extends ProductDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in total. Slot 2 holds two includes, the details toolbar in slot 4 and the
        // product header in slot 5, each given with its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2,
                new String[] {"details_toolbar", "product_details_header_layout"},
                new int[] {4, 5},
                new int[] {R.layout.details_toolbar, R.layout.product_details_header_layout});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding tags, so mapBindings finds them by id and puts them
        // in the listed slots.
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.fab, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }

    public long mDirtyFlags;

    /**
     * The form DataBinderMapperImpl builds for an inflated product_details_fragment: the tagged views
     * and the two included bindings mapped into their slots, the empty-state text found by id.
     */
    public ProductDetailsFragmentBindingImpl(View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProductDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is a plain view bound with ProgressLayoutBinding.bind. The empty-state text view
        // comes from findViewById rather than from a slot, so it is null if the layout lacks that
        // id.
        this(bindingComponent, root, (InsetAwareFAB) bindings[7], (ProductBinding) bindings[5], (ToolbarBinding) bindings[4],
                (LinearLayout) bindings[2], ProgressLayoutBinding.bind((View) bindings[3]), (View) bindings[1],
                root.findViewById(R.id.no_transaction_empty_text), (InsetAwareTabLayout) bindings[6], (ViewPager2) bindings[8]);
        // Marks both includes as contained, so their rebind requests go through this binding
        // rather than being scheduled on their own.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.bodyLayout);
        // Clears the mapping tags that inflation left on the header container, the divider and the
        // root.
        this.container.setTag(null);
        this.divider.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ProductDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            InsetAwareFAB fab, ProductBinding productBinding, ToolbarBinding toolbarBinding,
            LinearLayout headerLayout, ProgressLayoutBinding progressBar, View headerDivider,
            RobotoRegularTextView orgName, InsetAwareTabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, fab, productBinding, toolbarBinding, headerLayout,
                progressBar, headerDivider, orgName, tabLayout, viewPager);
    }

    @Override
    public final void setProductDetails(@Nullable ProductDetails productDetails) {
        this.mProductDetails = productDetails;
        synchronized (this) {
            // ORing keeps any pending include-change or invalidation bits alongside the new
            // variable bit.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property id 17 before scheduling the rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both includes, so their lifecycle-aware bindings follow this
        // screen.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
        this.bodyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            // Any id other than 17 is rejected with false, and nothing is changed.
            setProductDetails((ProductDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the product header include and 1 the toolbar include, matching dirty
        // bits 0x1 and 0x2.
        switch (localFieldId) {
            case 0:
                return onChangeProductBinding((ProductBinding) object, fieldId);
            case 1:
                return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProductBinding(ProductBinding ProductBinding, int fieldId) {
        // Field id 0 means the whole include changed; returning true makes this binding schedule a
        // rebind, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x8 and then invalidates both includes, so a full refresh
            // reaches every nested view.
            mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        bodyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, since executeBindings runs it.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (bodyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductDetails productDetails = this.mProductDetails;
        // Example: a header include change sets only 0x1, which misses mask 0xc, so setProduct is
        // not called again and only the includes' own bindings run.
        if ((dirtyFlags & 0xcL) != 0) {
            this.bodyLayout.setProduct(productDetails);
        }
        // Runs each include's pending bindings on every pass, whether or not this binding's own
        // bits were set.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(bodyLayout);
    }
}
