/*
 * Base for a list row binding with a check box and two text views, tied to a ReceiveBaseList value
 * held in a bindable field. A concrete subclass supplies setReceiveBaseList; this class only
 * stores the three views handed in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.ReceiveBaseList;

public abstract class ReceiveBaseListBinding extends ViewDataBinding {
    /**
     * Passed as the third argument to ViewDataBinding, which treats it as the count of observed
     * local fields. Zero means none are observed.
     */
    public final static int defaultFlags = 0;
    @NonNull
    public final RobotoRegularCheckBox checkBox;
    @NonNull
    public final RobotoRegularTextView regularText;
    @NonNull
    public final RobotoMediumTextView mediumText;
    @Bindable
    public ReceiveBaseList receiveBaseList;

    public ReceiveBaseListBinding(DataBindingComponent itemBinding, View itemView,
                                  final RobotoRegularCheckBox checkBox,
                                  final RobotoRegularTextView regularText,
                                  final RobotoMediumTextView mediumText) {
        super((Object) itemBinding, itemView, defaultFlags);
        this.checkBox = checkBox;
        this.regularText = regularText;
        this.mediumText = mediumText;
    }

    /**
     * Accepts null. What a subclass does with the value, and how it refreshes the views, is left
     * to that subclass.
     */
    public abstract void setReceiveBaseList(@Nullable ReceiveBaseList receiveBaseList);
}
