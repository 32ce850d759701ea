/*
 * Inflates the promo code layout into itself and starts hidden. Setting hasPromoCode to true shows
 * it with the promo image fully opaque, and setting it to false hides it again as GONE, so it
 * takes no layout space.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.databinding.ViewPromoCodeBinding

class PromoCodeView : ConstraintLayout {
    private val binding : ViewPromoCodeBinding

    constructor(context : Context) : super(context){
        // Passing this as the root makes the inflated layout this view's children.
        binding = ViewPromoCodeBinding.inflate(LayoutInflater.from(context),this)

        this.visibility = View.GONE
    }

    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs){
        binding = ViewPromoCodeBinding.inflate(LayoutInflater.from(context),this)

        this.visibility = View.GONE
    }

    constructor(context : Context, attrs : AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr){
        binding = ViewPromoCodeBinding.inflate(LayoutInflater.from(context),this)

        this.visibility = View.GONE
    }

    var hasPromoCode : Boolean = false
    set(value) {
        field = value
        if(value){
            this.visibility = View.VISIBLE
            // Opacity is reset each time the view is shown.
            binding.imgPromo.alpha = 1f
        }
        else this.visibility = View.GONE
    }
}
