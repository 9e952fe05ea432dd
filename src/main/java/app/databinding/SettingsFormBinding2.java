/*
 * Holds the views of a settings form: a LinearLayout root, four cards, switches, radio buttons,
 * spinners, edit texts, images, several container layouts and one included DateFieldBinding. The
 * constructor stores each reference it is given. Nothing here looks views up, checks them, or
 * changes them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularRadioButton;
import com.zoho.finance.views.RobotoRegularSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Read-only holder; every field is final and set once in the constructor.
 */
public final class SettingsFormBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * cardOne, cardView, cardThree and cardTwo are all CardView and are told apart only by their
     * position in the constructor.
     */
    @NonNull
    public final CardView cardOne;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout linearTwo;

    @NonNull
    public final Spinner spinner;

    /**
     * Five fields are RobotoRegularSwitchCompat: switchOne, switchTwo, switchThree,
     * lateToDeductSwitch and estimateSyncStatusSwitch.
     */
    @NonNull
    public final RobotoRegularSwitchCompat switchOne;

    @NonNull
    public final RobotoRegularTextView labelOne;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RobotoRegularSwitchCompat switchTwo;

    @NonNull
    public final RobotoRegularSwitchCompat switchThree;

    @NonNull
    public final RobotoRegularTextView labelTwo;

    /**
     * Four fields are RobotoRegularRadioButton: radioOne, radioTwo, radioThree and
     * recurringCheckbox.
     */
    @NonNull
    public final RobotoRegularRadioButton radioOne;

    /**
     * An included layout's binding; its children are reached through it, not through this class.
     */
    @NonNull
    public final DateFieldBinding itemFormBinding;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final LinearLayout layoutSix;

    @NonNull
    public final RobotoRegularEditText editTwo;

    @NonNull
    public final ImageView imageOne;

    /**
     * Filled from the constructor parameter named layoutEdit; the field keeps its own capitalized
     * name.
     */
    @NonNull
    public final LinearLayout AdvanceTaxLayout;

    @NonNull
    public final RobotoRegularEditText logoUrlEditText;

    @NonNull
    public final RobotoRegularRadioButton radioTwo;

    @NonNull
    public final RobotoRegularSwitchCompat lateToDeductSwitch;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final CardView cardThree;

    @NonNull
    public final Spinner spinnerTwo;

    @NonNull
    public final RobotoRegularSwitchCompat estimateSyncStatusSwitch;

    @NonNull
    public final CardView cardTwo;

    @NonNull
    public final RobotoRegularRadioButton recurringCheckbox;

    @NonNull
    public final RobotoRegularRadioButton radioThree;

    /**
     * Takes 29 positional arguments in the same order as the fields. Many share a type: six are
     * LinearLayout, including the root, five are switches, four are radio buttons and four are
     * cards. An argument in the wrong position still compiles and puts the wrong view in a field.
     */
    public SettingsFormBinding2(@NonNull LinearLayout rootView, @NonNull CardView cardOne,
                                 @NonNull RadioGroup radioGroup, @NonNull LinearLayout layoutOne,
                                 @NonNull LinearLayout linearTwo, @NonNull Spinner spinner,
                                 @NonNull RobotoRegularSwitchCompat switchOne, @NonNull RobotoRegularTextView labelOne,
                                 @NonNull CardView cardView, @NonNull RobotoRegularSwitchCompat switchTwo,
                                 @NonNull RobotoRegularSwitchCompat switchThree, @NonNull RobotoRegularTextView labelTwo,
                                 @NonNull RobotoRegularRadioButton radioOne, @NonNull DateFieldBinding itemFormBinding,
                                 @NonNull LinearLayout linearContainer, @NonNull LinearLayout layoutSix,
                                 @NonNull RobotoRegularEditText editTwo, @NonNull ImageView imageOne,
                                 @NonNull LinearLayout layoutEdit, @NonNull RobotoRegularEditText logoUrlEditText,
                                 @NonNull RobotoRegularRadioButton radioTwo, @NonNull RobotoRegularSwitchCompat lateToDeductSwitch,
                                 @NonNull ImageView imageTwo, @NonNull CardView cardThree, @NonNull Spinner spinnerTwo,
                                 @NonNull RobotoRegularSwitchCompat estimateSyncStatusSwitch, @NonNull CardView cardTwo,
                                 @NonNull RobotoRegularRadioButton recurringCheckbox,
                                 @NonNull RobotoRegularRadioButton radioThree) {
        this.rootView = rootView;
        this.cardOne = cardOne;
        this.radioGroup = radioGroup;
        this.layoutOne = layoutOne;
        this.linearTwo = linearTwo;
        this.spinner = spinner;
        this.switchOne = switchOne;
        this.labelOne = labelOne;
        this.cardView = cardView;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.labelTwo = labelTwo;
        this.radioOne = radioOne;
        this.itemFormBinding = itemFormBinding;
        this.linearContainer = linearContainer;
        this.layoutSix = layoutSix;
        this.editTwo = editTwo;
        this.imageOne = imageOne;
        // The only assignment whose parameter name differs from its field: layoutEdit, the
        // nineteenth argument, becomes AdvanceTaxLayout.
        this.AdvanceTaxLayout = layoutEdit;
        this.logoUrlEditText = logoUrlEditText;
        this.radioTwo = radioTwo;
        this.lateToDeductSwitch = lateToDeductSwitch;
        this.imageTwo = imageTwo;
        this.cardThree = cardThree;
        this.spinnerTwo = spinnerTwo;
        this.estimateSyncStatusSwitch = estimateSyncStatusSwitch;
        this.cardTwo = cardTwo;
        this.recurringCheckbox = recurringCheckbox;
        this.radioThree = radioThree;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the LinearLayout root that holds the whole form.
        return rootView;
    }
}
