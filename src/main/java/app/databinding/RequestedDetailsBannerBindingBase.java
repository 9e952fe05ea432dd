/*
 * Abstract base that keeps references to a banner's icon, its label and three inner layouts, on
 * top of ViewDataBinding. It declares no bindable variable or setter, so any data logic comes from
 * a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public abstract class RequestedDetailsBannerBindingBase extends ViewDataBinding{
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final RobotoRegularTextView labelText;

    public RequestedDetailsBannerBindingBase(DataBindingComponent itemBinding, View itemView,
                                  final AppCompatImageView icon,
                                  final LinearLayout firstLayout,
                                  final LinearLayout secondLayout,
                                  final  LinearLayout thirdLayout,
                                  final RobotoRegularTextView labelText) {
        // The zero is ViewDataBinding's count of observed local fields. The cast to Object makes
        // the call match the super constructor form that takes a plain Object component.
        super((Object) itemBinding, itemView, 0);
        this.icon = icon;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.labelText = labelText;
    }
}
