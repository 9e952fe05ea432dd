/*
 * Holds the views of a container layout: a LinearLayout root, a ComposeView and the binding of an
 * included layout. Nothing here looks views up; the caller must supply all three already found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ComposeContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final IncludedBinding contentBinding;

    /**
     * Stores the references only; the included binding must already be bound by the caller.
     */
    public ComposeContainerBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
                                    @NonNull IncludedBinding contentBinding) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.contentBinding = contentBinding;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
