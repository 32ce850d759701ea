/*
 * Describes a POST to challenge/submitprediction whose JSON body carries the two ids given at
 * construction. Method and body are computed in getters, and their setters discard assignments.
 */
package novi.norbevel.library.sportsbook.request.novileague_euro

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class MultipleSubmitPredictionRequest(private val predictionId:Int?, private val challengeId:Int?): NoviRequest() {
    override var path: String = "challenge/submitprediction"
    override var method: Method
        get() = Method.POST
        set(value) {}
    /**
     * Rebuilt on every read. With ids 3 and 9 it yields {"predictionId":3,"challengeId":9}, and
     * Gson writes a null id as JSON null.
     */
    override var body: String?
        get() {
            return JsonObject().apply {
                addProperty("predictionId",predictionId)
                addProperty("challengeId",challengeId)
            }.toString()
        }
        set(value) {}
}
