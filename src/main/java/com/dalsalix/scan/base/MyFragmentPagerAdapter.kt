/*
 * Backs the pager with two parallel lists, and the page count comes from fragments alone. titles
 * must be at least as long, or getPageTitle throws IndexOutOfBoundsException for the missing
 * index.
 */
package com.dalsalix.scan.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages the given fragments with the title of the same index. The lists are kept, not copied, so
 * a change to them shows after notifyDataSetChanged.
 */
class MyFragmentPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
