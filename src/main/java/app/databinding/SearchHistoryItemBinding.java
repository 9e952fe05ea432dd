/*
 * Binds one SearchHistoryList entry to a row: the entry is stored as the layout's tag and its
 * search text is shown in the text view. Setting variable 14 sets dirty bit 0x1 and invalidateAll
 * sets 0x2; executeBindings rewrites both views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.SearchHistoryList;
import com.zoho.zsm.R;

public final class SearchHistoryItemBinding extends SearchHistoryBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The icon has an id but no binding tag, so it is found by id into slot 2 and gets no
        // field here.
        sViewsWithIds.put(R.id.iv_icon, 2);
    }

    public SearchHistoryItemBinding(DataBindingComponent bindingComponent, View root,
            RelativeLayout rootView, RobotoRegularTextView searchTextView) {
        super(bindingComponent, root, rootView, searchTextView);
    }

    public SearchHistoryItemBinding(@androidx.annotation.NonNull View root, @androidx.annotation.Nullable DataBindingComponent bindingComponent) {
        // Three slots: 0 is the RelativeLayout root, 1 the search text view and 2 the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SearchHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (android.widget.RelativeLayout) bindings[0], (com.zoho.finance.views.RobotoRegularTextView) bindings[1]);
        setRootTag(root);
        // Starts with bit 0x2 so the first pass fills both views.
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
        if (14 == variableId) {
            this.mSearchHistory = (SearchHistoryList) variable;
            synchronized(this) {
                // Guarded by the same lock that executeBindings takes when it reads and clears the
                // flags.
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SearchHistoryList searchHistory = mSearchHistory;
        long searchHistoryDirty = dirtyFlags & 0x3L;
        // A null entry gives null text, which clears the row's text, and the layout's tag becomes
        // null too.
        String searchHistorySearchText = searchHistoryDirty != 0L && searchHistory != null
                ? searchHistory.getSearchText() : null;
        if (searchHistoryDirty != 0L) {
            this.searchHistoryLayout.setTag(searchHistory);
            TextViewBindingAdapter.setText(this.emptyText, searchHistorySearchText);
        }
    }
}
