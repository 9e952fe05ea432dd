/*
 * Forwards tab selections on the expense details screen to the fragment. The fragment redraws the
 * itemization for the chosen tab position into the stored view. Unselect and reselect events are
 * ignored.
 */
package com.zoho.invoice.ui;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class ExpenseDetailsTabListener implements TabLayout.OnTabSelectedListener {

    public final ExpenseDetailsFragment fragment;
    /**
     * The view is captured at construction, so every selection draws into the same layout.
     */
    public final View view;

    public ExpenseDetailsTabListener(ExpenseDetailsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The tab's position picks the content drawn into the summary view.
        fragment.setupItemization(tab.getPosition(), view);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {}
}
