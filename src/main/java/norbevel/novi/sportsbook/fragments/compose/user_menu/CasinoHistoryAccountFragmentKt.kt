/*
 * An empty composable, and JvmName sets its generated Java class name.
 */
@file:JvmName("CasinoHistoryAccountFragmentKt")

package norbevel.novi.sportsbook.fragments.compose.user_menu

import androidx.compose.runtime.Composable

@Composable
fun preview() {

}
