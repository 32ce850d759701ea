/*
 * Extension functions and helpers for Android views: layout sizing, margins and padding, image
 * loading, styled and clickable text, click wrappers, tooltips, a text-change Flow, timed
 * dismissal and alpha animation. Every image loader first calls isContextAvailable, so nothing is
 * requested for a null context or for an Activity that is finishing or destroyed. Glide handles
 * raster loads. Coil handles SVGs through the top-level imageLoaderInst, which is built on the
 * first loadSvg call and shared by all later calls. Margin helpers only change views whose layout
 * params are MarginLayoutParams. The footer helpers read their strings from
 * ConsulConfigurationStorage.shared.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.CasinoCustomCropLeft
import norbevel.novi.sportsbook.ui.views.CustomCropLeft
import norbevel.novi.sportsbook.ui.views.ViewTooltipItem
import norbevel.novi.sportsbook.utils.listeners.SafeClickListener
import norbevel.novi.sportsbook.utils.listeners.SafeTouchListener

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import com.bumptech.glide.Glide

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import novi.norbevel.library.storage.ConsulConfigurationStorage

/**
 * Makes the view VISIBLE and leaves it that way, then measures at its current laid-out width with
 * an unspecified height, so measuredHeight is the content's natural height at that width; a view
 * never laid out has width 0 and is measured at zero width.
 */
fun View.calculateHeight(): Int {
    visibility = View.VISIBLE
    val widthMeasureSpec =
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthMeasureSpec, heightMeasureSpec)
    return measuredHeight
}

/**
 * Requires existing layout params and takes pixels; reassigning layoutParams, rather than only
 * mutating them, makes the view request a new layout.
 */
fun View.setHeight(height: Int) {
    val params = layoutParams
    params.height = height
    layoutParams = params
}

fun View.setWidth(width: Int) {
    val params = layoutParams
    params.width = width
    layoutParams = params
}

/**
 * Collapses the view to 0x0 through its layout params without changing its visibility.
 */
fun View.zeroLayout() {
    val params = layoutParams
    params.height = 0
    params.width = 0
    layoutParams = params
}

/**
 * A null list gives null, and an empty list gives the card with an empty container; the root is
 * inflated without a parent, so its own layout_ attributes from XML are not applied.
 */
fun View.getTooltipView(data: List<String>?): ViewGroup? {

    if(data == null) {
        return null
    }

    val layoutInflater = LayoutInflater.from(context)
    val root =
        layoutInflater.inflate(R.layout.view_game_tooltip, null, false) as CardView
    val holder = root.findViewById<LinearLayout>(R.id.tooltip_item_cnt)
    data.forEachIndexed { index, text ->
        val isLast = index == data.size - 1
        // isLast is true only for the final string, e.g. for three strings only index 2 gets true.
        holder.addView(ViewTooltipItem(context, text, isLast))
    }
    return root
}

/**
 * The receiver only supplies the Context; the tooltip is anchored to anchorView, shown below it,
 * and its content comes from getTooltipView.
 */
fun View.showTooltip(data: List<String>?, anchorView: View?, dismissAction: (() -> Unit)? = null) {
    SimpleTooltip.Builder(this.context)
        .anchorView(anchorView)
        .gravity(Gravity.BOTTOM)
        .animated(false)
        .transparentOverlay(true)
        .contentView(getTooltipView(data), R.id.tooltip_txt_dummy)
        .focusable(true)
        .onDismissListener { dismissAction?.invoke() }
        .build().show()
}

/**
 * Whitespace-only text counts as empty, e.g. "   " gives true.
 */
val EditText.isEmpty get() = text.toString().trim().isEmpty()

/**
 * A resource id of 0 leaves any existing tint unchanged; otherwise a single-color tint list
 * applies the same color in every state.
 */
fun ImageView.setTintColor(@ColorRes colorResource: Int) {
    if (colorResource == 0) return
    ImageViewCompat.setImageTintList(
        this,
        ColorStateList.valueOf(ContextCompat.getColor(context, colorResource))
    )
}

/**
 * Returns false when context.isNull() holds or when an Activity is destroyed or finishing; any
 * other context counts as available.
 */
fun isContextAvailable(context: Context?): Boolean {
    if (context.isNull()) return false
    if (context is Activity) {
        if (context.isDestroyed || context.isFinishing) {
            return false
        }
    }
    return true
}
/**
 * A null or empty url loads the placeholder drawable itself instead of a URL; placeholder and
 * error ids of 0 fall back to the launcher icon.
 */
