package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a LinearLayout that hosts a ComposeView below an included filter header.
 */
public final class ComposeHostBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ComposeView composeView;

    /**
     * Binding for the included header layout. Its child views are accessed through it.
     */
    @NonNull
    public final FilterHeaderBinding includedBinding;

    public ComposeHostBinding(@NonNull LinearLayout rootLayout, @NonNull ComposeView composeView,
            @NonNull FilterHeaderBinding includedBinding) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.includedBinding = includedBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}
