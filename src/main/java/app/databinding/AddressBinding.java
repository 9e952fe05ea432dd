/*
 * Base of the generated data binding for the invite-user screen. It holds the layout's views and
 * included bindings, and keeps the user and module values that the generated subclass's setters
 * store and its binding logic reads. Each getter returns the field as last stored, which is null
 * until set.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.invoice.model.email.User;
import com.zoho.invoice.views.CustomInfoNote;

/**
 * Data binding of invite_user_layout (the invite/edit user screen), bound to the user and the
 * module name.
 */
public abstract class AddressBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView clearSelectionText;
    @NonNull
    public final ApprovalActionsBinding einvoiceBanner;
    @NonNull
    public final CustomInfoNote infoNote;
    @NonNull
    public final InsetAwareScrollView contentLayout;
    @NonNull
    public final CardView cardView;
    /**
     * These included bindings may be null, so callers must check before using any of them.
     */
    @Nullable
    public final ProgressBarBinding progressBar;
    @Nullable
    public final ToolbarLabelBinding toolbarLayout;
    @Nullable
    public final InfoNoteBinding userDetails;

    @Bindable
    @Nullable
    protected User user;

    /** The module the screen's e-invoice details are shown for. */
    @Bindable
    @Nullable
    protected String module;

    protected AddressBinding(Object bindingComponent, View root, RobotoRegularTextView clearSelectionText,
            ApprovalActionsBinding einvoiceBanner, CustomInfoNote infoNote, InsetAwareScrollView contentLayout,
            CardView cardView, ProgressBarBinding progressBar, ToolbarLabelBinding toolbarLayout,
            InfoNoteBinding userDetails) {
        // The last argument tells ViewDataBinding how many observable fields this binding tracks,
        // here one.
        super(bindingComponent, root, 1);
        this.clearSelectionText = clearSelectionText;
        this.einvoiceBanner = einvoiceBanner;
        // Only einvoiceBanner is registered as a contained binding, so its pending bindings run
        // along with this binding's; the other included bindings are only stored.
        setContainedBinding(einvoiceBanner);
        this.infoNote = infoNote;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
        this.userDetails = userDetails;
    }

    /**
     * Implemented by the generated subclass, which is where user changes; getUser only reads the
     * field back.
     */
    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return user;
    }

    /**
     * Implemented by the subclass like setUser; getModule returns whatever it last stored.
     */
    public abstract void setModule(@Nullable String module);

    @Nullable
    public String getModule() {
        return module;
    }
}
