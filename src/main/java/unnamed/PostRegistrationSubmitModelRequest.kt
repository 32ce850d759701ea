/*
 * Describes a POST request that submits post-registration choices as JSON. The body getter reads
 * the nullable data on every access and builds a root object holding four limit groups (each with
 * daily, weekly and monthly values), the bonus scheme name, optional team and document entries,
 * and three newsletter flags. A private helper builds each limit group. The setters for method and
 * body discard what is assigned.
 */
package unnamed

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.registration.RegisterStepFiveRequestData

class PostRegistrationSubmitModelRequest(
    private val data: RegisterStepFiveRequestData?
) : NoviRequest() {
    override var path: String = "useraccount/post-registration/submit-bonus-model"

    // Always POST; assigned values are ignored
    override var method: Method
        get() = Method.POST
        set(value) {}

    // Built from the current data on every read; assigned values are ignored
    override var body: String?
        get() = JsonObject().also { root ->
            val limits = JsonObject().apply {
                // If data or any link in the chain is null, the value is null and Gson's
                // addProperty writes JSON null, so all three keys stay present.
                add("depositLimits", extractSingleChangeLimits(data?.limits?.daily?.depositLimits, data?.limits?.weeklyLimit?.depositLimits, data?.limits?.monthlyLimit?.depositLimits))
                add("timeLimits", extractSingleChangeLimits(data?.limits?.daily?.timeLimits, data?.limits?.weeklyLimit?.timeLimits, data?.limits?.monthlyLimit?.timeLimits))
                add("lossLimits", extractSingleChangeLimits(data?.limits?.daily?.lossLimits, data?.limits?.weeklyLimit?.lossLimits, data?.limits?.monthlyLimit?.lossLimits))
                add("turnoverLimits", extractSingleChangeLimits(data?.limits?.daily?.turnOver, data?.limits?.weeklyLimit?.turnOver, data?.limits?.monthlyLimit?.turnOver))
            }
            root.add("limits", limits)
            // Written even when null, unlike favoriteTeamId, which is omitted entirely when
            // missing.
            root.addProperty("welcomeBonusSchemeSysname", data?.welcomeBonusSysname)
            data?.favoriteTeamId?.let {
                root.addProperty("favoriteTeamId", it)
            }
            // The document is sent only when its id is set; the number may still go as null.
            data?.document?.let { document ->
                if (document.documentId != null) {
                    JsonObject().apply {
                        addProperty("id", document.documentId)
                        addProperty("value", document.documentNumber)
                    }.let { documentObject ->
                        root.add("document", documentObject)
                    }
                }
            }
            // Always included; each flag becomes JSON null when data or that flag is null.
            JsonObject().apply {
                addProperty("receiveNews", data?.receiveNews)
                addProperty("receiveSms", data?.receiveSms)
                addProperty("receivePhone", data?.receivePhone)
            }.let { preferences ->
                root.add("newsletterPreferences", preferences)
            }
        }.toString()
        set(value) {}

    private fun extractSingleChangeLimits(daily: Double?, weekly: Double?, monthly: Double?): JsonObject {
        return JsonObject().apply {
            addProperty("dailyLimit", daily)
            addProperty("weeklyLimit", weekly)
            addProperty("monthlyLimit", monthly)
        }
    }
}