fun ImageView.load(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0,
    slideCropEnabled: Boolean = false,
    isPromotion: Boolean = false
) {

    if (!isContextAvailable(context)) return

    // placeholderSet serves both as the loading placeholder and as the load source when no url is
    // given.
    val placeholderSet = if (placeholder == 0) R.mipmap.ic_launcher else placeholder

    val builder = Glide
        .with(context)
        .load(if (!url.isNullOrEmpty()) url else placeholderSet)
        .placeholder(placeholderSet)
        .error(if (error == 0) R.mipmap.ic_launcher else error)

    if (slideCropEnabled) {
        builder.transform(CustomCropLeft(promotionImage = isPromotion))
    }

    builder.into(this)
}

/**
 * Same fallbacks as load, but always applies CasinoCustomCropLeft instead of making the crop
 * optional.
 */
fun ImageView.loadCasinoCarouselImage(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0
) {

    if (!isContextAvailable(context)) return

    val placeholderSet = if (placeholder == 0) R.mipmap.ic_launcher else placeholder

    val builder = Glide
        .with(context)
        .load(if (!url.isNullOrEmpty()) url else placeholderSet)
        .placeholder(placeholderSet)
        .error(if (error == 0) R.mipmap.ic_launcher else error)


    builder.transform(CasinoCustomCropLeft())

    builder.into(this)
}

/**
 * Define image loader and it will be singleton class
 */
var imageLoaderInst: ImageLoader? = null

/**
 * Requests run asynchronously through Coil with the launcher icon as both placeholder and error
 * image, and the result goes straight into this view.
 */
fun ImageView.loadSvg(url: String) {
    if (!isContextAvailable(context)) return

    imageLoaderInst = if (imageLoaderInst == null) {
        ImageLoader.Builder(context)
            .components {
                add(SvgDecoder.Factory())
            }.build()
    } else {
        imageLoaderInst
    }

    val request = ImageRequest.Builder(context)
        .placeholder(R.mipmap.ic_launcher)
        .error(R.mipmap.ic_launcher)
        .data(url)
        .target(this)
        .build()

    imageLoaderInst!!.enqueue(request)
}

/**
 * An empty url loads the launcher icon, which is then also cropped to a circle.
 */
fun ImageView.loadCircle(url: String, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0) {

    if (!isContextAvailable(context)) return

    Glide
        .with(context)
        .load(if (url.isNotEmpty()) url else R.mipmap.ic_launcher)
        .placeholder(if (placeholder == 0) R.mipmap.ic_launcher else placeholder)
        .circleCrop()
        .error(if (error == 0) R.mipmap.ic_launcher else error)
        .into(this)
}

/**
 * Unlike the other URL loaders, no placeholder is set; an empty url loads the launcher icon.
 */
fun ImageView.loadCenterCrop(
    url: String,
    @DrawableRes error: Int = 0
) {
    if (!isContextAvailable(context)) return

    Glide
        .with(context)
        .load(if (url.isNotEmpty()) url else R.mipmap.ic_launcher)
        .centerCrop()
        .error(if (error == 0) R.mipmap.ic_launcher else error)
        .into(this)
}

/**
 * Loads a drawable resource rather than a URL; an id of 0 in any argument becomes the launcher
 * icon.
 */
fun ImageView.load(@DrawableRes url: Int = 0, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0) {

    if (!isContextAvailable(context)) return

    Glide
        .with(context)
        .load(if (url == 0) R.mipmap.ic_launcher else url)
        .placeholder(if (placeholder == 0) R.mipmap.ic_launcher else placeholder)
        .error(if (error == 0) R.mipmap.ic_launcher else error)
        .into(this)
}

/**
 * Prefix for flag image URLs; loadFlag appends the country system name and ".png".
 */
private const val countryFlagBaseUrl = "https://assets.example/regicon/"

/**
 * For countrySysName "abc" the URL is the base followed by "abc.png".
 */
