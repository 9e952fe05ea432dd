/*
 * Tells the swipe-refresh layout whether the list can still scroll up, so a pull-to-refresh only
 * starts at the top of the list. It reads the fragment's binding on each call, so a missing
 * binding, list or header is handled every time rather than cached.
 */
package com.zoho.invoice.modules.common.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.invoice.ui.ZISwipeRefreshLayout;

import databinding.ListFragmentBinding;
import app.databinding.ListHeaderBinding;

public final class ListSwipeChildScrollCheck implements ZISwipeRefreshLayout.CanChildScrollUpCallback {
    public final ListFragment fragment;

    public ListSwipeChildScrollCheck(ListFragment fragment) {
        this.fragment = fragment;
    }

    // The list counts as scrolled up unless its first item is visible or the header is shown.
    @Override
    public final boolean canChildScrollUp() {
        RecyclerView rvList;
        ListHeaderBinding headerBinding;
        ListFragmentBinding listFragmentBinding = this.fragment.binding;
        // Stays null when the binding, the RecyclerView or a LinearLayoutManager is missing; then
        // the position check is skipped and the header alone decides.
        LinearLayoutManager layoutManager = null;
        if (!(listFragmentBinding == null || (rvList = listFragmentBinding.recyclerView) == null)) {
            RecyclerView.LayoutManager rvLayoutManager = rvList.getLayoutManager();
            if (rvLayoutManager instanceof LinearLayoutManager) {
                layoutManager = (LinearLayoutManager) rvLayoutManager;
            }
        }
        if (layoutManager != null) {
            // Position 0 counts even when that item is only partly visible; an empty list reports
            // RecyclerView.NO_POSITION (-1) and falls through to the header check.
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                return false;
            }
        }
        // Read again with the same null handling; a missing binding, header or root view returns
        // true, which blocks refresh. Example: first visible position 5 with the header gone gives
        // true, so no refresh.
        ListFragmentBinding headerParentBinding = this.fragment.binding;
        if (headerParentBinding == null || (headerBinding = headerParentBinding.header) == null) {
            return true;
        }
        View header = headerBinding.root;
        if (header == null) {
            return true;
        }
        // Refresh is allowed only while the header is visible.
        return header.getVisibility() != View.VISIBLE;
    }
}
