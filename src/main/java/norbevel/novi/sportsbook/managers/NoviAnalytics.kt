/*
 * Sends analytics events to Firebase Analytics. fireEvent works on a new IO coroutine, so it
 * returns before the event is logged. Each event carries a userId, a timestamp when formatting
 * succeeds and any extra string parameters. chatbotFireEvent builds one map describing the chatbot
 * department data and the user's VIP state. It then sends at most one event through fireEvent.
 */
package norbevel.novi.sportsbook.managers

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toStringFormat
import norbevel.novi.sportsbook.utils.webclients.ChatData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.SportBookStorage

class NoviAnalytics(private val app: VelbetecApplication) {

    /**
     * Assigned inside each fireEvent coroutine just before use; no other member reads it.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics


    fun fireEvent(
        event: EVENTS?,
        userId: String? = null,
        extraParameters: Map<String, String>? = null
    ) {

        CoroutineScope(Dispatchers.IO).launch {

            firebaseAnalytics = FirebaseAnalytics.getInstance(app.applicationContext)

            val eventEnum = event?.value ?: ""
            // With no session, toString on the null profileId gives the text "null", so userId is
            // always set.
            val user = userId ?: NoviAccountStorage.shared.userSession?.profileId.toString()
            val parameters = ParametersBuilder()

            parameters.param("userId", user)

            val date = Date(Calendar.getInstance().timeInMillis)
            date.toStringFormat(DateFormatType.longDateAndShortTime)?.let {
                parameters.param("timeStamp", it)
            }

            // Added after userId and timeStamp, so an extra key of either name replaces the
            // earlier value in the bundle.
            extraParameters?.forEach { it ->
                parameters.param(it.key, it.value)
            }

            firebaseAnalytics.logEvent(
                eventEnum, parameters.bundle
            )
        }
    }

    fun chatbotFireEvent(
        event: EVENTS? = null, helviaResponse: ChatData? = null,
        knownDepartment: String? = null, openFromChatBot: Boolean = false,
        hasChatbotNotnullResponse: Boolean = false
    ) {

        // True whenever the VIP sysname is anything but "none", including when there is no session
        // or VIP type, since null != "none".
        val vipFromDataBaseResponeAfterChecking =   NoviAccountStorage.shared.userSession?.vipType?.sysname?.lowercase(Locale.ROOT) != "none"
        // Null when department data is absent; toString then puts "null" into the map.
        val fireBaseDepartmentsResponese =   SportBookStorage.chatDepartments?.departments?.isNotEmpty()
        val map = mapOf("Release" to
                (helviaResponse?.params?.department ?: "Helvia's response department is null"),
            "VipUser" to vipFromDataBaseResponeAfterChecking.toString(),
            "HelviaDepartment" to (helviaResponse?.params?.department ?: "Helvia's response department is null"),
            "KnownDepartmentAfterMatching" to (knownDepartment ?: "Department from Helvia not Matching with firebase known departments"),
            "fireBaseDepartmentsResponse" to fireBaseDepartmentsResponese.toString()
        )

        // An explicit event is sent as is with the map; the chatbot checks below run only when no
        // event is given.
        if(event != null) {
            fireEvent(event, extraParameters = map)
        }else if(openFromChatBot || vipFromDataBaseResponeAfterChecking) {
            // With no response, hasChatbotNotnullResponse picks between the two empty-data events.
            if(helviaResponse == null) {
                if(hasChatbotNotnullResponse) {
                    fireEvent(
                        EVENTS.CHATBOT_HELVIA_EMPTY_DATA_WRONG_PARCE_BY_ANDROID_SIDE,
                        extraParameters = map
                    )
                }else{
                    fireEvent(
                        EVENTS.CHATBOT_HELVIA_EMPTY_DATA,
                        extraParameters = map
                    )

                }
            }else if(helviaResponse.params?.department == null) {
                fireEvent(
                    EVENTS.CHATBOT_HELVIA_DEPARTMENT_MISSING,
                    extraParameters = map
                )
            }else if(knownDepartment == null) {
                // When the response has a department and knownDepartment is set, no event is sent
                // at all.
                fireEvent(EVENTS.CHATBOT_WRONG_MATCHING_DEPARTMENT, extraParameters = map)
            }
        }else{
            fireEvent(EVENTS.CHATBOT_NO_VIP_USER_ACCESS_ZENDESK_LIVE_CHAT_DIRECTLY, extraParameters = map)
        }
    }
}
