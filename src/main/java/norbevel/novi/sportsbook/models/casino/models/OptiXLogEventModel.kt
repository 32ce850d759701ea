/*
 * A parcelable event with a name and parameters, which reportEvent sends to Optimove with the
 * current time added to the parameters.
 */
package norbevel.novi.sportsbook.models.casino.models

import android.os.Parcelable
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toStringFormat
import com.optimove.android.Optimove
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptiXLogEventModel(
    val eventName: String? = null,
    val params: Map<String, String?>? = null
) : Parcelable {

    /**
     * Report the event to Optimove
     **/
    fun reportEvent() {
        val nowUTCString = Date().toStringFormat(
            type = DateFormatType.inboxMessageDate
        )
        var updatedParams = params
        // Only a non-null map gets launch_timestamp. Map plus a pair builds a new map, so params
        // is left unchanged and any existing launch_timestamp value is replaced. A null params
        // stays null.
        updatedParams?.let {
            updatedParams = it + (
                "launch_timestamp" to nowUTCString
            )
        }
        Optimove.getInstance().reportEvent(eventName, updatedParams)
    }
}
