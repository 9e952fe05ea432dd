/*
 * Keeps references to a FrameLayout and its child views so callers reach them without
 * findViewById; the constructor just stores what it is given, and getRoot returns the frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * A viewbinding for a frame layout with three icons and a label.
 */
public final class IconTextBinding implements ViewBinding {
    @NonNull public final FrameLayout root;
    @NonNull
    public final AppCompatImageView leadingIcon;
    @NonNull
    public final RobotoRegularTextView label;
    @NonNull
    public final AppCompatImageView trailingIcon;
    @NonNull
    public final AppCompatImageView actionIcon;

    public IconTextBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView leadingIcon, @NonNull RobotoRegularTextView label, @NonNull AppCompatImageView trailingIcon, @NonNull AppCompatImageView actionIcon) {
        this.root = root;
        this.leadingIcon = leadingIcon;
        this.label = label;
        this.trailingIcon = trailingIcon;
        this.actionIcon = actionIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
