package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for a six-row summary grid with an included toolbar label; each row has a layout
 * and a value text.
 */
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

    @NonNull
    public final ToolbarLabelBinding includedItem;

    /**
     * Parameters come in row/value pairs, value first, in order one to six; swapping a pair still
     * compiles since both are views of different types only for the value.
     */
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

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the field named root, which plays the rootView part of other bindings.
        return root;
    }
}
