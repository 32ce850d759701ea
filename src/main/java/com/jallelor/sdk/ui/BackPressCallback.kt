package com.jallelor.sdk.ui

import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("FunctionName")
class BackPressCallback internal constructor(private val host: SessionActivity) : OnBackPressedCallback(true) {

  override fun handleOnBackPressed() {
    host.launch(Dispatchers.Default) { BackPressCoroutine(host).run() }
    // Disable this callback and pass the back press on to the dispatcher
    if (isEnabled) {
      isEnabled = false
      // Clearing isEnabled first keeps this callback from catching the re-dispatched press, so the
      // next enabled callback or the default back action handles it.
      host.onBackPressedDispatcher.onBackPressed()
    }
  }
}
