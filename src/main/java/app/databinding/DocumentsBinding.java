/*
 * Abstract data-binding class for a documents row: an icon, two linear layouts and four text
 * views. It also holds the Documents model as a bindable property. A subclass supplies the views
 * through the constructor and binds mDocuments into them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.settings.misc.Documents;

public abstract class DocumentsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout row1;
    @NonNull
    public final RobotoRegularTextView text3;
    @NonNull
    public final RobotoMediumTextView text2;
    @NonNull
    public final RobotoMediumTextView text1;
    @NonNull
    public final LinearLayout row2;
    @NonNull
    public final RobotoRegularTextView text4;

    /**
     * Bindable property holding the Documents model; it stays null until it is set.
     */
    @Bindable
    public Documents mDocuments;
    /**
     * The text views arrive as text1 to text4, interleaved with their row layouts, which differs
     * from the field order above.
     */
    public DocumentsBinding(DataBindingComponent component, View view, AppCompatImageView icon, LinearLayout row1, RobotoMediumTextView text1, LinearLayout row2, RobotoMediumTextView text2, RobotoRegularTextView text3, RobotoRegularTextView text4) {
        // Passing 0 as the local field count means this binding watches no observable fields.
        super((Object) component, view, 0);
        this.icon = icon;
        this.row1 = row1;
        this.text1 = text1;
        this.row2 = row2;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }
}
