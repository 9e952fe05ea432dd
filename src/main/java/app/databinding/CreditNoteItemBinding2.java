/*
 * Declares the views and the bindable CreditNoteList for a credit-note row, and leaves setVariable
 * and executeBindings to subclasses. The constructor only stores the six text views and passes the
 * root and the binding component up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.list.transaction.CreditNoteList;

public abstract class CreditNoteItemBinding2 extends ViewDataBinding {

    // 公共只读字段（View 引用）
    @NonNull
    public final RobotoMediumTextView titleText;

    @NonNull
    public final RobotoMediumTextView amountText;

    @NonNull
    public final RobotoRegularTextView dateText;

    @NonNull
    public final RobotoRegularTextView statusText;

    @NonNull
    public final RobotoRegularTextView balanceText;

    @NonNull
    public final RobotoSlabRegularTextView referenceText;

    /**
     * Subclasses set this record; this class never reads it.
     */
    @Bindable
    public CreditNoteList creditNote;

    /**
     * The views arrive in the order title, amount, date, status, balance, reference. amount and
     * title share one type, and date, status and balance share another, so a swapped argument
     * still compiles.
     */
    public CreditNoteItemBinding2(
            @Nullable View root,
            @Nullable DataBindingComponent bindingComponent,
            @NonNull RobotoMediumTextView titleText,
            @NonNull RobotoMediumTextView amountText,
            @NonNull RobotoRegularTextView dateText,
            @NonNull RobotoRegularTextView statusText,
            @NonNull RobotoRegularTextView balanceText, RobotoSlabRegularTextView referenceText) {
        // The third argument, 0, is the count of observable fields this binding tracks, so
        // field-change callbacks have nothing to register.
        super((Object) bindingComponent, root, 0);
        this.titleText = titleText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.referenceText = referenceText;
    }
}
