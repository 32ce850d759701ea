package norbevel.novi.sportsbook.ui.viewmodels

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sets the userId in Firebase analytics.
 */

private class FirebaseUserIdSetter(private val analytics:FirebaseAnalytics):(String?)->Unit{
    /**
     * A null id is passed straight through to analytics.
     */
    override fun invoke(s: String?) {
        analytics.setUserId(s)
    }
}
