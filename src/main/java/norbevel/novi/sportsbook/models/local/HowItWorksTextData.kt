/*
 * Carries optional HTML text, which is null when none is supplied.
 */
package norbevel.novi.sportsbook.models.local

data class HowItWorksTextData(
        val howItWorksHtmlData: String? = null)
