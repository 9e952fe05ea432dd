/*
 * Holds a searchable list layout under a linear root: a back button image, a recycler view, a
 * search edit text and a total text. The four getters return these same fields under other names,
 * so code written against those names reads the same views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final RecyclerView recyclerViewCountry;
    @NonNull
    public final RobotoRegularEditText searchEditText;
    @NonNull
    public final RobotoMediumTextView totalText;

    public RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn, @NonNull RecyclerView recyclerViewCountry, @NonNull RobotoRegularEditText searchEditText, @NonNull RobotoMediumTextView totalText) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.recyclerViewCountry = recyclerViewCountry;
        this.searchEditText = searchEditText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** The clear-search icon, under the name SearchableListDialog uses. */
    @NonNull
    public ImageView getIcon() {
        return backBtn;
    }

    @NonNull
    public RecyclerView getRecyclerView() {
        // Returns the recyclerViewCountry field itself, with no wrapper.
        return recyclerViewCountry;
    }

    @NonNull
    public RobotoRegularEditText getEditText() {
        // Returns searchEditText, the field that holds the search input.
        return searchEditText;
    }

    @NonNull
    public RobotoMediumTextView getTitleText() {
        // Returns totalText, so the title and the total are one view.
        return totalText;
    }

}
