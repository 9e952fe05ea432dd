/*
 * Builds the home screen from a view binding that exists only between onCreateView and
 * onDestroyView. onViewCreated sets up the toolbar and the two tabs, listens for the announcements
 * list's result and the unread count, then restores the selected tab. showTab places one tagged
 * child fragment per position in the single container, replacing the other tab's screen.
 */
package com.zoho.invoice.modules.home.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.zoho.finance.gps.activity.HomeMenuItemClickListener
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.home.viewmodel.HomeViewModel
import com.zoho.invoice.modules.mainNavigation.MainNavigationActionListener
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import modules.dashboard.presentation.DashboardFragment
import quickcreate.QuickCreateFragment
import util.DashboardAccess

/**
 * The home module: two tabs, the dashboard (or the quick-create tiles for a user without
 * dashboard access) and the announcements, with the unread count as the tab's badge. The toolbar
 * opens the drawer, the tasks and the notifications.
 */
@AndroidEntryPoint
class HomeFragment : HomeFragmentBase() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it survives configuration
     * changes but is not shared with the activity.
     */
    lateinit var homeViewModel: HomeViewModel
    /**
     * Null outside the view's lifecycle; callbacks that may run after onDestroyView must check it.
     */
    var binding: HomeFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val homeBinding = HomeFragmentBinding.inflate(inflater, container)
        binding = homeBinding
        return homeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        // Exits if the binding is null, for example when the view has already been torn down.
        val homeBinding = binding ?: return

        homeBinding.toolbar.apply {
            title = getString(R.string.zb_nav_home)
            (activity as? MainNavigationActivity)?.let { host ->
                setNavigationIcon(R.drawable.ic_home_drawer_menu)
                setNavigationOnClickListener(MainNavigationActionListener(host, 0))
            }
            // Item ids 0 and 1 are those HomeMenuItemClickListener answers.
            menu.add(Menu.NONE, 0, 0, R.string.zb_home_menu_tasks)
            menu.add(Menu.NONE, 1, 1, R.string.zb_home_menu_notifications)
            setOnMenuItemClickListener(HomeMenuItemClickListener(this@HomeFragment))
        }

        homeBinding.tabLayout.apply {
            addTab(newTab().setText(R.string.zb_home_tab_dashboard))
            addTab(newTab().setText(R.string.zb_home_tab_announcements))
            // Only a real change of tab swaps the screen; reselecting a tab does nothing.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }

        // The announcements list reports here when it has nothing unread left to show.
        childFragmentManager.setFragmentResultListener("tabFragmentsResultListener", viewLifecycleOwner, AnnouncementReadListener(this))
        // Tied to viewLifecycleOwner, so the badge observer is removed together with the view.
        homeViewModel.announcementCountLiveData.observe(viewLifecycleOwner, AnnouncementBadgeUpdater(Ref.IntRef(), this))

        // Falls back to the first tab when there is no saved state.
        val selectedTab = savedInstanceState?.getInt("selected_home_tab") ?: 0
        // Selecting the first tab, which is already selected, fires only the reselect callback, so
        // the first launch relies on the explicit showTab below.
        homeBinding.tabLayout.getTabAt(selectedTab)?.select()
        // After recreation the fragment manager has restored the tab's screen, so a second copy is
        // not added.
        if (childFragmentManager.findFragmentById(R.id.home_tab_container) == null) {
            showTab(selectedTab)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.let { outState.putInt("selected_home_tab", it.tabLayout.selectedTabPosition) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun showTab(position: Int) {
        // One tag per position, for example "home_tab_1", marks the screen already shown.
        val tag = "home_tab_$position"
        // Skips the change once state is saved, because committing a transaction then throws
        // IllegalStateException.
        if (childFragmentManager.findFragmentByTag(tag) != null || childFragmentManager.isStateSaved) {
            return
        }
        val fragment: Fragment = when (position) {
            // Dashboard access is checked each time the tab is built.
            0 -> if (DashboardAccess.hasDashboardAccess(context)) DashboardFragment() else QuickCreateFragment()
            // The home screen handles back, so the list leaves it alone.
            else -> ListFragment().apply {
                arguments = bundleOf("entity" to "announcements", "skip_back_press_handling" to true)
            }
        }
        // replace removes the other tab's fragment, so switching back builds a fresh screen.
        childFragmentManager.beginTransaction().replace(R.id.home_tab_container, fragment, tag).commit()
    }
}
