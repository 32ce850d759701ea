/*
 * A LinearLayout button that holds an inflated text-and-image layout, shrinks into a small round
 * shape to show an animated progress drawable, and then grows back. startAnimation records the
 * current width, hides the content, and animates corner radius, width and height together toward
 * 45 dp. When that morph ends, the state becomes CIRCLE, and onDraw then clears the background and
 * starts or draws the progress drawable. startAnimationBack reverses the morph to the recorded
 * width, restores the text and image, and returns to IDLE. It does nothing while IDLE, so it only
 * has an effect after startAnimation.
 */
package norbevel.novi.sportsbook.ui.views.animationable

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegisterBtnLayoutBinding
import norbevel.novi.sportsbook.utils.extensions.dpToPx

class CircularProgressButton : LinearLayout {

    /**
     * The drawable whose corner radius both morphs animate. It is filled from states.current or
     * from the first background that handleBackground sees. startAnimation dereferences it with
     * !!, so it must be non-null before that call.
     */
    private var mGradientDrawable: Drawable? = null
    private var btnHasImage = false
    /**
     * A non-null image becomes imageBtn's background, and null hides imageBtn. While binding is
     * null, neither branch has an effect.
     */
    private var btnImage : Drawable? = null
        set(value) {
            field = value
            if (value != null){
                binding?.imageBtn?.apply {
                    background = field
                }
            }else{
                binding?.imageBtn?.apply {
                    visibility = GONE
                }
            }
        }
    /**
     * Kept so that startAnimationBack can put the text back after startAnimation cleared it.
     */
    var btnText: String = ""
        set(v) {
            field = v
            binding?.textViewBtn?.text = field
        }
    var btnIsAllCaps = false
        set(v) {
            field = v
            binding?.textViewBtn.apply {
                this?.isAllCaps = field
            }
        }

    /**
     * Set only when the background resource is a StateListDrawable. It is preferred over
     * mGradientDrawable whenever the background is restored.
     */
    private var states: StateListDrawable? = null
    var binding: RegisterBtnLayoutBinding? = null

    /**
     * PROGRESS marks a running morph, and CIRCLE a finished shrink. SUCCESS is set by a repeat
     * startAnimation call and makes onDraw stop the progress drawable.
     */
    private enum class State {
        PROGRESS, IDLE, CIRCLE, SUCCESS
    }

