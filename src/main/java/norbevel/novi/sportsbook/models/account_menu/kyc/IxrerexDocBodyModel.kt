/*
 * Carries the state for a KYC document body: optional title, KycDoc, DocumentStatus and locators,
 * and two flags that default to false.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory
import novi.norbevel.library.account.models.DocumentStatus

/**
 * listOfDocs is typed List<Any>, so callers must check element types themselves; by default each
 * instance gets its own empty list.
 */
data class IxrerexDocBodyModel (val listOfDocs: List<Any> = arrayListOf<Any>(), val title: Int? = null,
                              val shouldShowCardDraw: Boolean = false, val shouldBeClickableCard: Boolean = false,
                              val document: KycDataFactory.KycDoc? = null, val status: DocumentStatus? = null,
                              val locators: String? = null)