fun ImageView.loadFlag(
    countrySysName: String?, @DrawableRes
    placeholder: Int = 0,
    @DrawableRes error: Int = 0
) {
    if (!isContextAvailable(context)) return

    Glide
        .with(context)
        .load(
            if (!countrySysName.isNullOrEmpty()) {
                String.format(
                    "%s%s.png",
                    countryFlagBaseUrl,
                    countrySysName
                )
            } else {
                // A null or empty name asks for "empty.png" under the same base rather than
                // loading a local drawable.
                String.format("%s%s.png", countryFlagBaseUrl, "empty")
            }
        )
        .placeholder(if (placeholder == 0) R.mipmap.ic_launcher else placeholder)
        .error(if (error == 0) R.mipmap.ic_launcher else error)
        .into(this)
}

/**
 * Converts a color resource id to a color int before setting it, so raw color ints must not be
 * passed.
 */
fun TextView.setTextColorResource(@ColorRes colorRes: Int) =
    setTextColor(ContextCompat.getColor(context, colorRes))


/**
 * Sets the text when text.notNull() holds, otherwise sets the hint; setting the text does not
 * clear an earlier hint.
 */
fun Button.setTextOrHint(text: String?, hint: String?) {
    if (text.notNull()) {
        setText(text)
    } else {
        setHint(hint)
    }
}

/**
 * Only the first occurrence of each key is linked, because indexOf is used; e.g. key "terms" in
 * "Read terms" covers 5 to 10.
 */
inline fun TextView.linkify(urls: Map<String, String>) {
    // Building from the current text keeps any spans it already had.
    val spannable = SpannableString(text)
    urls.forEach { (k, v) ->
        val start = this.text.indexOf(k)
        val end = start + k.length
        // A key that is missing gives start -1 and is skipped.
        if (start in 0 until end && end <= spannable.length) {
            // An empty key gives start 0 and end 0, which fails the range check, so it is skipped
            // too.
            spannable.setSpan(URLSpan(v), start, end, 0)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context
                        .startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(v)
                            )
                        )
                }
            }, start, end, 0)
        }

    }
    text = spannable
}

/**
 * Also sets isSelected, so selector-based colors or drawables follow the same state as the bold
 * typeface.
 */
fun TextView.setBoldIfSelected(selected: Boolean) {
    this.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    this.isSelected = selected
}

/**
 * Leaves the text untouched when companyTerms is null; the audit-authority substring is made
 * clickable and opens the license authority URL, and a non-empty terms-live value is placed before
 * it with a blank line between.
 */
inline fun TextView.addFooterText() {
    val breath = ConsulConfigurationStorage.shared.companyTermsLive?.value
    val companyTerms = ConsulConfigurationStorage.shared.companyTerms ?: return
    val spannable = SpannableString(companyTerms.value)
    val clickableStr = ConsulConfigurationStorage.shared.companyAuditAuthority?.value
    clickableStr?.let {
        spannable.withClickableSpan(it) {
            ConsulConfigurationStorage.shared.companyLicenseAuthorityUrl?.let {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.value)))
            }
        }
    }
    text = if (!breath.isNullOrEmpty()) "$breath\n\n$spannable" else spannable
}

/**
 * The clickable target is the whole footer string, so indexOf finds it at 0 and the entire text
 * becomes one link.
 */
inline fun TextView.addEEEPFooterText() {
    val url = context.getString(R.string.eeep_footer_url)
    val url_text = context.getString(R.string.eeep_footer_text)
    val spannable = SpannableString(context.getString(R.string.eeep_footer_text))
    spannable.withClickableCustomSpan(url_text) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
    text = spannable.applyLetterSpacing(1.05F)
}

/**
 * Only the first occurrence of text is covered, and a missing substring leaves the string
 * unchanged.
 */
