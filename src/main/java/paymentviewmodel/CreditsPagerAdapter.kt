package paymentviewmodel

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Pages of a tabbed screen, each named by a tag (as "current_branch", "other_branches"). The host
 * builds each page in [OptionsListener.createFragment]; the page gets the arguments given with its tag.
 */
class CreditsPagerAdapter(private val host: Fragment) : FragmentStateAdapter(host) {

    interface OptionsListener {
        /** The page of [tag]. */
        fun createFragment(tag: String): Fragment? = createTabFragment(tag)

        /** The page of [tag], for hosts that name it so. */
        fun createTabFragment(tag: String): Fragment? = null

        /** The tabs are in place (after the first setup). */
        fun onTabsLaidOut() {}

        /** The shown page changed to [position]. */
        fun onTabPositionChanged(position: Int) {}
    }

    /** Builds the pages; the host fragment, when it is one. */
    var optionsListener: OptionsListener? = host as? OptionsListener

    /** The custom module record screen's name for [optionsListener]. */
    var listener: OptionsListener?
        get() = optionsListener
        set(value) {
            optionsListener = value
        }

    /** The tags of the pages, in tab order. */
    val fragmentTags = ArrayList<String>()
    private val titles = ArrayList<String>()
    private val arguments = ArrayList<Bundle?>()
    private var mediator: TabLayoutMediator? = null

    /** Shows the pages ([tag], [title], arguments) in [viewPager2], with their titles in [tabLayout]. */
    fun setupPager(
        listFragment: List<Triple<String, String, Bundle?>>,
        tabLayout: TabLayout?,
        viewPager2: ViewPager2?,
        pageChangeCallback: ViewPager2.OnPageChangeCallback?,
    ) {
        fragmentTags.clear()
        titles.clear()
        arguments.clear()
        listFragment.forEach { (tag, title, bundle) ->
            fragmentTags.add(tag)
            titles.add(title)
            arguments.add(bundle)
        }
        viewPager2 ?: return
        viewPager2.adapter = this
        notifyDataSetChanged()
        pageChangeCallback?.let {
            viewPager2.unregisterOnPageChangeCallback(it)
            viewPager2.registerOnPageChangeCallback(it)
        }
        viewPager2.unregisterOnPageChangeCallback(positionCallback)
        viewPager2.registerOnPageChangeCallback(positionCallback)
        // Only the first setup lays the tabs out; later setups (each reload of the record) only refill them.
        val firstLayout = mediator == null
        mediator?.detach()
        mediator = tabLayout?.let { tabs ->
            TabLayoutMediator(tabs, viewPager2) { tab, position -> tab.text = titles[position] }.also { it.attach() }
        }
        if (firstLayout) optionsListener?.onTabsLaidOut()
    }

    private val positionCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            optionsListener?.onTabPositionChanged(position)
        }
    }

    // The payments screen calls the same steps under these names; its fragment is the listener.
    fun setupTabs(
        listFragment: List<Triple<String, String, Bundle?>>,
        tabLayout: TabLayout?,
        viewPager2: ViewPager2?,
        pageChangeCallback: ViewPager2.OnPageChangeCallback?,
    ) {
        setupPager(listFragment, tabLayout, viewPager2, pageChangeCallback)
    }

    val tags: List<String> get() = fragmentTags

    val pages: List<String> get() = fragmentTags

    // The custom module record screen calls setupPager under this name.
    fun setupPages(
        listFragment: List<Triple<String, String, Bundle?>>,
        tabLayout: TabLayout?,
        viewPager2: ViewPager2?,
        pageChangeCallback: ViewPager2.OnPageChangeCallback?,
    ) {
        setupPager(listFragment, tabLayout, viewPager2, pageChangeCallback)
    }

    /** Shows the options menu of the page at [currentItem] only, and only while [visible]. */
    fun updateOptions(visible: Boolean, currentItem: Int?) {
        fragmentTags.forEachIndexed { index, tag ->
            findFragment(tag)?.setMenuVisibility(visible && index == currentItem)
        }
    }

    fun getFragment(tag: String): Fragment? = findFragment(tag)

    /** The page of [tag] once the pager has built it. */
    fun findFragment(tag: String): Fragment? {
        val position = fragmentTags.indexOf(tag)
        if (position < 0) return null
        return host.childFragmentManager.findFragmentByTag("f" + getItemId(position))
    }

    override fun getItemCount() = fragmentTags.size

    override fun getItemId(position: Int) = fragmentTags[position].hashCode().toLong()

    override fun containsItem(itemId: Long) = fragmentTags.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val fragment = optionsListener?.createFragment(fragmentTags[position]) ?: Fragment()
        arguments[position]?.let { args -> fragment.arguments = Bundle(fragment.arguments ?: Bundle()).apply { putAll(args) } }
        return fragment
    }
}
