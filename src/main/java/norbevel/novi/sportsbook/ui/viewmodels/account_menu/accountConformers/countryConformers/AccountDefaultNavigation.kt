/*
 * Maps an account menu entry to the Fragment that shows it. accountNavigation builds a list of
 * (predicate, factory-supplier) pairs, one per menu type, picks the factory whose predicate
 * accepts the requested type and invokes it. Deposit and withdrawal factories build a web view
 * fragment from URLs in the shared account configuration, while the other types get native
 * fragments. Subclasses change the result for KYC and responsible gambling by overriding the two
 * open factory methods.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers

import android.os.Bundle
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.CasinoHistoryAccountFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.DetailsAccountFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.KYCFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.TransactionHistoryAccountFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.cancelWithdraw.AccountTabWebViewFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.cancelWithdraw.CancelWithdrawAccountFragment
import norbevel.novi.sportsbook.fragments.userbets.BetHistoryBetsFragment
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import novi.norbevel.library.account.NoviAccountStorage

/**
 * Open so that country variants can subclass it; only returnKYCFragment and
 * returnResponsibleGamblingFragment can be overridden, since accountNavigation is final and the
 * other factories are private.
 */
open class AccountDefaultNavigation {
    /**
     * Builds a web view fragment whose arguments carry the page URL under "URL" and the enum
     * constant's name under "ORIGIN". For example, (url, Deposit) stores "Deposit" as ORIGIN.
     */
    private val webViewFragment :
        (Pair<String, UserMenuViewModel.MenuFragmentTypes>) -> Fragment = {
            AccountTabWebViewFragment.newInstance().apply {
                arguments = Bundle().apply {
                    putString("URL", it.first)
                    putString("ORIGIN", it.second.name)
                }
            }
        }

    /**
     * Builds a fresh rule list on every call, so each call returns a new Fragment instance and the
     * open factory methods are re-read on each call.
     */
    fun accountNavigation(type: UserMenuViewModel.MenuFragmentTypes) : Fragment {
        // Each entry pairs an equality test on the menu type with a supplier of a factory. Because
        // of that extra supplier level, a returnX method runs only for the entry whose test
        // matched.
        val pairArray = mutableListOf<Pair<(UserMenuViewModel.MenuFragmentTypes) -> Boolean, () -> (UserMenuViewModel.MenuFragmentTypes) -> Fragment >>()


        val fragmentAccountDetails = Pair<(UserMenuViewModel.MenuFragmentTypes) -> Boolean, () -> (UserMenuViewModel.MenuFragmentTypes) -> Fragment >(
            {
                it == UserMenuViewModel.MenuFragmentTypes.AccountDetails
            },
            {
                returnDetailsAccountFragment()
            })
        pairArray.add(fragmentAccountDetails)

        val fragmentDeposit = Pair<(UserMenuViewModel.MenuFragmentTypes) -> Boolean, () -> (UserMenuViewModel.MenuFragmentTypes) -> Fragment >(
            {
                it == UserMenuViewModel.MenuFragmentTypes.Deposit
            },
            {
                returnDepositFragment()
            })
        pairArray.add(fragmentDeposit)


        val fragmentWithdrawal = Pair<(UserMenuViewModel.MenuFragmentTypes) -> Boolean, () -> (UserMenuViewModel.MenuFragmentTypes) -> Fragment >(
            {
                it == UserMenuViewModel.MenuFragmentTypes.Withdrawal
            },
            {
                returnWithdrawalFragment()
            })
        pairArray.add(fragmentWithdrawal)


        val fragmentCasinoHistory = Pair<(UserMenuViewModel.MenuFragmentTypes) -> Boolean, () -> (UserMenuViewModel.MenuFragmentTypes) -> Fragment >(
            {
                it == UserMenuViewModel.MenuFragmentTypes.CasinoHistory
            },
            {
                returnCasinoFragment()
            })
        pairArray.add(fragmentCasinoHistory)


        val fragmentTransactionHistory = Pair<(UserMenuViewModel.MenuFragmentTypes) -> Boolean, () -> (UserMenuViewModel.MenuFragmentTypes) -> Fragment >(
            {
                it == UserMenuViewModel.MenuFragmentTypes.TransactionHistory
            },
            {
                returnTransactionHistoryFragment()
            })
        pairArray.add(fragmentTransactionHistory)

        val fragmentKYCFragment = Pair<(UserMenuViewModel.MenuFragmentTypes) -> Boolean, () -> (UserMenuViewModel.MenuFragmentTypes) -> Fragment >(
            {
                it == UserMenuViewModel.MenuFragmentTypes.KYC
            },
            {
                returnKYCFragment()
            })
        pairArray.add(fragmentKYCFragment)


        val fragmentResponsibleGamblingFragment = Pair<(UserMenuViewModel.MenuFragmentTypes) -> Boolean, () -> (UserMenuViewModel.MenuFragmentTypes) -> Fragment >(
            {
                it == UserMenuViewModel.MenuFragmentTypes.ResponsibleGambling
            },
            {
                returnResponsibleGamblingFragment()
            })
        pairArray.add(fragmentResponsibleGamblingFragment)

        val fragmentBetHistoryFragment = Pair<(UserMenuViewModel.MenuFragmentTypes) -> Boolean, () -> (UserMenuViewModel.MenuFragmentTypes) -> Fragment >(
            {
                it == UserMenuViewModel.MenuFragmentTypes.BetHistory
            },
            {
                returnBetHistoryBetsFragment()
            })
        pairArray.add(fragmentBetHistoryFragment)

        // The last matching condition decides the fragment; no match falls back to account details
        var fragmentFunction: ( (UserMenuViewModel.MenuFragmentTypes) -> Fragment ) ?= null
        // The loop has no early exit. Each predicate compares against a different enum constant,
        // so at most one entry matches. For example, with Withdrawal only the third entry passes,
        // and fragmentFunction becomes the withdrawal factory.
        pairArray.forEach{
            if(it.first(type))
                fragmentFunction = (it.second())
        }
        // The chosen factory receives the requested type but ignores it. Continuing the example,
        // Withdrawal yields a web view with the configured withdraw URL and ORIGIN "Withdrawal". A
        // type with no entry in the list leaves fragmentFunction null.
        return fragmentFunction?.invoke(type) ?: DetailsAccountFragment.newInstance()
    }

