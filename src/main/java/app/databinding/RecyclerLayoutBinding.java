/*
 * Holds a view binding whose LinearLayout root contains one RecyclerView. It is built only through
 * the constructor shown, and getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView2;

    /**
     * Both references are stored as given, and nothing is looked up here. The caller must pass the
     * RecyclerView that belongs to this root.
     */
    public RecyclerLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView2) {
        this.rootView = rootView;
        this.recyclerView2 = recyclerView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
