/*
 * Holds lucky-game UI state: a close callback, the selected game and animation frames as Compose
 * state, and an animating flag as LiveData that starts as true.
 */
package norbevel.novi.sportsbook.models.casino.models

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData

data class LuckyGameData(
    var actionClose: (() -> Unit)? = null,
    val selectedGame: MutableState<SelectedLuckyGameData?> = mutableStateOf(null),
    var animationList: MutableState<List<Bitmap>> = mutableStateOf(ArrayList()),
    var isAnimating: MutableLiveData<Boolean> = MutableLiveData(true)

)
