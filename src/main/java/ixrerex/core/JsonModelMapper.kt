/*
 * Function object that turns a JSON object into a model factory through JsonModel.fromJson.
 */
package ixrerex.core

import org.json.JSONObject

internal object JsonModelMapper : (JSONObject) -> ModelFactory {

    override fun invoke(modelJson: JSONObject): ModelFactory = JsonModel.fromJson(modelJson)

}
