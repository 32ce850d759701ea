/*
 * Maps each country to its physical and digital document types. parse rebuilds the map from the
 * settings, and the getters read it.
 */
package com.ixrerex.core.data.document

import com.ixrerex.core.data.country.Country
import com.ixrerex.core.data.digitaldocument.DigitalDocumentType
import ixrerex.core.CountryDocumentsParser
import ixrerex.core.forEachNonNull
import org.json.JSONArray
import java.io.Serializable

/** The documents each supported country offers, as the settings listed them. */
class DefaultCountryDocumentProvider : Serializable {
    private val documents = LinkedHashMap<Country, DocumentWrapper>()

    fun initDocuments(country: Country, physical: List<PhysicalDocumentType>, digital: List<DigitalDocumentType>) {
        // A second call for the same country replaces its lists.
        documents[country] = DocumentWrapper(physical, digital)
    }

    /** Reads the "countries" list of the settings. */
    fun parse(countries: JSONArray, preferLocal: Boolean) {
        documents.clear()
        // Clearing first makes each parse replace earlier content rather than add to it.
        countries.forEachNonNull(CountryDocumentsParser(preferLocal, this))
    }

    /**
     * Sorted on each read, whatever order the countries came in.
     */
    val countries: List<Country>
        get() = documents.keys.sorted()

    fun getDocuments(country: Country): DocumentWrapper? = documents[country]
}
