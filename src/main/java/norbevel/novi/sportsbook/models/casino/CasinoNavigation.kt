/*
 * Builds the relative web path for each casino tab by appending a fixed path segment to a base
 * link from the shared account configuration.
 */
package norbevel.novi.sportsbook.models.casino

import novi.norbevel.library.account.NoviAccountStorage

/**
 * Each branch uses webviewsRelativeLink when present and otherwise casinoRelativeLink, then
 * appends its segment with no separator added.
 */
fun CasinoNavigationTabs.getInternalCasinoNavigation(): String {
    // The when covers every enum value with no else, so a new tab needs its own branch here.
    return when (this) {
        CasinoNavigationTabs.casino -> {
            "${
                NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink
                    ?: NoviAccountStorage.shared.configuration?.navigationLinks?.casinoRelativeLink
            }casino"
        }

        CasinoNavigationTabs.liveCasino -> {
            "${
                NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink
                    ?: NoviAccountStorage.shared.configuration?.navigationLinks?.casinoRelativeLink
            }live-casino"
        }

        CasinoNavigationTabs.noviLadies -> {
            "${
                NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink
                    ?: NoviAccountStorage.shared.configuration?.navigationLinks?.casinoRelativeLink
            }novi-ladies"
        }
    }
}
