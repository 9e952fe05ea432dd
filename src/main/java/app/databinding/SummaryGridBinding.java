/*
 * Inflates or binds a layout of six rows, each a LinearLayout paired with one value text, plus an
 * included toolbar. bind looks up the six value and row pairs in order, then the toolbar, and
 * throws a NullPointerException naming the first id not found. On success it wraps the toolbar in
 * its own ToolbarLabelBinding and keeps every view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class SummaryGridBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RobotoRegularTextView valueOne;
    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final RobotoRegularTextView valueTwo;
    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final RobotoRegularTextView valueThree;
    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final RobotoRegularTextView valueFour;
    @NonNull
    public final LinearLayout rowFour;

    @NonNull
    public final RobotoRegularTextView valueFive;
    @NonNull
    public final LinearLayout rowFive;

    @NonNull
    public final RobotoRegularTextView valueSix;
    @NonNull
    public final LinearLayout rowSix;

    /**
     * Nested binding of the view with id toolbar, built by ToolbarLabelBinding.bind.
     */
    @NonNull
    public final ToolbarLabelBinding includedItem;

    public SummaryGridBinding(@NonNull LinearLayout root,
            @NonNull RobotoRegularTextView valueOne, @NonNull LinearLayout rowOne,
            @NonNull RobotoRegularTextView valueTwo, @NonNull LinearLayout rowTwo,
            @NonNull RobotoRegularTextView valueThree, @NonNull LinearLayout rowThree,
            @NonNull RobotoRegularTextView valueFour, @NonNull LinearLayout rowFour,
            @NonNull RobotoRegularTextView valueFive, @NonNull LinearLayout rowFive,
            @NonNull RobotoRegularTextView valueSix, @NonNull LinearLayout rowSix,
            @NonNull ToolbarLabelBinding includedItem) {
        this.root = root;
        this.valueOne = valueOne;
        this.rowOne = rowOne;
        this.valueTwo = valueTwo;
        this.rowTwo = rowTwo;
        this.valueThree = valueThree;
        this.rowThree = rowThree;
        this.valueFour = valueFour;
        this.rowFour = rowFour;
        this.valueFive = valueFive;
        this.rowFive = rowFive;
        this.valueSix = valueSix;
        this.rowSix = rowSix;
        this.includedItem = includedItem;
    }

    /**
     * Returns the root LinearLayout, not the view of includedItem.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    /** Inflates layout summary_grid (the taxes settings list) and binds its rows. */
    @NonNull
    public static SummaryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached and attached by addView afterwards, so passing attachToParent as true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.summary_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryGridBinding bind(@NonNull View rootView) {
        // Parallel arrays: index i pairs valueIds[i] with rowIds[i], and bind passes values[i] and
        // rows[i] to the constructor in that pairing.
        int[] valueIds = {R.id.value_one, R.id.value_two, R.id.value_three, R.id.value_four, R.id.value_five, R.id.value_six};
        int[] rowIds = {R.id.row_one, R.id.row_two, R.id.row_three, R.id.row_four, R.id.row_five, R.id.row_six};
        RobotoRegularTextView[] values = new RobotoRegularTextView[6];
        LinearLayout[] rows = new LinearLayout[6];
        for (int i = 0; i < 6; i++) {
            values[i] = ViewBindings.findChildViewById(rootView, valueIds[i]);
            rows[i] = ViewBindings.findChildViewById(rootView, rowIds[i]);
            // Both lookups for a pair run before the check, so when both are absent the value id
            // is reported; for example, at i = 2 with value_three present and row_three absent, id
            // becomes R.id.row_three.
            if (values[i] == null || rows[i] == null) {
                int id = values[i] == null ? valueIds[i] : rowIds[i];
                // Pairs after the failing one are never looked up, so only the first absent view
                // is named.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            }
        }
        // The toolbar is checked only after all six pairs succeed.
        View toolbarView = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        // The root is cast to LinearLayout, so the layout's top view must be one.
        return new SummaryGridBinding((LinearLayout) rootView, values[0], rows[0], values[1], rows[1], values[2], rows[2],
                values[3], rows[3], values[4], rows[4], values[5], rows[5], ToolbarLabelBinding.bind(toolbarView));
    }
}
