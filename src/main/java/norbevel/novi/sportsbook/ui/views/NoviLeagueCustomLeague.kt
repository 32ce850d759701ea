/*
 * A league tab that shows either a league image and name or a per-day label. bind switches which
 * children are visible, loads the image from a URL only in the league case, and reports sysname to
 * onSelect on a tap.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import norbevel.novi.sportsbook.databinding.ViewNovileagueLeagueTabBinding
import norbevel.novi.sportsbook.utils.extensions.load

class NoviLeagueCustomLeague : LinearLayoutCompat {
    private lateinit var binding: ViewNovileagueLeagueTabBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        binding = ViewNovileagueLeagueTabBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * A null opacity leaves the current alpha as it is. isPerDay hides the image, logo and name
     * and shows only the per-day label.
     */
    fun bind(league: String, imgUrl:String, sysname: String, onSelect: (String) -> Unit, opacity:kotlin.Float? = null, isPerDay: Boolean = false) {
        binding.apply {
            txtLeague.text = league
            imgLeague.isClickable = false
            if(isPerDay) {
                txtPerDay.visibility = VISIBLE
                noviImg.visibility = GONE
                imgLeague.visibility = GONE
                txtLeague.visibility = GONE
            }else {
                txtPerDay.visibility = GONE
                noviImg.visibility = VISIBLE
                imgLeague.visibility = VISIBLE
                txtLeague.visibility = VISIBLE
                imgLeague.load(imgUrl)
            }
            // Inside binding.apply, setOnClickListener and alpha resolve to this view, so the
            // whole tab takes taps. imgLeague is made non-clickable above so the image does not
            // consume them.
            setOnClickListener {
                onSelect(sysname)
            }
            opacity?.let {
                alpha = it
            }
        }
    }

}
