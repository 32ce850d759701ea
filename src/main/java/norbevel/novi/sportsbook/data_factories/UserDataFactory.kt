/*
 * Builds the product menu as a flat ArrayList<Any> of model objects in a fixed order. The order is
 * a communication section title, a legal section title, a settings entry and a social entry, and a
 * consumer tells them apart by runtime type. The section titles carry their child
 * ProductMenuOption lists. Each option pairs a string resource and a semantics tag with a Triple
 * whose first element is the destination. Legal links are read from
 * NoviAccountStorage.shared.configuration at call time, so each call reflects whatever
 * configuration is loaded then. Every call builds new lists.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations
import norbevel.novi.sportsbook.models.product_menu.ProductMenuOption
import norbevel.novi.sportsbook.models.product_menu.ProductMenuSettings
import norbevel.novi.sportsbook.models.product_menu.ProductMenuSocial
import norbevel.novi.sportsbook.models.product_menu.ProductMenuTitle
import novi.norbevel.library.account.NoviAccountStorage

class UserDataFactory {
    /**
     * Nullable Boolean, so null stands for "not yet set" as distinct from true or false.
     */
    var userStateHandled: Boolean? = null

    /**
     * Always returns exactly four top-level items. The Triple's second element holds an optional
     * URL, and its third is null for every option built here.
     */
    fun createProductMenu(
        isNoviLeagueAvailable: Boolean,
        shouldShowNoviBoard: Boolean = false,
        shouldShowGiftWheel: Boolean = false
    ) : ArrayList<Any> {
        val dataModels = arrayListOf<Any>()

        // Collects the top-level entries. They are copied into dataModels only at the end.
        var options = arrayListOf<Any>()

        /*
        * Communication
        */
        var communicationOptions = arrayListOf<ProductMenuOption>()
        // Chat and contact entries navigate by destination alone, so both the URL and extra slots
        // are null.
        communicationOptions.add(
            ProductMenuOption(
                R.string.product_menu_communication_section_live,
                Triple(ProductMenuDestinations.LiveChat,null,null),
                symantics = "liveChat"
            )
        )
        communicationOptions.add(
            ProductMenuOption(
                R.string.product_menu_communication_section_other,
                Triple(ProductMenuDestinations.Support, null, null),
                symantics = "contactUs"
            )
        )
        // The section title owns its child list; communicationOptions is handed over whole, and later changes
        // to it would show under this title.
        options.add(
            ProductMenuTitle(
                R.string.product_menu_communication_section,
                communicationOptions
            )
        )


        /*
        * Legal
        */
        var legalOptions = arrayListOf<ProductMenuOption>()

        // Each legal entry opens a web view with a URL from configuration?.infoPages. If the
        // configuration or infoPages is null, the URL becomes null but the entry is still added.
        // All eight legal options appear whatever the configuration holds.
        legalOptions.add(
            ProductMenuOption(
                R.string.product_menu_about,
                Triple(
                    ProductMenuDestinations.WebViewAction,
                    NoviAccountStorage.shared.configuration?.infoPages?.aboutUs,
                    null
                ),
                symantics = "company"
            )
        )
        legalOptions.add(
            ProductMenuOption(
                R.string.product_menu_terms,
                Triple(
                    ProductMenuDestinations.WebViewAction,
                    NoviAccountStorage.shared.configuration?.infoPages?.termsAndConditions,
                    null
                ),
                symantics = "termsAndConditions"
            )
        )
        legalOptions.add(
            ProductMenuOption(
                R.string.product_menu_promotions,
                Triple(
                    ProductMenuDestinations.WebViewAction,
                    NoviAccountStorage.shared.configuration?.infoPages?.promotionsTermsAndConditions,
                    null
                ),
                symantics = "generalPromotionsTerms"
            )
        )
        legalOptions.add(
            ProductMenuOption(
                R.string.product_menu_rules,
                Triple(
                    ProductMenuDestinations.WebViewAction,
                    NoviAccountStorage.shared.configuration?.infoPages?.rules,
                    null
                ),
                symantics = "regulations"
            )
        )

        legalOptions.add(
            ProductMenuOption(
                R.string.product_menu_responsible,
                Triple(
                    ProductMenuDestinations.WebViewAction,
                    NoviAccountStorage.shared.configuration?.infoPages?.responsibleGambling,
                    null
                ),
                symantics = "responsibleGambling"
            )
        )

        legalOptions.add(
            ProductMenuOption(
                R.string.product_menu_kyc,
                Triple(
                    ProductMenuDestinations.WebViewAction,
                    NoviAccountStorage.shared.configuration?.infoPages?.kyc,
                    null
                ),
                symantics = "KYC"
            )
        )
        legalOptions.add(
            ProductMenuOption(
                R.string.product_menu_privacy_policy,
                Triple(
                    ProductMenuDestinations.WebViewAction,
                    NoviAccountStorage.shared.configuration?.infoPages?.privacyPolicy,
                    null
                ),
                symantics = "privacyPolicy"
            )
        )
        legalOptions.add(
            ProductMenuOption(
                R.string.product_menu_complaints,
                Triple(
                    ProductMenuDestinations.WebViewAction,
                    NoviAccountStorage.shared.configuration?.infoPages?.complaints,
                    null
                ),
                symantics = "complains"
            )
        )




        // Added after the communication title, so the legal section follows it in the result.
        options.add(
            ProductMenuTitle(
                R.string.product_menu_legal_section,
                legalOptions
            )
        )

        // Settings and social are top-level items with no child list, placed after both sections.
        options.add(ProductMenuSettings(R.string.menu_settings))
        options.add(ProductMenuSocial(title = R.string.social_blog))


        // Copies the element references, so dataModels ends up holding the same objects in the
        // same order as options.
        dataModels.addAll(options)

        return dataModels
    }


    /**
     * Builds a new, empty ArrayList on each call.
     */
    fun createUserMenu(
        isNotKycVerified: Boolean,
        withdrawUrl: String?,
        inboxIndicator: Boolean? = false
    ) : ArrayList<Any> {
        val options: ArrayList<Any> = arrayListOf<Any>()

        return options
    }

    companion object {

        /**
         * Compile-time constant in the companion, reachable without an instance.
         */
        const val URL_WEBVIEW_PRODUCT = "https://sportsbook-menu.example/product/"

    }
}
