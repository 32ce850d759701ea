/*
 * Fills the reject fragment's tips container for whichever pager page becomes selected, and the
 * fragment supplies the content for that position.
 */
package ixrerex.dui

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import com.ixrerex.defaultui.R
import com.ixrerex.defaultui.view.RejectFragment

internal class TipsPageChangeCallback(private val fragment: RejectFragment) :
    ViewPager2.OnPageChangeCallback() {
    private fun populateTips(view: View, fragment: RejectFragment, position: Int) {
        val tipsContainer = view.findViewById<LinearLayoutCompat>(R.id.reject_tips_item_container)
        val inflater = LayoutInflater.from(view.context)
        fragment.populateTipsContainer(tipsContainer, inflater, position)
    }

    override fun onPageSelected(position: Int) {
        // Returns without doing anything when the fragment has no view.
        val view = fragment.view ?: return
        // Posting puts the fill on the view's message queue, so it runs after this callback
        // returns, with the selected position captured now.
        view.post { populateTips(view, fragment, position) }
    }
}
