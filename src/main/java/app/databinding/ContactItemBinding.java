/*
 * Holds the views of a contact item, a LinearLayout root with two rows, a summary text and two
 * nested bindings for included layouts; getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class ContactItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final RobotoRegularTextView summaryText;
    /**
     * Nested binding of an included layout; its views are reached through this object, not as
     * direct fields.
     */
    @NonNull
    public final ProgressLayoutBinding headerLayout;
    @NonNull
    public final SheetHeaderBinding footerLayout;

    /**
     * Stores all six references as given; no lookup or check happens here.
     */
    public ContactItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow,
            @NonNull RobotoRegularTextView summaryText,
            @NonNull ProgressLayoutBinding headerLayout,
            @NonNull SheetHeaderBinding footerLayout) {

        this.rootView = rootView;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.summaryText = summaryText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