    /**
     * Open hook for subclasses. By default it always creates a plain KYCFragment.
     */
    open fun returnKYCFragment() :( (UserMenuViewModel.MenuFragmentTypes) -> Fragment){
        return { KYCFragment() }
    }

    /**
     * By default responsible gambling shows the account details fragment, the same as
     * AccountDetails, unless a subclass overrides this.
     */
    open fun returnResponsibleGamblingFragment() :( (UserMenuViewModel.MenuFragmentTypes) -> Fragment){
        return {DetailsAccountFragment.newInstance()}
    }

    private fun returnDetailsAccountFragment() :( (UserMenuViewModel.MenuFragmentTypes) -> Fragment){
        return {DetailsAccountFragment.newInstance()}
    }

    private fun returnDepositFragment() :( (UserMenuViewModel.MenuFragmentTypes) -> Fragment){
        // The URL is read from NoviAccountStorage.shared when the factory runs, not when
        // accountNavigation starts. A missing configuration, accountPages or deposit value falls
        // back to an empty string instead of throwing.
        return { webViewFragment( Pair(NoviAccountStorage.shared.configuration?.accountPages?.deposit ?: "", UserMenuViewModel.MenuFragmentTypes.Deposit )) }
    }

    private fun returnWithdrawalFragment() :( (UserMenuViewModel.MenuFragmentTypes) -> Fragment){
        // Same lookup as deposit but with the withdraw page. The web view fragment gets Withdrawal
        // as its origin.
        return { webViewFragment( Pair(NoviAccountStorage.shared.configuration?.accountPages?.withdraw ?: "", UserMenuViewModel.MenuFragmentTypes.Withdrawal )) }
    }

    /**
     * This factory and the transaction and bet history factories below construct their fragments
     * directly, each with no arguments Bundle.
     */
    private fun returnCasinoFragment() :( (UserMenuViewModel.MenuFragmentTypes) -> Fragment){
        return { CasinoHistoryAccountFragment() }
    }

    private fun returnTransactionHistoryFragment() :( (UserMenuViewModel.MenuFragmentTypes) -> Fragment){
        return { TransactionHistoryAccountFragment() }
    }

    private fun returnWithdrawalCancellationFragment() :( (UserMenuViewModel.MenuFragmentTypes) -> Fragment){
        return { CancelWithdrawAccountFragment() }
    }

    private fun returnBetHistoryBetsFragment() :( (UserMenuViewModel.MenuFragmentTypes) -> Fragment){
        return { BetHistoryBetsFragment() }
    }
}
