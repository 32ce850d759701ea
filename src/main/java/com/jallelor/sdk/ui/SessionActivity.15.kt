package com.jallelor.sdk.ui

import androidx.appcompat.app.AppCompatActivity
import com.jallelor.sdk.events.Animations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionActivity : AppCompatActivity(), CoroutineScope {

    // Only the colour flash suspends; the other kinds are handled directly.
    private suspend fun startVerification(packages: List<Animations>) {
        // Packages run strictly in list order: a suspending colour flash finishes before the next
        // package starts, and kinds not matched below are skipped silently.
        packages.forEach { p ->
            when (p) {
                is Animations.Value2 -> applyValue(p)
                is Animations.ColorFlashBase -> playColorFlash(p)
                is Animations.Animation2 -> playAnimation(p)
                else -> { }
            }
        }
    }

    private fun showOverlayAnimation(range: Animations.Animation2.Range) {
        // The completion callback launches in this activity's scope on Main.immediate, so the
        // handler runs on the main thread, inline when already there.
        overlay.runAnimation(
            { onOverlayAnimationEnd() },
            Runnable { launch(Dispatchers.Main.immediate) { onOverlayAnimationComplete() } },
            range.fromValue,
            range.toValue
        )
    }

    companion object
}
