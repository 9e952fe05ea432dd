/*
 * Holds the views of a preferences form as fields: five switches, four text inputs, three icons,
 * five rows, two cards, two labels, an error text, a section layout and three nested bindings for
 * included layouts. The constructor only stores what it is given, so a caller must find all 27
 * views before building one; getRoot returns the outer LinearLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;

public final class PreferencesFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout sectionOne;
    @NonNull
    public final RobotoRegularSwitchCompat switchOne;
    @NonNull
    public final ImageView iconOne;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final RobotoRegularEditText inputOne;
    /**
     * Binding of an included layout; its own views are reached through it rather than as fields
     * here.
     */
    @NonNull
    public final CardFormBinding includeOne;
    @NonNull
    public final RobotoRegularSwitchCompat switchTwo;
    @NonNull
    public final RobotoRegularTextView labelOne;
    @NonNull
    public final CardView cardOne;
    @NonNull
    public final RobotoRegularSwitchCompat switchThree;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final RobotoRegularSwitchCompat switchFour;
    @NonNull
    public final CardView cardTwo;
    @NonNull
    public final RobotoRegularEditText inputTwo;
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final LinearLayout rowThree;
    @NonNull
    public final LinearLayout rowFour;
    /**
     * Another included-layout binding whose views are reached through this object.
     */
    @NonNull
    public final CardSectionBinding includeTwo;
    /**
     * Included-layout binding, reached the same way as includeTwo.
     */
    @NonNull
    public final CardSpinnerBinding includeThree;
    @NonNull
    public final RobotoRegularEditText inputThree;
    @NonNull
    public final RobotoRegularSwitchCompat switchFive;
    @NonNull
    public final RobotoRegularTextView labelTwo;
    @NonNull
    public final RobotoRegularEditText inputFour;
    @NonNull
    public final ImageView iconThree;
    @NonNull
    public final LinearLayout rowFive;
    /**
     * A MandatoryRegularTextView, unlike the other text labels here, which are
     * RobotoRegularTextView.
     */
    @NonNull
    public final MandatoryRegularTextView errorText;

    public PreferencesFormBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout sectionOne,
            @NonNull RobotoRegularSwitchCompat switchOne,
            @NonNull ImageView iconOne,
            @NonNull LinearLayout rowOne,
            @NonNull RobotoRegularEditText inputOne,
            @NonNull CardFormBinding includeOne,
            @NonNull RobotoRegularSwitchCompat switchTwo,
            @NonNull RobotoRegularTextView labelOne,
            @NonNull CardView cardOne,
            @NonNull RobotoRegularSwitchCompat switchThree,
            @NonNull LinearLayout rowTwo,
            @NonNull RobotoRegularSwitchCompat switchFour,
            @NonNull CardView cardTwo,
            @NonNull RobotoRegularEditText inputTwo,
            @NonNull ImageView iconTwo,
            @NonNull LinearLayout rowThree,
            @NonNull LinearLayout rowFour,
            @NonNull CardSectionBinding includeTwo,
            @NonNull CardSpinnerBinding includeThree,
            @NonNull RobotoRegularEditText inputThree,
            @NonNull RobotoRegularSwitchCompat switchFive,
            @NonNull RobotoRegularTextView labelTwo,
            @NonNull RobotoRegularEditText inputFour,
            @NonNull ImageView iconThree,
            @NonNull LinearLayout rowFive,
            @NonNull MandatoryRegularTextView errorText) {
        this.rootView = rootView;
        this.sectionOne = sectionOne;
        this.switchOne = switchOne;
        this.iconOne = iconOne;
        this.rowOne = rowOne;
        this.inputOne = inputOne;
        this.includeOne = includeOne;
        this.switchTwo = switchTwo;
        this.labelOne = labelOne;
        this.cardOne = cardOne;
        this.switchThree = switchThree;
        this.rowTwo = rowTwo;
        this.switchFour = switchFour;
        this.cardTwo = cardTwo;
        this.inputTwo = inputTwo;
        this.iconTwo = iconTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.includeTwo = includeTwo;
        this.includeThree = includeThree;
        this.inputThree = inputThree;
        this.switchFive = switchFive;
        this.labelTwo = labelTwo;
        this.inputFour = inputFour;
        this.iconThree = iconThree;
        this.rowFive = rowFive;
        this.errorText = errorText;
    }

    /**
     * Returns the outer LinearLayout widened to View, the type ViewBinding declares.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
