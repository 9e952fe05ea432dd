/*
 * Pager adapter that serves fragments and titles from two parallel public lists. Callers must keep
 * both lists the same length and in matching order.
 */
package com.zoho.finance.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentTitlePagerAdapter(fm: FragmentManager): FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  val fragments = ArrayList<Fragment>()
  val titles = ArrayList<String>()

  override fun getCount(): Int = fragments.size
  override fun getItem(position: Int): Fragment = fragments[position]
  override fun getPageTitle(position: Int) = titles[position]
}
