/*
 * Holds one sponsor entry for the sponsorships footer: nullable display fields, a live flag and a
 * fixed white text-background color resource.
 */
package norbevel.novi.sportsbook.models.footers

import norbevel.novi.sportsbook.R

data class SponsorshipsFooterIconViewModel(
        val order: Int?,
        val sysName: String?,
        val sponsorIcon: String?,
        val title: String?,
        val caption: String?,
        val link: String?,
        val openNewWindow: Boolean?,
        val isLive: Boolean
) {
    val backgroundColorOfText = R.color.white
}
