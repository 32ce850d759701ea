/*
 * Turns optional coupon extra info into visibility constants for a team caption, a plain counter
 * and an enhanced counter. Implementers supply the info, the colours and the caption flag.
 */
package norbevel.novi.sportsbook.ui.views

import android.view.View
import androidx.annotation.ColorInt
import norbevel.novi.sportsbook.models.coupon.CouponExtraInfoBetView

interface OddViewModelExtra {
    val betItemExtraInfo: CouponExtraInfoBetView?

    val backgroundColor: Int
        @ColorInt get

    val captionColor: Int
        @ColorInt get

    val oddColor: Int
        @ColorInt get

    val hideCaption: Boolean
        get

    val teamVisibility: Int
        get() {
            return if (!betItemExtraInfo?.teamCaption.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    /**
     * The plain counter views show only when isEnhancedCounter is not true, which includes null
     * info or a null flag. The enhanced value needs the flag to be true, so at most one counter
     * style is visible for the same value.
     */
    val counterValueVisibility: Int
        get() {
            return if (!betItemExtraInfo?.counterValue.isNullOrEmpty() && betItemExtraInfo?.isEnhancedCounter != true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    val counterVisibility: Int
        get() {
            return if (!betItemExtraInfo?.counterCaption.isNullOrEmpty() && betItemExtraInfo?.isEnhancedCounter != true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    val enhancedCounterValueVisibility: Int
        get() {
            return if (!betItemExtraInfo?.counterValue.isNullOrEmpty() && betItemExtraInfo?.isEnhancedCounter == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

}
