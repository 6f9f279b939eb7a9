/*
 * Supplies a two-page tab pager. Page 0 is a new HomeFragment and page 1 a new DownloadsFragment,
 * titled from TAB_TITLES in the same order. Only the current page is resumed, and the empty
 * destroyItem leaves pages in place.
 */
package com.brameno.tiktokvideodownloaderapp.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brameno.tiktokvideodownloaderapp.R
import com.brameno.tiktokvideodownloaderapp.fragments.DownloadsFragment
import com.brameno.tiktokvideodownloaderapp.fragments.HomeFragment

/**
 * The FragmentManager must be non-null, or the `!!` throws while the adapter is being built.
 */
class FragmentsPagerAdapter(private val mContext: Context, fm: FragmentManager?) :
    FragmentStatePagerAdapter(
        fm!!, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> return HomeFragment() //first Fragment
            1 -> return DownloadsFragment() //second Fragment
        }
        // Any other position gets a blank Fragment, though getCount only asks for 0 and 1.
        return Fragment()
    }

    // pages are never destroyed
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    /**
     * Position indexes TAB_TITLES directly, so only 0 and 1 are valid here.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return mContext.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        return 2 //number of fragment
    }

    companion object {
        // tab titles, in page order
        private val TAB_TITLES = intArrayOf(R.string.tab_home, R.string.tab_downloads)
    }
}
