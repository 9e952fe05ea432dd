/*
 * Data-binding implementation for a product details screen with a toolbar, a product header body,
 * tabs, a pager and a floating action button. setProductDetails stores the product, sets a dirty
 * bit and requests a rebind. executeBindings takes and clears the bits under the lock, passes the
 * product to the body binding when needed, and then runs the pending bindings of both included
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner forward to the toolbar and
 * body bindings, and field changes in those two included bindings are recorded as their own dirty
 * bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareFAB;
import com.zoho.finance.views.insets.InsetAwareTabLayout;
import com.zoho.zsm.R;

import modules.product.model.ProductDetails;

public final class ProductDetailsBinding3 extends ProductDetailsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    private final ToolbarBinding mToolbarBinding;

    static {
        sIncludes = new IncludedLayouts(9);
        // Both layouts are inserted into the view at slot 1: the toolbar include goes to slot 3
        // and the header include to slot 4.
        sIncludes.setIncludes(1, new String[]{"details_toolbar", "product_details_header_layout"}, new int[]{3, 4}, new int[]{R.layout.details_toolbar, R.layout.product_details_header_layout});
        // Slots 2 and 5 to 8 hold plain views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.select_list_hint, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.fab, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }

    public ProductDetailsBinding3(DataBindingComponent bindingComponent, View view, InsetAwareFAB fab, ProductBinding productBinding, ToolbarBinding toolbarBinding, LinearLayout layout, ProgressLayoutBinding progressBarLayoutBinding, View divider, RobotoRegularTextView selectListHint, InsetAwareTabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, view, fab, productBinding, toolbarBinding, layout, progressBarLayoutBinding, divider, selectListHint, tabLayout, viewPager);
        // A separate final reference to the toolbar binding is kept for the forwarding calls in
        // this class; bodyLayout and mProductDetails come from the superclass.
        this.mToolbarBinding = toolbarBinding;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductDetails product = this.mProductDetails;
        // Mask 12 selects bit 4 from setProductDetails or bit 8 from invalidateAll. For example, a
        // toolbar change alone gives j = 2, so setProduct is skipped but both included bindings
        // still execute.
        if ((j & 12) != 0) {
            this.bodyLayout.setProduct(product);
        }
        // Both includes are executed on every pass, so updates queued inside them are flushed even
        // when j is zero.
        executeBindingsOn(this.mToolbarBinding);
        executeBindingsOn(this.bodyLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags; the first binding with anything pending ends the
        // search.
        if (this.mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.bodyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting bit 8 alone is enough for the mask in executeBindings to push the product
            // again.
            this.mDirtyFlags = 8;
        }
        this.mToolbarBinding.invalidateAll();
        this.bodyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the product header binding and field 1 is the toolbar binding; their
        // changes set bits 1 and 2 respectively.
        if (i == 0) {
            return onChangeProductBinding((ProductBinding) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeToolbarBinding((ToolbarBinding) obj, i2);
    }

    private boolean onChangeProductBinding(ProductBinding productBinding, int i) {
        // Only change id 0 marks this binding dirty; any other id returns false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeToolbarBinding(ToolbarBinding toolbarBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mToolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.bodyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, @Nullable Object obj) {
        // 17 is the only id accepted and is the same id setProductDetails notifies; passing an
        // object of another type under that id throws ClassCastException.
        if (17 != i) {
            return false;
        }
        setProductDetails((ProductDetails) obj);
        return true;
    }

    @Override
    public final void setProductDetails(@Nullable ProductDetails product) {
        this.mProductDetails = product;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

}
