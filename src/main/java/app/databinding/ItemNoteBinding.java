/*
 * Holds a note row's LinearLayout root; the constructor receives the row's child views as well,
 * but keeps only the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class ItemNoteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Only rootView is stored. The other views passed in are not kept as fields, so they can be
     * reached only by looking them up under getRoot().
     */
    public ItemNoteBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView noteText,
                            @NonNull RobotoRegularTextView noteTitle, @NonNull LinearLayout noteContainer,
                            @NonNull RobotoRegularTextView noteTotalValue,
                            @NonNull RobotoRegularTextView appliedTransactionText,
                            @NonNull LinearLayout actionLayout, @NonNull ImageView remarkClose) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