fun SpannableString.withClickableCustomSpan(text: String, onClick: () -> Unit) {
    val start = this.indexOf(text)
    if (start != -1) {
        val cs = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link color from the superclass is kept, and only the underline is turned
                // off.
                ds.isUnderlineText = false
            }
        }

        // Exclusive at both ends, so text inserted right at the edges does not join the span.
        setSpan(cs, start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * The text only changes when the live value exists; otherwise the previous text stays.
 */
fun TextView.addFooterTermsTitle() {
    ConsulConfigurationStorage.shared.companyTermsTitleLive?.let {
        text = it.value
    }
}

fun TextView.addFooterTermsContent() {
    ConsulConfigurationStorage.shared.companyTermsLive?.let {
        text = it.value
    }
}

/**
 * For time "45" and stoppageTime "3" the text is "45 +3'", and the span colors "+3'" from index 3
 * to 6.
 */
inline fun TextView.colorizeStoppageTime(
    time: String,
    stoppageTime: String,
    @ColorRes color: Int? = R.color.colorStoppageTime
) {
    val stoppageTimeFormatted = "+$stoppageTime'"
    val spannable = SpannableString("$time $stoppageTimeFormatted")
    val start = spannable.indexOf(stoppageTimeFormatted)
    if (start != -1) {
        // If the color resolution yields null, the function returns before assigning any text, so
        // the view keeps its old text.
        val resolvedColor = color.notNull {
            ContextCompat.getColor(context, it)
        } ?: return
        val cs = ForegroundColorSpan(resolvedColor)
        spannable.setSpan(
            cs,
            start,
            start + stoppageTimeFormatted.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    text = spannable
}

/**
 * Values are dp, converted with the view's display metrics; null arguments leave that margin as it
 * was.
 */
fun View.setMargins(
    start: Float? = null,
    top: Float? = null,
    end: Float? = null,
    bottom: Float? = null
) {
    layoutParams = layoutParams.apply {
        (this as? ViewGroup.MarginLayoutParams)?.let { params ->
            start?.let { startDp -> params.leftMargin = dpToPx(dp = startDp) }
            top?.let { topDp -> params.topMargin = dpToPx(dp = topDp) }
            end?.let { endDp -> params.rightMargin = dpToPx(dp = endDp) }
            bottom?.let { bottomDp -> params.bottomMargin = dpToPx(dp = bottomDp) }
        }
    }
    invalidate()
    requestLayout()
}


fun View.setTopMargin(
    top: Float? = null
) {
    layoutParams = layoutParams.apply {
        (this as? ViewGroup.MarginLayoutParams)?.let { params ->
            top?.let { topDp -> params.topMargin = dpToPx(dp = topDp) }
        }
    }
    invalidate()
    requestLayout()
}

fun View.setBottomMargin(
    bottom: Float? = null
) {
    layoutParams = layoutParams.apply {
        (this as? ViewGroup.MarginLayoutParams)?.let { params ->
            bottom?.let { bottomDp -> params.bottomMargin = dpToPx(dp = bottomDp) }
        }
    }
    invalidate()
    requestLayout()
}

/**
 * Arguments are dimension resource ids, not pixels; unlike the margin helpers, a null side is set
 * to 0 instead of kept.
 */
fun View.setPixelPadding(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
    setPadding(
        start?.let { resources.getDimensionPixelSize(it) } ?: 0,
        top?.let { resources.getDimensionPixelSize(it) } ?: 0,
        end?.let { resources.getDimensionPixelSize(it) } ?: 0,
        bottom?.let { resources.getDimensionPixelSize(it) } ?: 0
    )
    invalidate()
    requestLayout()
}

/**
 * Values are raw pixels with no conversion; null sides keep their margin.
 */
fun View.setPixelMargins(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
    layoutParams = layoutParams.apply {
        (this as? ViewGroup.MarginLayoutParams)?.let { params ->
            start?.let { startPx -> params.leftMargin = startPx }
            top?.let { topPx -> params.topMargin = topPx }
            end?.let { endPx -> params.rightMargin = endPx }
            bottom?.let { bottomPx -> params.bottomMargin = bottomPx }
        }
    }
    invalidate()
    requestLayout()
}

//noinspection UNCHECKED_CAST
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    // The reified check runs the block only when the params are of type T; the block changes the
    // object in place without reassigning layoutParams.
    if (layoutParams is T) block(layoutParams as T)
}

fun View.dpToPx(dp: Float): Int {
    return context.dpToPx(dp)
}

/**
 * Uses this context's display metrics; the float result is truncated, e.g. 1.5 dp at density 2.625
 * gives 3.9375 and then 3.
 */
fun Context.dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    ).toInt()
}

/**
 * Uses the system Resources' display metrics rather than a specific context's.
 */
