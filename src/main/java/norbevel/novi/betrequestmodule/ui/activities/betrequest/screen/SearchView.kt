/*
 * A single-line Compose search field keeps its own text state and forwards each edit to the shared
 * pipelines by launching a coroutine on the caller's scope, which calls postValue on searchedText.
 * The trailing icon depends on the current value. Clearing through the close icon resets the local
 * state first and then posts the now-empty text, so observers of searchedText see the same text as
 * the field. The preview wires the field to a fresh pipelines object and a composition-scoped
 * coroutine scope.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.betrequestmodule.R
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines
import norbevel.novi.compose_arch_module.theme.colorForSearch
import norbevel.novi.compose_arch_module.theme.colorForText

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The caller supplies the scope, so any posts still pending end when that scope is cancelled.
 */
@Composable
fun SearchView(pipelines: BetRequestPipelines, scope: CoroutineScope) {
    // The remembered state survives recomposition and starts as an empty value.
    val textState = remember { mutableStateOf(TextFieldValue("")) }
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // The card fixes the height at 50dp, so the field keeps that height whatever text size it
        // holds.
        Card(
            shape = RoundedCornerShape(4.dp),
            elevation = 0.dp,
            modifier = Modifier.requiredHeight(50.dp)
        ) {
            // The state is written before the launch, and the coroutine reads textState when it
            // runs rather than the value passed in. Two quick edits such as "a" then "ab" can
            // therefore both post "ab".
            TextField(value = textState.value, onValueChange = { value ->
                textState.value = value
                scope.launch {
                    pipelines.searchedText.postValue(textState.value.text)
                }
            },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(fontSize = 14.sp, color = colorForText),
                placeholder = {
                    if(textState.value.text.isEmpty())
                    Text(
                        text = stringResource(id = R.string.betrequest_hint),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal)
                },
                // Empty field shows a search icon; otherwise a close icon that clears the query
                trailingIcon = {
                    if (textState.value == TextFieldValue("")){
                        // This branch is chosen by comparing the whole TextFieldValue, selection
                        // included, with an empty one. It has no click handler and an empty
                        // content description.
                        Icon(Icons.Default.Search, "", modifier = Modifier
                            .padding(15.dp)
                            .size(24.dp))
                    }else {
                        // The close icon gets the same 15dp padding and 24dp size as the search
                        // icon, so swapping icons does not shift the layout.
                        Icon(Icons.Default.Close, "",  modifier = Modifier
                            .padding(15.dp)
                            .size(24.dp)
                            .clickable {
                                // A fresh TextFieldValue clears the selection as well as the text,
                                // which brings back the search-icon branch on the next
                                // recomposition.
                                textState.value = TextFieldValue("")
                                scope.launch {
                                    // This posts "", because the state was already reset on the
                                    // line above.
                                    pipelines.searchedText.postValue(textState.value.text)
                                }
                            })
                    }
                },
                singleLine = true,
                shape = RectangleShape,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Black,
                    cursorColor = Color.Black,
                    leadingIconColor = Color.Black,
                    trailingIconColor = Color.Black,
                    backgroundColor = colorForSearch,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
        }
    }
}

/**
 * The preview passes in a new BetRequestPipelines, so whatever the field posts goes to an object
 * nothing else holds.
 */
@Composable
@Preview
fun previewSearchView(){
    val pipelines = BetRequestPipelines()
    val coroutineScope = rememberCoroutineScope()
    SearchView(pipelines, coroutineScope)
}
