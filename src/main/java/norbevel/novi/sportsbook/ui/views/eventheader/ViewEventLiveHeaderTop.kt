/*
 * Binds the top row of a live event header and adjusts its notification icon. bind sets the league
 * title, falling back to a string resource, shows the notification container only when the model
 * reports a notification list, and wires both click handlers. setHasActiveNotifications is called
 * separately to swap the alert drawable and its size when the notification state changes.
 * hideRelatedMatchBottomSheet collapses a related-match sheet if one is attached under its tag.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewEventLiveHeaderTopBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setHeight
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWidth
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun ViewEventLiveHeaderTopBinding.bind(
    model: IEventHeaderModel,
    notificationPermissionConformer: PermissionsDelegateConformer?,
    @StringRes emptyTitle: Int,
    onClick: (Unit) -> Unit,
) {
    if (!model.league.isNullOrEmpty()) {
        txtLeagueTitle.text = model.league
    } else {
        // A null or empty league shows the emptyTitle string resource instead.
        txtLeagueTitle.text = txtLeagueTitle.context?.getString(emptyTitle)
    }

    // A null hasNotificationList counts as false, and INVISIBLE keeps the container's space so the
    // row layout does not shift.
    notificationsImageContainer.visibility =
        if (model.hasNotificationList == true) View.VISIBLE else View.INVISIBLE
    notificationsImageContainer.setSafeOnClickListener {
        // Does nothing when either the conformer or its clickHandler is null.
        notificationPermissionConformer?.clickHandler?.invoke()
    }
    txtLeagueTitle.setSafeOnClickListener {
        onClick.invoke(Unit)
    }

    // With a null URL no load is started, so the flag view keeps whatever it showed before.
    model.regionImageUrl?.let {
        leagueFlag.load(
            url = it,
            placeholder = R.drawable.ic_no_flag,
            error = R.drawable.ic_no_flag,
        )
    }
}

fun ViewEventLiveHeaderTopBinding.setHasActiveNotifications(hasActiveNotifications: Boolean) {
    notificationsImage.setImageDrawable(
        ContextCompat.getDrawable(
            /* context = */ notificationsImage.context,
            /* id = */ if (hasActiveNotifications) R.drawable.ic_alert_on_light
            else R.drawable.ic_alert_off_light_05_alpha
        )
    )

    // The active icon is 15 by 15 dp, and the inactive one is 12.5 dp wide by 14 dp high.
    notificationsImage.setHeight(notificationsImage.dpToPx(if (hasActiveNotifications) 15f else 14f))
    notificationsImage.setWidth(notificationsImage.dpToPx(if (hasActiveNotifications) 15f else 12.5f))
}

fun AppCompatActivity.hideRelatedMatchBottomSheet() {
    // If no fragment carries this tag, or it is not a RelatedMatchBottomSheet, the safe calls make
    // the whole function a no-op.
    val bottomSheetFragment =
        supportFragmentManager.findFragmentByTag("RelatedMatchBottomSheet.TAG") as? RelatedMatchBottomSheet
    val bottomSheetBehavior = bottomSheetFragment?.bottomSheetBehavior
    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
}
