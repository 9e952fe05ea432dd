/*
 * Finds the home layout's toolbar and tabs from the inflated root.
 */
package com.zoho.invoice.modules.home.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.zoho.zsm.R

/**
 * Views of R.layout.home_fragment: the toolbar, the tabs and the container of the tab's screen.
 */
class HomeFragmentBinding(val root: View) {
    /**
     * The !! throws if the layout lacks this id.
     */
    val toolbar: Toolbar = root.findViewById<Toolbar>(R.id.home_toolbar)!!
    val tabLayout: TabLayout = root.findViewById<TabLayout>(R.id.home_tab_layout)!!

    companion object {
        /**
         * Not attached to the container; the fragment manager attaches the root itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): HomeFragmentBinding =
            HomeFragmentBinding(inflater.inflate(R.layout.home_fragment, container, false))
    }
}
