/*
 * Chat view model for bet radio that adds nothing to ZenDeskChatViewModel.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application

class BetRadioZenDeskChatViewModel(application: Application) : ZenDeskChatViewModel(application)
