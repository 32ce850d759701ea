/*
 * Parses the credentials array of the settings into CredentialDataModel objects and keeps them in
 * array order. find looks a model up by id, and getCredentials maps each model to an
 * IxrerexCredentialInfo carrying just its id and category.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.credentials.RequiredPart
import com.ixrerex.core.model.StaticModel
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.credentials.IxrerexCredentialInfo
import ixrerex.core.DocumentCredentialModel
import ixrerex.core.RequiredPartParser
import ixrerex.core.mapNonNull
import org.json.JSONArray
import org.json.JSONObject

/** The credentials of the workflow, in the order the settings listed them. */
@PersistWith("CredentialsModel")
class CredentialsModel(val models: List<CredentialDataModel> = emptyList()) : StaticModel {

    fun getCredentials(): List<IxrerexCredentialInfo> = models.map { IxrerexCredentialInfo(it.credentialId, it.category) }

    /**
     * Linear search: if two credentials share an id, the first in list order wins; null means no
     * match.
     */
    fun find(credentialId: String): CredentialDataModel? = models.firstOrNull { it.credentialId == credentialId }

    companion object {
        fun fromJson(array: JSONArray): CredentialsModel = CredentialsModel(array.mapNonNull(::parseCredential))

        /**
         * Throws JSONException when id or category is missing. Throws IllegalArgumentException
         * when the category is not exactly an enum constant name, e.g. "document" in lower case.
         */
        private fun parseCredential(json: JSONObject): CredentialDataModel {
            val id = json.getString("id")
            val category = IxrerexCredentialCategory.valueOf(json.getString("category"))
            val capabilities = json.optJSONArray("capabilities")?.mapNonNull { value: String -> value } ?: arrayListOf()
            val requiredParts = json.optJSONArray("requiredParts")?.mapNonNull(RequiredPartParser) ?: arrayListOf()
            return when (category) {
                // Only DOCUMENT credentials keep parts and codes, which stay null when their
                // arrays are absent; capabilities and requiredParts default to empty lists.
                IxrerexCredentialCategory.DOCUMENT -> DocumentCredentialModel(
                    id,
                    capabilities,
                    json.optJSONArray("parts")?.mapNonNull { value: String -> value },
                    json.optJSONArray("codes")?.mapNonNull { value: String -> value },
                    requiredParts
                )
                else -> CredentialDataModel(id, category, capabilities, requiredParts)
            }
        }
    }
}
