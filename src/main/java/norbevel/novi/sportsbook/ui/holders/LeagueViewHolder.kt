/*
 * Binds one league header row in a list and lets the user expand or collapse it. bind copies a
 * League into the title, time span, spacer, background and arrow, and keeps that League in
 * localData. A tap on the row or on the arrow runs collapseExpandAction. That method animates the
 * arrow, flips isExpanded on the stored League and passes the same object to arrowAction. The next
 * bind then redraws the row from the updated flag.
 */
package norbevel.novi.sportsbook.ui.holders

import android.graphics.Typeface
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.League
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setHeight

/**
 * The league item which is interacted by the client so a league could be expanded
 */

class LeagueViewHolder(itemView: View, val arrowAction: (action: League) -> Unit) : AbstractViewHolder(itemView) {
  /**
   * Holds the League from the last bind. The click handler reads and changes it, so taps before
   * the first bind do nothing.
   */
  private var localData : League? = null
  private val title : TextView = itemView.findViewById(R.id.txt_league_title)
  private val arrow = itemView.findViewById<ImageView>(R.id.img_league_arrow)
  private val spacer : View = itemView.findViewById(R.id.smallSpacerView)
  private val leagueBg : ConstraintLayout = itemView.findViewById(R.id.leagueBackground)
  /**
   * timeSpan and parentView are nullable, so every use of them below is null-safe and skipped when
   * findViewById returns null.
   */
  private val timeSpan : TextView? = itemView.findViewById(R.id.txt_league_time_span)
  private val parentView : ConstraintLayout? = itemView.findViewById(R.id.parent_container_league)

  init {
    // The row and the arrow share one handler, so both kinds of tap give the same toggle.
    itemView.setOnClickListener { collapseExpandAction() }
    arrow.setOnClickListener { collapseExpandAction() }
  }

  override fun bind(data : LocalModel){

    // Data of any other type is ignored, and the views keep what they last showed.
    if(data !is League) return

    localData = data
    title.text = data.label
    timeSpan?.text = data.timeSpan

    // Style depends on state: a pre-live league with a time span gets a bold title in
    // ixrerex_black. A live league gets the live colour at normal weight. A pre-live league with
    // an empty time span gets the pre-live colour at normal weight.
    setFontWithTimeSpan(data.isLive, data.timeSpan.isNotEmpty() && !data.isLive)

    timeSpan?.visibility = if(data.timeSpan.isEmpty()) View.GONE else View.VISIBLE

    // The flag is inverted: a collapsed league gets space_minimum for the spacer height and an
    // expanded one gets space_small.
    drawLeagueBg(!data.isExpanded)

    // For live leagues the parent background and spacer visibility are not touched here.
    if(!data.isLive){
      val hasTimeSpan = data.timeSpan.isNotEmpty()
      drawPreLiveLeagueBg(hasTimeSpan,data.isFirstLeague)
    }

    // The arrow rests at 180 when expanded and at 360 when collapsed. This fixed value replaces
    // whatever angle the tap animation left behind.
    arrow.rotation =  if(data.isExpanded) 180f else 360f
  }

  /**
   * state is true when the league is collapsed, because bind passes !isExpanded.
   */
  private fun drawLeagueBg(state : Boolean){
    val spaceSize = (itemView.context.resources.getDimension(
        if(state) R.dimen.space_minimum else R.dimen.space_small)
        ).toInt()

    spacer.setHeight(spaceSize)
  }

  /**
   * state is isFirstLeague. With a time span, the first league gets the fully rounded background
   * and a hidden spacer, and any other league gets top-rounded corners and a visible spacer.
   * Without a time span, the row gets a plain white background and a hidden spacer.
   */
  private fun drawPreLiveLeagueBg(hasTimeSpan : Boolean, state: Boolean){

    if(hasTimeSpan){
      val background = if(state) R.drawable.league_with_full_rounded  else R.drawable.league_rounded_top_corners_prelive
      parentView?.background = ContextCompat.getDrawable(itemView.context, background)
      spacer.visibility = if(!state) View.VISIBLE else View.GONE
    }
    else{
      // parentView.context compiles without a null check because the argument is only evaluated
      // after the safe call has found parentView non-null.
      parentView?.setBackgroundColor(ContextCompat.getColor(parentView.context, R.color.colorWhite))
      spacer.visibility = View.GONE
    }
  }

  private fun setFontWithTimeSpan(isLive : Boolean, shouldChangeFontStyle : Boolean) {

    if(shouldChangeFontStyle){
      // Passing the current typeface keeps the font family and changes only the style.
      title.setTypeface(title.typeface, Typeface.BOLD)
      title.setTextColor(ContextCompat.getColor(title.context, R.color.ixrerex_black))
    }
    else {
      if(isLive)
        title.setTextColor(ContextCompat.getColor(title.context, R.color.listLeagueLiveTextColor))
      else
        title.setTextColor(ContextCompat.getColor(title.context, R.color.listLeaguePreLiveTextColor))

      title.setTypeface(title.typeface, Typeface.NORMAL)
    }
  }

  /**
   * The animation direction is chosen from the state before the flip, so an expanded league plays
   * the clockwise half turn. arrowAction receives the already toggled League.
   */
  private fun collapseExpandAction(){

    localData?.let { l ->

      if(l.isExpanded)
        arrow.semiRotateClockWise().duration(800L).interpolate(BounceInterpolator()).start()
      else
        arrow.semiRotateCounterClockWise().duration(800L).interpolate(BounceInterpolator()).start()

      l.isExpanded = !l.isExpanded
      arrowAction.invoke(l)

      localData?.let {
        it.isLive
      }
    }
  }
}
