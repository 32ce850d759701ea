/*
 * Opens the Skype page for the ID given at construction, through ActivityRouter, using the
 * activity passed in.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.managers.ActivityRouter

internal class SkypeLinkAction(private val skypeID: String) :
    (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        ActivityRouter.gotoSkypePage(activity, skypeID);
    }
}
