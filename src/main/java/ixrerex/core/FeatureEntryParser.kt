/*
 * Adds one feature from its JSON entry to the model's feature map as an encrypted entry keyed by
 * name and sharing the model's cache.
 */
package ixrerex.core

import com.ixrerex.core.cdn.CDNEncryptedEntry
import com.ixrerex.core.cdn.CDNFeatureModel

import org.json.JSONObject

internal class FeatureEntryParser(private val model: CDNFeatureModel) : (JSONObject) -> Unit {

    override fun invoke(featureJson: JSONObject) {
        val name = featureJson.getString("name")
        // A repeated name replaces the earlier entry.
        model.featureMap[name] = CDNEncryptedEntry(
                name,
                featureJson.getString("file"),
                featureJson.getString("key"),
                featureJson.getString("iv"),
                model.cache
        )
    }

}
