/*
 * Holds the hot-right-now items and derives every display value from one flag: inside the live
 * fragment it picks the top-match icon and title, white text, hidden sports icons and a
 * transparent background, otherwise the live icon, hot-right-now title, top text colour, visible
 * icons and a white background.
 */
package norbevel.novi.sportsbook.models.live_page

import android.view.View
import norbevel.novi.sportsbook.R

data class LiveHotRightNowWrapper(
        @JvmField val hotRightNow: List<Any?>,
        val isInLiveFragment: Boolean,
        val iconsList: List<LiveHotRightNowIconsModel>? = null) {
    /**
     * Each value is worked out once on first read; isInLiveFragment is a val, so the cached value
     * stays correct.
     */
    val icon: Int by lazy {
        if (isInLiveFragment) {
            R.drawable.ic_top_match
        } else {
            R.drawable.ic_live
        }
    }

    val titleText: Int by lazy {
        if (isInLiveFragment) {
            R.string.top_match
        } else {
            R.string.hotRightNowTitle
        }
    }

    val titleTextColor: Int by lazy {
        if (isInLiveFragment) {
            R.color.white
        } else {
            R.color.topTextColor
        }
    }

    /**
     * Holds a View visibility constant, not a resource id.
     */
    val sowSportsIcons: Int by lazy {
        if (isInLiveFragment) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    val backgroundColor: Int by lazy {
        if (isInLiveFragment) {
            R.color.transparent
        } else {
            R.color.colorWhite
        }
    }
}
