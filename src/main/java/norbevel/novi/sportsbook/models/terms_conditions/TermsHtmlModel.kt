/*
 * Carries the terms body text and an optional locator, both nullable and null by default.
 */
package norbevel.novi.sportsbook.models.terms_conditions

data class TermsHtmlModel(
    @JvmField val termsText: String? = null,
    @JvmField val locator: String? = null
)
