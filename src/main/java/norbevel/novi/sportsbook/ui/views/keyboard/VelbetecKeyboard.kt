/*
 * Base keypad view. Subclasses inflate a layout and pass it to initLayout, which makes this view
 * the click listener of every key, and onClick forwards the clicked key's tag string to
 * actionEventListener, so what each key means is set by the tags in the layout. The delete key
 * also repeats while held: a Runnable posted on a shared Handler clicks it and reposts itself
 * every 150 ms until the finger lifts. toggleMax hides the max key and re-anchors the delete and
 * separator keys through a ConstraintSet.
 */
package norbevel.novi.sportsbook.ui.views.keyboard

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import norbevel.novi.sportsbook.R

import java.text.DecimalFormatSymbols

abstract class VelbetecKeyboard : ConstraintLayout, View.OnClickListener {

    var actionEventListener: OnActionEvents? = null
    private var deleteKey: CardView? = null
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, which is
     * where the repeat Runnable then runs.
     */
    private val continuousPressHandler = Handler()
    /**
     * Assigned in every constructor because it has no initializer; each run clicks delete once and
     * reposts itself 150 ms later, so it keeps going until the Handler's callbacks are removed.
     */
    private var continuousDelete: Runnable
    /**
     * Decimal separator of the default locale, read once when the view is built, for example ','
     * in locales that write 1,5.
     */
    private var separator: Char = DecimalFormatSymbols.getInstance().decimalSeparator

    /**
     * Layout resource the subclass inflates; it must contain the ten digit keys and the separator
     * label, which initLayout uses without null checks.
     */
    abstract fun getLayout(): Int

    interface OnActionEvents {
        fun onKeyClick(value: String)
        fun onDeleteAll(showHint: Boolean)
    }

    constructor(context: Context) : super(context) {
        continuousDelete = object : Runnable {
            override fun run() {
                deleteKey?.performClick()
                continuousPressHandler.postDelayed(this, 150)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        continuousDelete = object : Runnable {
            override fun run() {
                deleteKey?.performClick()
                continuousPressHandler.postDelayed(this, 150)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        continuousDelete = object : Runnable {
            override fun run() {
                deleteKey?.performClick()
                continuousPressHandler.postDelayed(this, 150)
            }
        }
    }

    /**
     * Sets the separator label and registers this view as click listener. The digit keys and the
     * label are expected in every layout, while submit, separator, the plus-amount keys, max and
     * delete are optional and skipped through ?. when the layout lacks them.
     */
    fun initLayout(view: View) {
        val innerDiv = view.findViewById<TextView>(R.id.keyboard_separator_value)
        innerDiv.text = "$separator"
        view.findViewById<CardView>(R.id.keyboard_number_one).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_two).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_three).setOnClickListener(this)

        view.findViewById<CardView>(R.id.keyboard_number_four).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_five).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_six).setOnClickListener(this)

        view.findViewById<CardView>(R.id.keyboard_number_seven).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_eight).setOnClickListener(this)
        view.findViewById<CardView>(R.id.keyboard_number_nine).setOnClickListener(this)

        view.findViewById<CardView>(R.id.keyboard_number_zero).setOnClickListener(this)
        view.findViewById<CardView?>(R.id.keyboard_submit)?.setOnClickListener(this)
        view.findViewById<CardView?>(R.id.keyboard_separator)?.setOnClickListener(this)

        view.findViewById<CardView?>(R.id.keyBoardNumberPlusFive)?.setOnClickListener(this)
        view.findViewById<CardView?>(R.id.keyBoardNumberPlusTen)?.setOnClickListener(this)
        view.findViewById<CardView?>(R.id.keyBoardNumberPlusTwenty)?.setOnClickListener(this)
        view.findViewById<CardView?>(R.id.keyBoardNumberPlusFifty)?.setOnClickListener(this)
        view.findViewById<CardView?>(R.id.keyboard_max)?.setOnClickListener(this)

        // Kept in a field so the repeat Runnable can click it; it stays null when the layout has
        // no delete key, and then no touch listener is set and the Runnable is never posted.
        deleteKey = view.findViewById<CardView?>(R.id.keyboard_delete)
        deleteKey?.setOnClickListener(this)
        // holding the delete key keeps deleting until it is released
        deleteKey?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    deleteKey?.isPressed = true
                    // Posting without delay gives the first delete at once; for example, a 400 ms
                    // hold deletes at 0, 150 and 300 ms, and the run due at 450 ms is removed on
                    // release.
                    continuousPressHandler?.post(continuousDelete)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    deleteKey?.isPressed = false
                    // Passing null removes every pending callback on this Handler, which stops the
                    // repeat chain.
                    continuousPressHandler?.removeCallbacksAndMessages(null)
                }
            }
            // Returning true consumes every touch, so the card's own touch handling never runs;
            // the pressed look is set by hand above, and each delete comes from performClick in
            // the Runnable rather than from a normal tap.
            true
        }
    }

    /**
     * Shows or hides the max key. Only when hiding does it clone the constraints of the view with
     * id constraintLayout, attach delete's end to seven's end, and place the separator between
     * plus-fifty's end and five's end; showing again changes only visibility and leaves those
     * constraints as they are.
     */
    fun toggleMax(shouldHide: Boolean) {
        val keyboardMax = findViewById<CardView>(R.id.keyboard_max)
        keyboardMax?.visibility = if (shouldHide) View.GONE else View.VISIBLE

        val constrainLayout = findViewById<ConstraintLayout>(R.id.constraintLayout)

        if (shouldHide) {
            ConstraintSet().apply {
                // Cloning copies the current constraints, so the connect calls below change only
                // the sides they name.
                clone(constrainLayout)

                // delete
                connect(
                    R.id.keyboard_delete,
                    ConstraintSet.END,
                    R.id.keyboard_number_seven,
                    ConstraintSet.END
                )

                // separator
                connect(
                    R.id.keyboard_separator,
                    ConstraintSet.END,
                    R.id.keyboard_number_five,
                    ConstraintSet.END
                )

                connect(
                    R.id.keyboard_separator,
                    ConstraintSet.START,
                    R.id.keyBoardNumberPlusFifty,
                    ConstraintSet.END)

                // commit changes
                applyTo(constrainLayout)
            }
        }
    }

    override fun onClick(v: View?) {
        // A view without a tag yields the string "null", and when no listener is set the click is
        // dropped.
        actionEventListener?.onKeyClick(v?.tag.toString())
    }
}
