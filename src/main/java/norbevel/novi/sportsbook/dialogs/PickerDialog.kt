/*
 * Bottom-sheet picker for a minimum and maximum odds value, with a switch that turns the range
 * filter on or off. onViewCreated builds two lists of formatted odds strings and passes them to
 * pickerView together with the odds type and the current range. It also wires the switch, which
 * reports each change through updateToggled and resets the range when turned off. Cancelling and
 * both close controls end in closeComposition, which applies the picked range through changeRange
 * or calls resetRange, then dismisses. All UI access goes through the nullable binding, which is
 * set only between onCreateView and onDestroyView.
 */
package norbevel.novi.sportsbook.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norbevel.novi.sportsbook.databinding.DailyCouponOddsDialogPickerBinding
import norbevel.novi.sportsbook.models.OddRange
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import kotlin.Lazy
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddTypesEnum

/**
 * The callbacks are held only in memory, so an instance the fragment manager recreates has none;
 * it still shows the odds in the user's current format, which the picker needs.
 */
class PickerDialog(
    private val isToggleEnabled: (Unit) -> Boolean? = { null },
    private val updateToggled: (Boolean) -> Unit = {},
    val resetRange: (Unit) -> Unit = {},
    private val getOddType: (Unit) -> OddTypesEnum? = { NoviAccountStorage.shared.currentOdd?.oddTypeEnum },
    private val getOddRange: (Unit) -> OddRange? = { null },
    val changeRange: (Pair<Float, Float>) -> Unit = {},
    private val isMarketTunerEnabled: (Unit) -> Boolean? = { null }
) : BottomSheetDialogFragment() {

    private var binding: DailyCouponOddsDialogPickerBinding? = null
    // Both lists stay empty until onViewCreated fills them. Their first entries are the fallback
    // range whenever pickerView returns no range.
    private var leftList = listOf<String>()
    private var rightList = listOf<String>()
    // Seeds for generateListStarting. Each list starts one step above its seed, so the left list
    // begins at "1.00" and the right list at "1.01".
    private val fromStartingOddRange = 0.98
    private val toStartingOddRange = 0.99

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DailyCouponOddsDialogPickerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling still applies a range: the picker's current range if it has one, otherwise
        // the first entries of both lists.
        binding?.pickerView?.getRange()?.also {
            closeComposition.value.invoke(it)
        } ?: closeComposition.value.invoke(Pair(leftList.first().toFloat(), rightList.first().toFloat()))

    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the switch before its listener is attached below, so the initial state triggers
        // neither updateToggled nor resetRange.
        initPickerState()
        binding?.pickerDialogCnt?.setOnClickListener {
            binding?.pickerView?.getRange()?.also {
                closeComposition.value.invoke(it)
            } ?: closeComposition.value.invoke(Pair(leftList.first().toFloat(), rightList.first().toFloat()))

        }


        leftList = generateListStarting(fromStartingOddRange)
        rightList = generateListStarting(toStartingOddRange)
        binding?.pickerView?.setValues(getOddType(Unit), leftList, rightList, getOddRange(Unit))
        // A null from isToggleEnabled leaves the switch off.
        binding?.oddsRangeSwitch?.isChecked = isToggleEnabled(Unit) ?: false

        binding?.oddsRangeSwitch?.setOnCheckedChangeListener { _, b ->
            updateToggled(b)
            binding?.pickerView?.displayOddsAsEnabled(b)
            // Any manual change hides the warning, so it reflects only the state found when the
            // view was created.
            binding?.warningLayout?.visibility = View.GONE
            if (!b) {
                resetRange(Unit)
            }
        }

        binding?.closeText?.setOnClickListener {
            binding?.pickerView?.getRange()?.also {
                closeComposition.value.invoke(it)
            } ?: closeComposition.value.invoke(Pair(leftList.first().toFloat(), rightList.first().toFloat()))

        }

        // The warning appears only when the toggle is explicitly false and the market tuner is
        // explicitly true; a null from either counts as neither.
        if (isToggleEnabled(Unit) == false && isMarketTunerEnabled(Unit) == true) {
            binding?.warningLayout?.visibility = View.VISIBLE
        } else binding?.warningLayout?.visibility = View.GONE
    }

    // Applies the chosen range, then dismisses the dialog
    private val closeComposition: Lazy<(Pair<Float, Float>) -> Unit> = lazy {
        // isToggleEnabled is read once, on the first close through closeComposition. Later
        // invocations reuse that decision even if the toggle has changed since.
        handleOddChanges(isToggleEnabled(Unit)).let { onChange ->
            { range: Pair<Float, Float> ->
                onChange(range)
                safeDismiss()
            }
        }
    }

    // Null is treated like false, so the range is reset rather than applied. When enabled, the
    // pair reaches changeRange unchanged.
    private fun handleOddChanges(isOddsToggleEnabled: Boolean?) : (Pair<Float, Float>) -> Unit{
        return { (leftIndex, rightIndex) ->
            if (isOddsToggleEnabled == true) changeRange(Pair(leftIndex, rightIndex)) else resetRange(Unit)
        }
    }

    private fun initPickerState() {
        binding?.pickerView?.displayOddsAsEnabled(isToggleEnabled(Unit) == true)
        binding?.oddsRangeSwitch?.isChecked = isToggleEnabled(Unit) == true
    }

    private fun generateListStarting(from: Double): List<String> {
        val list = mutableListOf<String>()
        var start = from
        // The value is stepped before it is formatted, so the seed itself is never listed and the
        // last entry can exceed 100. Steps are 0.02 up to about 3, then 0.05 up to 10, 0.25 up to
        // 20, 1.0 up to 50, and 5.0 after that. Example: seed 0.98 becomes 1.00 and is listed as
        // "1.00".
        while (start <= 100.0) {
            if (start in 0.98..2.99) {
                start += 0.02
                // Nudges the value by a further 0.01 when a 0.02 step lands within 2.99..3.00,
                // where the first two step ranges meet.
                if (start in 2.99..3.00) {
                    start += 0.01
                }
            } else {
                start += when (start) {
                    in 2.99..10.0 -> {
                        0.05
                    }
                    in 10.0..20.0 -> 0.25
                    in 20.0..50.0 -> 1.0
                    else -> 5.0
                }
            }
            // Locale.US keeps a dot as the decimal separator, which the toFloat() calls on list
            // entries depend on.
            list.add(String.format(Locale.US, "%.2f", start))
        }

        return list
    }
}
