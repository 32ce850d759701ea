package norbevel.novi.sportsbook.ui.adapters.binders

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.OddViewModel
import java.util.LinkedList
import java.util.Queue

fun View.setTintColor(@ColorRes color: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
}

/**
 * Fills up to three odd views in order; extra odds beyond three are dropped.
 */
fun List<OddViewModel?>.bindOdds(betOne: VelbetecOddViewBinders, betTwo: VelbetecOddViewBinders, betThree: VelbetecOddViewBinders) {
    val bets: Queue<VelbetecOddViewBinders> = LinkedList()
    bets.offer(betOne)
    bets.offer(betTwo)
    bets.offer(betThree)
    /*
    Iterates through all items of the list and bets are popped and consumed in FIFO manner.
    This way it fills the odd views prioritizing data on the top.
     */
    for (odd in this) {
        bets.poll()?.apply {
            bind(odd)
            // An entry with a null or empty compositeId keeps its slot but stays INVISIBLE, so the
            // layout does not shift.
            visibility = if (odd?.betItem?.compositeId.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }
    // Views left unused are GONE; for example, two odds give views one and two, and view three is
    // removed.
    if (bets.isNotEmpty()) {
        for (oneOdd in bets) {
            oneOdd.visibility = View.GONE
        }
    }
}
