/*
 * A pager adapter that serves fragments and tab titles from two parallel lists, which addFragment
 * fills together.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentTabAdapter(
    manager: FragmentManager,
) : FragmentStatePagerAdapter(manager) {

    /**
     * Both lists are public and mutable, and index i of fragments must match index i of titles.
     */
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount() = fragments.size
    override fun getItem(position: Int) = fragments[position]
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
