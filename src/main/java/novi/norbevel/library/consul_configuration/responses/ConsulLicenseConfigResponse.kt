/*
 * Carries license and terms text as language strings, plus two lists of image links, one for
 * prelive and one for live; every field may be null.
 */
package novi.norbevel.library.consul_configuration.responses

import novi.norbevel.library.sportsbook.LanguageString

data class ConsulLicenseConfigResponse(
    val companyAuditAuthority: LanguageString?,
    val companyLicenseAuthorityURL: LanguageString?,
    val companyLicenseNumber: LanguageString?,
    val companyTerms: LanguageString?,
    val companyTermsLive: LanguageString?,
    val companyTermsTitleLive: LanguageString?,
    val preliveImageIds: List<ImageId>?,
    val liveImageIds: List<ImageId>?
)