fun dpToPx(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * The JVM name keeps this from clashing with the top-level dpToPx(Float), since both would compile
 * to the same static signature.
 */
@JvmName("floatDpToPx")
fun Float.dpToPx(): Int = dpToPx(this)

/**
 * The rectangle runs from the view's top down to the given dp.
 */
fun View.scrollToDp(dp: Float) {
    val rect = Rect(
        0,
        0,
        0,
        dpToPx(dp)
    )
    // Posted so the request runs after pending layout; the false flag allows parents to scroll
    // smoothly rather than jump.
    post {
        requestRectangleOnScreen(
            rect,
            false
        )
    }
}

/**
 * With height 300 and minHeight 50 the value is 250; an unlaid view uses minHeight; either value
 * is then passed through dpToPx as if it were dp.
 */
fun View.scrollToVisible(minHeight: Int = 0) {
    val height = if (this.height != 0) {
        this.height - minHeight
    } else {
        minHeight
    }
    val rect = Rect(
        0,
        0,
        0,
        this.dpToPx(height.toFloat())
    )
    post {
        requestRectangleOnScreen(
            rect,
            false
        )
    }
}

/**
 * crossinline is needed because onSafeTouch is called from inside another lambda; this replaces
 * any existing touch listener.
 */
inline fun View.setSafeOnTouchListener(
    interval: Int = 3000,
    crossinline onSafeTouch: (View) -> Unit
) {
    val safeTouchListener = SafeTouchListener(interval) {
        onSafeTouch(it)
    }
    setOnTouchListener(safeTouchListener)
}

inline fun View.setSafeOnClickListener(
    interval: Int = 2000,
    crossinline onSafeClick: (View) -> Unit
) {
    val safeClickListener = SafeClickListener(interval) {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

inline fun View.setSafeOnClickListener(
    clickListener: View.OnClickListener?,
    interval: Int = 2000
) {
    val safeClickListener = SafeClickListener(interval) {
        clickListener?.onClick(it)
    }
    setOnClickListener(safeClickListener)
}

/**
 * One SafeClickListener instance serves every view in the list, so any state it keeps is shared
 * among them.
 */
fun List<Pair<View, () -> Unit>>.setMultipleSafeOnClickListener(interval: Int = 2000) {
    // The first pair whose view equals the clicked view wins; a view with duplicates only runs its
    // first action.
    val safeClickListener = SafeClickListener(interval) { view ->
        val onListenerResolved = find { it.first == view }?.second

        onListenerResolved?.invoke()

    }

    forEach {
        it.first.setOnClickListener(safeClickListener)
    }
}

@ExperimentalCoroutinesApi
fun AppCompatEditText.debounceFlow(): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // trySend never suspends, and its result is ignored, so a value is dropped if the
            // buffer is full; a null Editable is sent as "null".
            trySend(s.toString()).isSuccess
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }
    // just register the listener
    addTextChangedListener(watcher)

    // runs when the flow collection is cancelled or the channel is closed
    awaitClose {
        removeTextChangedListener(watcher)
    }
}

/**
 * Starts a countdown that, when finished, runs [animation] (removing the view from its parent if
 * [removeItem] is set) and then calls [callBack].
 */

fun View.dismissAfter(
    millis: Long,
    animation: AnimationAgent?,
    removeItem: Boolean = true,
    callBack: ((Unit) -> Unit)? = null
) =
    object : CountDownTimer(millis, 1000) {
        // Ticks once per second but does nothing on each tick; only onFinish acts.
        override fun onTick(millisUntilFinished: Long) {
        }

        // When animation is null, the removal block is never registered, so the view stays in its
        // parent even with removeItem true.
        override fun onFinish() {
            animation?.onEnd {
                if (removeItem) {
                    (parent as? ViewGroup)?.removeView(this@dismissAfter)
                }
            }?.start()

            // Runs right after start() returns, without waiting for the onEnd block.
            callBack?.invoke(Unit)
        }
    }.start()

/**
 * Only IME_ACTION_DONE triggers the callback, and this replaces any existing editor action
 * listener.
 */
fun EditText.onClickKeyboardDoneButton(callback: () -> Unit) {
    this.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback()
        }

        // Returning false leaves the action unconsumed, so the default IME handling still happens.
        false
    }
}

/**
 * first is the starting alpha and second the target; null entries in views are skipped.
 */
