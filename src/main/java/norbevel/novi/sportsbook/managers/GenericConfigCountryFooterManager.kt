/*
 * Builds the footer rows of a sportsbook list as functions that take a mutable list, append view
 * models to it and hand it back, so they can be chained. getFooterSection links the sponsor,
 * generic footer, last login, image and EEEP builders with curriedChain and applies that chain to
 * the caller's list. Sponsor data is shared state on this object, filled through a
 * FooterSponsorsManager request started at initialisation. The other builders read build flags and
 * shared account and configuration storage.
 */
package norbevel.novi.sportsbook.managers

import norbevel.novi.sportsbook.BuildConfig
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.models.footers.EventEEEPFooterViewModel
import norbevel.novi.sportsbook.models.footers.ImagesFooterIconViewModel
import norbevel.novi.sportsbook.models.footers.ImagesFooterViewModel
import norbevel.novi.sportsbook.models.footers.LastLoginFooterViewModel
import norbevel.novi.sportsbook.models.footers.SponsorshipsFooterIconViewModel
import norbevel.novi.sportsbook.models.footers.SponsorshipsFooterViewModel
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.managers.FooterSponsorsManager
import novi.norbevel.library.sportsbook.response.models.SponsorsResponse
import novi.norbevel.library.storage.ConsulConfigurationStorage

object GenericConfigCountryFooterManager {
    /**
     * Stays null until the initRequests callback assigns it; while it is null, the sponsor builder
     * still adds a sponsor row, with no icons.
     */
    var data: SponsorsResponse? = null
    private val footerSponsorsManager = FooterSponsorsManager()

    init {
        // Runs once, on first access to the object; each call of the callback replaces data, so
        // later footer builds see the latest sponsors.
        footerSponsorsManager.initRequests { data = it }
    }

    fun getFooterSection(isLive: Boolean = true): (list: MutableList<Any>) -> MutableList<Any> {
        return { list: MutableList<Any> ->
            // Appends sponsors, footer, last login, image icons and EEEP footer, in that order
            getSponsorsModel(isLive)
                .curriedChain(getFooterModel())
                .curriedChain(getLastLoginModel())
                .curriedChain(getImageFooterModel())
                .curriedChain(getEEEPFooterModel())(list)
            // Returns the caller's own list rather than the chain's result, so the rows end up in
            // the list that was passed in.
            list
        }

    }

    /**
     * The flag is passed to each icon and to the row; getFooterSection passes isLive here, so only
     * the sponsor row varies with it, while the later builders keep their default of true.
     */
    internal fun getSponsorsModel(isDarkBackground : Boolean = true): (list: MutableList<Any>) -> MutableList<Any> = { list: MutableList<Any> ->
        val sponsorIconViewModels: MutableList<SponsorshipsFooterIconViewModel> = mutableListOf()
        data?.sponsors?.map {
            // map is used only to fill sponsorIconViewModels; a null sponsor entry still adds an
            // icon, with null order, title and link fields.
            sponsorIconViewModels.add(
                SponsorshipsFooterIconViewModel(
                    it?.order,
                    it?.sysName,
                    "https://www.sportsbook.example/" + it?.sponsorIcon,
                    it?.title,
                    it?.link?.caption,
                    it?.link?.link,
                    it?.link?.openNewWindow,
                    isDarkBackground
                )
            )
        }
        list.add(
            SponsorshipsFooterViewModel(
                sponsorIconViewModels,
                isDarkBackground
            )
        )
        list
    }

    internal fun getImageFooterModel(isDarkBackground : Boolean = true): (list: MutableList<Any>) -> MutableList<Any> =
        { list: MutableList<Any> ->
            val iconsImagesIcon: MutableList<ImagesFooterIconViewModel> = mutableListOf()

            if (isDarkBackground) {
                // The else below pairs with the outer isDarkBackground check, so a dark background
                // with live icons off adds nothing, and prelive icons are read only for a light
                // background.
                if (BuildConfig.LiveIconsAvailability) {
                    // A null id list still adds the row, with an empty icon list.
                    ConsulConfigurationStorage.shared.liveImageIds?.map {
                        iconsImagesIcon.add(ImagesFooterIconViewModel(it?.url?.value, it?.actionUrl?.value))
                    }
                    list.add(
                        ImagesFooterViewModel(
                            true,
                            iconsImagesIcon
                        )
                    )
                }
            }

            else if (BuildConfig.PreliveIconsAvailability) {
                ConsulConfigurationStorage.shared.preliveImageIds?.map {
                    iconsImagesIcon.add(ImagesFooterIconViewModel(it?.url?.value, it?.actionUrl?.value))
                }

                list.add(
                    ImagesFooterViewModel(
                        false,
                        iconsImagesIcon
                    )
                )
            }
            list
        }


    internal fun getEEEPFooterModel(isDarkBackground : Boolean = true): (list: MutableList<Any>) -> MutableList<Any> =
        { list: MutableList<Any> ->
            if(BuildConfig.EeepFooterAvailability){
                list.add(EventEEEPFooterViewModel(isDarkBackground))
            }
            list
        }

    internal fun getFooterModel(): (list: MutableList<Any>) -> MutableList<Any> = { list: MutableList<Any> ->
        list.add(
            EventFooterViewModel()
        )
        list
    }

    internal fun getLastLoginModel(isDarkBackground: Boolean = true): (list: MutableList<Any>) -> MutableList<Any> =
        { list: MutableList<Any> ->
            if(BuildConfig.ShowLastLogin) {
                // Adds nothing when the flag is off or no start time is stored; the row gets the
                // inverse of isDarkBackground, so with the default true it receives false.
                NoviAccountStorage.shared.lastLoginStartTime?.let {
                    list.add(
                        LastLoginFooterViewModel(
                            !isDarkBackground,
                           it
                        )
                    )
                }
            }
            list
        }

}
