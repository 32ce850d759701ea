/*
 * Parses one country entry of a settings payload into physical and digital document type lists and
 * registers them with the DefaultCountryDocumentProvider. A country is skipped when its name
 * matches its alpha-2 code case-insensitively, or when both lists are empty. Lists are sorted
 * before registration.
 */
package ixrerex.core

import com.ixrerex.core.data.country.Country
import com.ixrerex.core.data.document.DefaultCountryDocumentProvider
import com.ixrerex.core.data.document.PhysicalDocumentType
import com.ixrerex.sdk.util.IsoCountryConverter
import org.json.JSONObject

class CountryDocumentsParser(
    private val preferLocal: Boolean,
    private val documentProvider: DefaultCountryDocumentProvider
) : (JSONObject) -> Unit {
    override fun invoke(jsonCountry: JSONObject) {
        // Create country instance
        val code = jsonCountry.getString("country")
        val country = Country(code, preferLocal)

        // Skip countries whose name equals their alpha-2 code
        if (country.name.equals(IsoCountryConverter.convertToAlpha2(code), true)) {
            return
        }

        // Parse physical document types
        val physicalDocTypes = mutableListOf<PhysicalDocumentType>()
        // idTypes may be an array or a single object; if it is missing or neither, getJSONObject
        // throws JSONException out of invoke.
        jsonCountry.optJSONArray("idTypes")?.let { array ->
            physicalDocTypes += array.mapNonNull(PhysicalDocumentFactory)
        } ?: jsonCountry.getJSONObject("idTypes").also { json ->
            physicalDocTypes += PhysicalDocumentType(json)
        }

        // Parse digital document types
        val digitalDocTypes = jsonCountry.optJSONArray("digitalIdentityTypes")?.let { array ->
            array.mapNonNull(DigitalDocumentFactory)
        } ?: mutableListOf()

        // Skip countries without documents
        if (physicalDocTypes.isNotEmpty() || digitalDocTypes.isNotEmpty()) {
            physicalDocTypes.sort()
            digitalDocTypes.sort()
            documentProvider.initDocuments(country, physicalDocTypes, digitalDocTypes)
        }
    }
}