fun Pair<Float, Float>.opacityAnimation(views: Array<ViewGroup?>, onAnimationEnd: (Unit) -> Unit) {
    val animatorSequence = AnimatorSet()

    val inAnimators: MutableList<Animator> = mutableListOf()

    views.forEach {
        if (it.notNull()) {
            val animator = ObjectAnimator.ofFloat(it, View.ALPHA, first, second)
            inAnimators.add(animator)
        }
    }

    // The views fade one after another, not together.
    animatorSequence.playSequentially(inAnimators)

    // The AnimatorSet duration applies to each child, so three views take 1500 ms in total.
    animatorSequence.duration = 500

    animatorSequence.addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {}
        // The callback is reached from the cancel path as well as from the normal end.
        override fun onAnimationCancel(animation: Animator?) {
            onAnimationEnd(Unit)
        }
        override fun onAnimationStart(animation: Animator?) {}
        override fun onAnimationEnd(animation: Animator?) {
            onAnimationEnd(Unit)
        }
    })

    animatorSequence.start()
}

/**
 * Resolves the theme's selectableItemBackground to a resource id and uses it as the background;
 * any exception is logged and swallowed.
 */
fun View.addRipple() = try {
    val outValue = TypedValue()
    this.context.theme.resolveAttribute(R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
} catch (e: Exception) {
    Log.e("View.addRipple", "", e)
}

/**
 * The first two steps change the current animator before it is removed.
 */
fun RecyclerView.disableChangeAnimation() {
    this.itemAnimator?.changeDuration = 0

    (this.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

    // With no item animator, adds, removes, moves and changes all happen without animation.
    this.itemAnimator = null
}

/**
 * Returns the Activity's default display size in pixels as (x, y); the Point starts at (0, 0),
 * which is returned if getSize is never called.
 */
fun View.getWidthHeightInPX(context: Activity?): Pair<Int, Int> {
    val size = android.graphics.Point()
    context?.windowManager?.defaultDisplay.notNull { display ->
        display.getSize(size)
    }
    return Pair(size.x, size.y)
}

/**
 * colorId is a color resource; SRC_IN paints the background's shape with a solid color while
 * keeping its alpha.
 */
fun View.setColorFilter(colorId: Int) {
    val filter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        ContextCompat.getColor(context, colorId),
        BlendModeCompat.SRC_IN
    )
    // Android's View.getBackground returns null when the view has no background, and then no
    // filter is set.
    this.background?.let { it.colorFilter = filter }
}

/**
 * Notifies the adapter for each currently attached child and then for the RecyclerView itself; the
 * adapter and views are not removed, and a null adapter makes this do nothing.
 */
fun RecyclerView.detach() {
    for (i in 0 until this.childCount) {
        val view = this.getChildAt(i)
        this.adapter?.onViewDetachedFromWindow(this.getChildViewHolder(view))
    }
    this.adapter?.onDetachedFromRecyclerView(this)
}

/**
 * Uses GONE rather than INVISIBLE, so a hidden view takes no space; the receiver may be null.
 */
fun View?.toggleView(show: Boolean) {
    this.notNull {
        visibility = if (show) View.VISIBLE else View.GONE
    }
}

/**
 * A null or empty value hides the view and keeps its old text.
 */
fun TextView?.showIfHasValue(value: String?) {
    if (this.notNull()) {
        if (!value.isNullOrEmpty()) {
            text = value
            visibility = View.VISIBLE
        } else visibility = View.GONE
    }
}

/**
 * Each URLSpan is swapped for a ClickableSpan over the same range that passes the URL to
 * onClicked; with a null callback, clicking a link does nothing.
 */
fun TextView.handleUrlClicks(onClicked: ((url: String) -> Unit)? = null) {
    val spannable: SpannableStringBuilder = SpannableStringBuilder.valueOf(text)
    // Spans are collected into an array before the loop, so removing spans while iterating is
    // allowed.
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach {
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClicked?.invoke(it.url)
                }
            }, spannable.getSpanStart(it), spannable.getSpanEnd(it),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.removeSpan(it)
    }
    text = spannable
    // Without LinkMovementMethod the clickable spans would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * drawablePos follows compoundDrawablesRelative order: 0 start, 1 top, 2 end, 3 bottom; color is a
 * resource id.
 */
fun TextView.setDrawableColor(drawablePos: Int, color: Int) {
    val drawables: Array<Drawable?> = this.compoundDrawablesRelative
    // An out-of-range position or an empty slot changes nothing; otherwise all four drawables are
    // set again with their intrinsic bounds.
    drawables.getOrNull(drawablePos)?.let {
        it.setTint(ContextCompat.getColor(context, color))
        drawables[drawablePos] = it
        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawables.getOrNull(0),
            drawables.getOrNull(1),
            drawables.getOrNull(2),
            drawables.getOrNull(3)
        )
    }
}
