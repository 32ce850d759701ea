/*
 * Binds a league header row with its title, flag, and an arrow whose rotation and alpha come from
 * the model. A click on the row or on the arrow spins the arrow half a turn, in a direction set by
 * isExpanded, then passes the model to arrowAction so the owner can collapse or expand the league.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.animation.BounceInterpolator
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLeagueBinding
import norbevel.novi.sportsbook.models.live_page.LiveLeagueHeaderViewModel
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class LeagueViewHolder (
    val binding: HolderLeagueBinding,
    private val arrowAction: (LiveLeagueHeaderViewModel) -> Unit
) :
    BaseItemViewHolder<LiveLeagueHeaderViewModel>(binding.root) {


    override fun bind(data: LiveLeagueHeaderViewModel) {


        binding.txtLeagueTitle.text = data.label

        // Rotation and alpha are restored from the model on each bind, because the click animation
        // alone does not survive recycling.
        binding.imgLeagueArrow.rotation = data.rotation

        binding.imgLeagueArrow.alpha = data.alpha

        //league flag

        binding.leagueFlag.load(data.imageFlagUrl, R.drawable.ic_no_flag, R.drawable.ic_no_flag)

        // The row and the arrow trigger the same action.
        binding.root.setSafeOnClickListener{

            collapseExpandAction(data)
        }

        binding.imgLeagueArrow.setSafeOnClickListener{

            collapseExpandAction(data)

        }


    }


    /**
     * isExpanded true turns the arrow clockwise, false counterclockwise, each over 800 ms with a
     * bounce. arrowAction runs right after start(), not when the animation ends.
     */
    private fun collapseExpandAction(data : LiveLeagueHeaderViewModel) {

        when (data.isExpanded) {

            true -> {

                binding.imgLeagueArrow.semiRotateClockWise()
                    .duration(800)
                    .interpolate(BounceInterpolator())
                    .start()

            }

            false -> {

                binding.imgLeagueArrow.semiRotateCounterClockWise()
                    .duration(800)
                    .interpolate(BounceInterpolator())
                    .start()


            }
        }

        arrowAction(data)

    }


}
