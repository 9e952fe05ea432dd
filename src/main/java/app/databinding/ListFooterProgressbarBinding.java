/*
 * Binds list_footer_progressbar through the data-binding base class while declaring no variables
 * and no observed fields. Every binding hook is therefore a no-op or returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.zsm.R;

/** The loading row a list shows in place of its last row while it has more pages (list_footer_progressbar). */
public final class ListFooterProgressbarBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar footerLoadingSpinner;

    /**
     * The zero passed to super declares no observable fields. setRootTag links the root to this
     * binding so the data-binding library can find it again from the view.
     */
    public ListFooterProgressbarBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // findViewById also checks the root itself and returns null when the id is absent,
        // whatever the annotation says.
        footerLoadingSpinner = root.findViewById(R.id.footer_loading_spinner);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With nothing to bind, no bindings are ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false rejects every variable id, so setting a variable on this binding has no
        // effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so a rebind does no work.
     */
    @Override
    protected void executeBindings() {
    }
}