    private var mState: State = State.IDLE
    private var mIsMorphingInProgress = false
    private var mMorphingAnimatorSet: AnimatorSet? = null
    /**
     * The default progress drawable. A non-null argument to startAnimation replaces it.
     */
    private var mAnimatedDrawable: AnimatedDrawble? = CircularRedAnimatedDrawable(this, 10f)

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initLayout(context, attrs)
    }

    /**
     * Captured when the shrink starts and used as the target width of the grow-back.
     */
    private var originalWidth = 0

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
        if (resid == 0) {
            return
        }
        // When the resource is not a StateListDrawable, states and mGradientDrawable both become
        // null, and handleBackground refills mGradientDrawable from the background that super just
        // set.
        val drawable = context.resources.getDrawable(resid)
        states = if (drawable is StateListDrawable) drawable else null
        mGradientDrawable = states?.current
        handleBackground()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reassigns the stored background, which replaces the transparent color that onDraw sets
        // in the CIRCLE state.
        background = if (states != null) {
            states
        } else {
            mGradientDrawable
        }
        handleBackground()
    }

    fun startAnimation(withDrawable: AnimatedDrawble? = null) {
        if (withDrawable != null) {
            mAnimatedDrawable = withDrawable
        }
        // A call while not IDLE starts no new morph and only marks SUCCESS. The end listener of a
        // running shrink keeps that value.
        if (mState != State.IDLE) {
            mState = State.SUCCESS
            return
        }

        // Both values are the current laid-out size, so a call before layout records 0.
        val w = width
        originalWidth = w
        val h = height

        mState = State.PROGRESS
        mIsMorphingInProgress = true
        binding?.textViewBtn?.apply {
            text = null
        }
        binding?.textViewBtn?.apply {
            visibility = INVISIBLE
        }
        binding?.imageBtn?.apply {
            visibility = INVISIBLE
        }
        isClickable = true
        val g : Drawable = mGradientDrawable!!
        // ObjectAnimator drives a cornerRadius setter on g by name. 1000 is far above half of the
        // 45 dp target, so the corners end up fully round.
        val cornerAnimation = ObjectAnimator.ofFloat(g, "cornerRadius", 0f, 1000f)
        val widthAnimation = ValueAnimator.ofInt(w, dpToPx(45f))
        // Each frame writes the value into layoutParams and reassigns them, so that the new width
        // is applied.
        widthAnimation.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams = layoutParams
            layoutParams.width = value
            this.layoutParams = layoutParams
        }
        val heightAnimation = ValueAnimator.ofInt(h, dpToPx(45f))
        heightAnimation.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams = layoutParams
            layoutParams.height = value
            this.layoutParams = layoutParams
        }

        // The three animators run together over 200 ms.
        mMorphingAnimatorSet = AnimatorSet()
        mMorphingAnimatorSet?.duration = 200
        mMorphingAnimatorSet?.playTogether(cornerAnimation, widthAnimation, heightAnimation)
        mMorphingAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mIsMorphingInProgress = false
                if (mState != State.SUCCESS) {
                    mState = State.CIRCLE
                }
            }
        })
        mMorphingAnimatorSet?.start()
    }

    fun startAnimationBack() {
        if (mAnimatedDrawable == null) {
            return
        }
        if (mState == State.IDLE) {
            return
        }
        val currentWidth = width
        val currentHeight = height

        val w = originalWidth
        // The height returns to 45 dp, not to the height measured before the shrink.
        val h = dpToPx(45f)
        val strokeWidth = dpToPx(4f)

        mState = State.PROGRESS
        mIsMorphingInProgress = true
        isClickable = true

        val g : Drawable? = mGradientDrawable ?: states?.current
        // The radius runs from the round value back to 4 dp in pixels.
        val cornerAnimation = ObjectAnimator.ofFloat(g, "cornerRadius", 1000f, strokeWidth.toFloat())

        val widthAnimation = ValueAnimator.ofInt(currentWidth, w)
        widthAnimation.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams = layoutParams
            layoutParams.width = value
            this.layoutParams = layoutParams
        }

        val heightAnimation = ValueAnimator.ofInt(currentHeight, h)
        heightAnimation.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams =  this.layoutParams
            layoutParams.height = value
            this.layoutParams = layoutParams
        }

        mMorphingAnimatorSet = AnimatorSet()
        mMorphingAnimatorSet?.duration = 200
        mMorphingAnimatorSet?.playTogether(cornerAnimation, widthAnimation, heightAnimation)
        mMorphingAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mIsMorphingInProgress = false
                // The text is cleared and then set to btnText again, which restores what
                // startAnimation removed.
                binding?.textViewBtn?.apply {
                    text = null
                }
                binding?.textViewBtn?.apply {
                    visibility = VISIBLE
                }
                binding?.textViewBtn?.apply {
                    text = btnText
                }
                binding?.imageBtn?.apply {
                    visibility = VISIBLE
                }
                mState = State.IDLE
                setBackground(states ?: mGradientDrawable)
            }
        })
        mMorphingAnimatorSet?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Only a finished shrink draws progress. Every other state stops the drawable and puts
        // back states or mGradientDrawable.
        if (mState == State.CIRCLE && !mIsMorphingInProgress) {
            setBackgroundColor(Color.TRANSPARENT)
            drawProgress(canvas)
        } else if (mState == State.SUCCESS) {
            mAnimatedDrawable?.stop()
            setBackground(states ?: mGradientDrawable)
        } else if (mState == State.IDLE || mState == State.PROGRESS) {
            mAnimatedDrawable?.stop()
            setBackground(states ?: mGradientDrawable)
        }
    }

    /**
     * color is a color resource id, resolved through ContextCompat.
     */
    fun setTextViewBtnColor(color: Int){
        binding?.textViewBtn?.apply {
            setTextColor(ContextCompat.getColor(this@CircularProgressButton.context, color))
        }
    }

    private fun drawProgress(canvas: Canvas?) {
        // On the first CIRCLE draw, the drawable is not running, so it gets bounds and this view
        // as its callback, and is started. Later draws while it runs only paint it.
        if (mAnimatedDrawable != null && !mAnimatedDrawable!!.isRunning) {
            // Center the square progress drawable horizontally in the button
            val offset = (width - height) / 2
            mAnimatedDrawable?.apply {
                // For example, with width 200 and height 135, the offset is (200-135)/2 = 32,
                // giving bounds 32..168 horizontally and 0..135 vertically.
                setBounds(offset, 0, width - offset, height)
            }?.apply {
                callback = this@CircularProgressButton
            }?.apply {
                start()
            }
        } else if (canvas != null) {
            mAnimatedDrawable?.draw(canvas)
        }
    }

    private fun initLayout(context: Context, attrs: AttributeSet? = null) {
        // Runs before inflation, so any background applied by the super constructor is captured
        // first.
        handleBackground()
        attrs?.let{
            // The binding is inflated only when attrs are given. The one-argument constructor
            // leaves binding null, so every binding-based setter has no effect.
            binding =
                RegisterBtnLayoutBinding.inflate(LayoutInflater.from(context), this, true)
            // The attributes are read by index 0, 1 and 2, and assigning btnText and btnImage here
            // runs their setters against the new binding.
            context.obtainStyledAttributes(attrs, R.styleable.CircularProgressButton).apply {
                btnHasImage =  getBoolean(0,false)
                btnText = getString(2) ?: ""
                btnImage = getDrawable(1)
                recycle()
            }
        }
    }

    private fun handleBackground() {
        val background = background
        background?.let {
            // Only the first background seen is kept. Later calls leave an existing
            // mGradientDrawable unchanged.
            if (mGradientDrawable == null) {
                mGradientDrawable = background
            }
        }
    }

}
