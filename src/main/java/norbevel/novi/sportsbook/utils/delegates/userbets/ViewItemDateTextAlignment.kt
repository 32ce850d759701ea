package norbevel.novi.sportsbook.utils.delegates.userbets

import android.view.View
import androidx.annotation.IntDef

/**
 * The View text alignments a user bets footer may give its date.
 */
@IntDef(View.TEXT_ALIGNMENT_TEXT_START, View.TEXT_ALIGNMENT_TEXT_END)
@Retention(AnnotationRetention.SOURCE)
annotation class ViewItemDateTextAlignment
