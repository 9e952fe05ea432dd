package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareRecyclerView;

/**
 * The contact's comment history sheet: a header (title and close) over the list. Built by the sheet
 * itself from contact_history_bottomsheet_layout.
 */
public final class ContactHistoryBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SheetHeaderBinding header;

    @NonNull
    public final InsetAwareRecyclerView recyclerView;

    public ContactHistoryBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull SheetHeaderBinding header,
                                            @NonNull InsetAwareRecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
