/*
 * Builds the list of ID documents the user can pick from the country document provider, and turns
 * the chosen one into a scan part. supportedDocuments walks every country. For each it lists one
 * physical document per type-and-variant pair, then one digital document per digital type.
 * setConfiguration accepts only an element of that list. createScanPart looks the choice up again
 * in the provider and sends a digital one to the digital identity plugin. A physical one goes to a
 * JVisionScanPart holding one model per part to scan. Calling createScanPart before
 * setConfiguration throws.
 */
package com.ixrerex.sdk.credentials

import com.ixrerex.core.Controller
import com.ixrerex.core.credentials.CountrySelection
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.country.Country
import com.ixrerex.core.data.document.DefaultCountryDocumentProvider
import com.ixrerex.core.models.CredentialDataModel
import com.ixrerex.core.models.DigitalIdScanPartModel
import com.ixrerex.core.models.DigitalSelectionModel
import com.ixrerex.core.models.PhysicalIdScanPartModel
import com.ixrerex.core.models.PhysicalSelectionModel
import com.ixrerex.core.plugins.ScanPartPlugin
import com.ixrerex.core.scanpart.JVisionScanPart
import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.sdk.document.IxrerexDigitalDocument
import com.ixrerex.sdk.document.IxrerexDocument
import com.ixrerex.sdk.document.IxrerexPhysicalDocument
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import ixrerex.core.AvailablePlugin

/**
 * An identity document. The country and document are chosen with [setConfiguration]; a
 * physical document is photographed page by page, a digital identity is verified on the web.
 */
class IxrerexIDCredential internal constructor(controller: Controller, data: CredentialDataModel) :
    IxrerexCredential(controller, data) {

    var document: IxrerexDocument? = null
        private set

    /**
     * With no document chosen yet, the physical default parts apply.
     */
    override val defaultParts: List<IxrerexCredentialPart>
        get() = when (document) {
            is IxrerexDigitalDocument -> listOf(IxrerexCredentialPart.DIGITAL)
            else -> CountrySelection.defaultParts
        }

    override val isConfigured: Boolean
        get() = document != null

    /**
     * Fetched from controller.dataManager on every access, not cached.
     */
    private val countryDocuments: DefaultCountryDocumentProvider
        get() = controller.dataManager.get(DefaultCountryDocumentProvider::class.java)

    /** The documents the settings offer, physical ones first. */
    val supportedDocuments: List<IxrerexDocument>
        get() = countryDocuments.countries.flatMap { country ->
            val wrapper = countryDocuments.getDocuments(country) ?: return@flatMap emptyList()
            // Countries without a documents entry, and physical types without a documentType, add
            // nothing.
            wrapper.physicalDocuments.flatMap { type ->
                val docType = type.documentType ?: return@flatMap emptyList()
                // A type with PAPER and PLASTIC variants yields two documents.
                type.variants.map { IxrerexPhysicalDocument(country.isoCode, docType, it.variant) }
            } + wrapper.digitalDocuments.map { IxrerexDigitalDocument(country.isoCode, it.type) }
        }

    fun setConfiguration(document: IxrerexDocument) {
        // Membership uses data-class equality, so a document the app builds with the same country,
        // type and variant passes.
        require(document in supportedDocuments) { "$document is not supported" }
        this.document = document
    }

    override fun createScanPart(credentialPart: IxrerexCredentialPart, scanPartInterface: IxrerexScanPartInterface): ScanPart {
        // Copied to a local so the branches can smart-cast it.
        return when (val document = document) {
            is IxrerexDigitalDocument -> {
                // first and !! throw if the provider no longer lists what setConfiguration
                // checked.
                val country = countryDocuments.countries.first { it.isoCode == document.country }
                val type = countryDocuments.getDocuments(country)!!
                    .digitalDocuments.first { it.type == document.type }
                // Without this plugin, digital documents are listed but cannot be scanned.
                val plugin = controller.pluginRegistry.getPlugin<ScanPartPlugin>(AvailablePlugin.DIGITAL_IDENTITY)
                    ?: throw IllegalStateException("Digital identity is not available")
                plugin.getScanPart(controller, this, DigitalIdScanPartModel(DigitalSelectionModel(country, type)), scanPartInterface)
            }
            is IxrerexPhysicalDocument -> {
                val country = countryDocuments.countries.first { it.isoCode == document.country }
                val type = countryDocuments.getDocuments(country)!!.physicalDocuments.first { it.documentType == document.type }
                val variant = type.getVariant(document.variant)!!
                val selection = PhysicalSelectionModel(country, type, variant)
                // Keeps credentialParts in order, plus the requested part even when the variant
                // lacks it. With variant parts FRONT and BACK and credentialParts FRONT, BACK,
                // FACE, requesting FRONT gives FRONT and BACK. Requesting FACE adds a FACE model
                // with only MANUAL.
                val models = credentialParts.filter { variant.hasPart(it) || it == credentialPart }.map { part ->
                    val extraction = if (variant.hasPart(part)) variant.getPart(part).extraction else listOf(ScanMode.MANUAL)
                    // Modes are tried in list order. With [X, MANUAL] and X unusable, MANUAL is
                    // picked, and an empty list also gives MANUAL.
                    val mode = extraction.firstOrNull { controller.isExtractionUsable(it) } ?: ScanMode.MANUAL
                    PhysicalIdScanPartModel(part, mode, selection, extraction, supplementalImages = controller.supplementalImages(part))
                }
                JVisionScanPart(controller, this, models, scanPartInterface).also {
                    it.updateScanPartModelList(models, credentialPart)
                }
            }
            null -> throw IllegalStateException("No document chosen")
        }
    }
}
