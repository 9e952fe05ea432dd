package com.zoho.invoice.ui;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener that shows the content of the selected tab; reselect and unselect do nothing.
 */
public final class ExpenseDetailsTabListener implements TabLayout.d_2 {

    public final ExpenseDetailsFragment fragment;
    public final View view;

    public ExpenseDetailsTabListener(ExpenseDetailsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void a(TabLayout.g tab) {
        // tab.d is passed to showTab together with the fragment's root view.
        fragment.showTab(tab.d, view);
    }

    @Override
    public final void b(TabLayout.g tab) {}

    @Override
    public final void c(TabLayout.g tab) {}
}
