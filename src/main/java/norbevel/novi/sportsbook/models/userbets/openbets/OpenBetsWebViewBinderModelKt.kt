/*
 * Builds an open bet's iframe URL from its context id.
 */
@file:JvmName("OpenBetsWebViewBinderModelKt")

package norbevel.novi.sportsbook.models.userbets.openbets

import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

/**
 * Passes the context id as a string, paired with true, to SportBookStorage.url.
 */
internal fun OpenBetItemDetail.getIframeUrl() =
    SportBookStorage.url(Pair(betContextId.toString(), true))
