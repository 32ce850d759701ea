package norbevel.novi.sportsbook.ui.views.eventheader

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.dialogs.StatisticsSheet
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

/**
 * Sets up the analytics icon in the pre-live header top, looked up by id under this view.
 */
fun View.bindEventPreLiveHeaderTop(
    fragmentManager: FragmentManager,
    statisticsURL: String?,
    isSpecialMatch: Boolean?
) {
    findViewById<ImageView>(R.id.preliveHeaderAnalyticsImg).apply {
        // Keeps its space in the layout when there are no statistics
        visibility = if (statisticsURL.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        // SRC_ATOP tints the icon: white for special matches, dark grey otherwise, including when
        // isSpecialMatch is null.
        setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(
                    context, if (isSpecialMatch == true)
                        R.color.white
                    else
                        R.color.colorPrimaryGreyDark
                ), BlendModeCompat.SRC_ATOP
            )
        )
        setSafeOnClickListener {
            // A null URL is passed on as an empty string.
            StatisticsSheet.showDialog(fragmentManager, statisticsURL ?: "")
        }
    }
}
