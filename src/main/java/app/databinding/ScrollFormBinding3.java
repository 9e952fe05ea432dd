/*
 * Holds the views of a scrolling form with three edit fields, exposing the scroll view as the
 * root, the three edits and the labels beside the first two.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class ScrollFormBinding3 implements ViewBinding {

    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final RobotoRegularEditText firstEdit;

    @NonNull
    public final RobotoRegularTextView firstLabel;

    @NonNull
    public final RobotoRegularEditText secondEdit;

    @NonNull
    public final RobotoRegularTextView secondLabel;

    @NonNull
    public final RobotoRegularEditText thirdEdit;

    /**
     * The title texts and the third layout are taken in parameter order with the rest but get no
     * field, so callers reach only the six stored views.
     */
    public ScrollFormBinding3(@NonNull ScrollView rootScroll, @NonNull RobotoRegularTextView firstTitleText, @NonNull RobotoRegularEditText firstEdit, @NonNull RobotoRegularTextView firstLabel, @NonNull RobotoRegularTextView secondTitleText, @NonNull RobotoRegularEditText secondEdit, @NonNull RobotoRegularTextView secondLabel, @NonNull RobotoRegularTextView thirdTitleText, @NonNull RobotoRegularEditText thirdEdit, @NonNull LinearLayout thirdLayout) {
        this.rootScroll = rootScroll;
        this.firstEdit = firstEdit;
        this.firstLabel = firstLabel;
        this.secondEdit = secondEdit;
        this.secondLabel = secondLabel;
        this.thirdEdit = thirdEdit;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootScroll;
    }

}
