/*
 * Wraps an optional post-registration banner as one read-only value.
 */
package norbevel.novi.sportsbook.models.registration

import novi.norbevel.library.account.models.registration.BannerPostRegistration

data class RegistrationInitModel(@JvmField val bannerPostRegistration: BannerPostRegistration?)
