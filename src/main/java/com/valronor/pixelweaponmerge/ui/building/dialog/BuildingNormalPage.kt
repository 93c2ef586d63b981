/*
 * Draws a scrolling list of building levels, one row per level value from the view model. Each row
 * treats the shared level state as its maximum. Rows near that maximum hide their income; the
 * others show a button whose state, 0 to 3, comes from the maximum, the level's price and a
 * per-level counter. LevelStateCollector refreshes price and counter from the app's update flow. A
 * click becomes a mode code for the onClick lambda, which the page fills with UpgradeClickHandler.
 */
package com.valronor.pixelweaponmerge.ui.building.dialog

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.BaseButton
import androidx.core.e62
import androidx.core.fp1
import androidx.core.kt
import androidx.core.mq1
import androidx.core.or
import androidx.core.ra2
import androidx.core.te0
import androidx.core.StepTimerController
import androidx.core.ym
import com.valronor.pixelweaponmerge.global.AppServices
import androidx.core.AutoSizeStrokeText

@Composable
fun BuildingNormalPage(viewModel: BuildingViewModel, context: Context = LocalContext.current) {
    // Fetched once per composition of the page. Its value is read afterwards, so later changes
    // reach the rows without fetching the state again.
    val countState = remember {
        StepTimerController.getLevelState()
    }
    // Opens scrolled six items back from the level state's value, clamped at zero: a value of 10
    // starts at index 4, and a value of 3 starts at index 0.
    val lazyListState = rememberLazyListState(if (countState.value - 6 > 0) countState.value - 6 else 0)
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val list = viewModel.items()
        // Keys are the level values themselves, so the list must not hold the same level twice,
        // because Compose rejects duplicate keys. Every row shares one null content type.
        items(list.size, ItemKeyMapper(ItemKeyLambda, list), ItemContentMapper(NullItemTypeLambda, list)) {
            ItemRenderer(list, countState, viewModel, context, it)
        }
    }
}

@Composable
fun BuildingNormalItem(level: Int, maxLevel: Int, onClick: (Int, Int, Int) -> Unit) {
    // Levels close to the highest one stay hidden until the highest one reaches 500
    val locked = level > maxLevel - 2 && maxLevel < 500
    // With a maximum of 20, levels above 18 are locked and drawn at 0.7 alpha. Once the maximum is
    // 500 or more, nothing is locked.
    Row(
        modifier = Modifier
            .padding(vertical = 5.dp)
            .paint(painterResource(2131231530), alpha = if (locked) 0.7f else 1.0f)
            .size(243.dp, 63.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(0.3f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            te0.a(painterResource(fp1.a(LocalContext.current, level)), Modifier.size(24.dp, 27.dp))
            AutoSizeStrokeText("Lv.$level", Modifier.height(5.dp), fontSize = 8.sp)
        }
        Row(
            modifier = Modifier
                .weight(0.6f)
                .padding(end = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            te0.a(painterResource(2131231487), Modifier.padding(end = 3.dp).size(21.dp, 12.dp))
            AutoSizeStrokeText(
                if (locked) "???" else "\$" + ra2.format(mq1.incomePerSecond(level)) + "/s",
                fontSize = 13.3.sp,
                fillColor = ym.t()
            )
        }
        if (locked) {
            Column(
                modifier = Modifier.padding(end = 11.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The hint names the level two above this one, capped at 500: level 19 shows 21,
                // and level 499 shows 500.
                Text(
                    stringResource(2131886225, if (level + 2 > 500) 500 else level + 2),
                    color = ym.r(),
                    fontSize = 14.4.sp
                )
                te0.a(painterResource(2131235535 - 4000000 + 4000000 - 4000000 + 4000000), Modifier.padding(top = 2.dp).size(18.dp, 22.dp))
            }
        } else {
            Box {
                // Remembered without keys, so the price is computed once when the row enters
                // composition and changes afterwards only through the collector.
                val priceState = remember {
                    mutableStateOf(mq1.price(kt.buyCount(level), level))
                }
                val counterState = remember {
                    mutableStateOf(kt.instantCount(level))
                }
                // Starts when the row enters composition and is cancelled when it leaves, so
                // off-screen rows stop collecting and recompute both values when they come back.
                LaunchedEffect(Unit) {
                    AppServices.getInstance().getUpdateFlow()
                        .collect(LevelStateCollector(priceState, level, counterState))
                }
                // 3 for the highest levels, 2 one level below them until the counter reaches 10, else by price
                val buttonState = remember(maxLevel) {
                    // The remember is keyed on maxLevel, so a new maximum rebuilds the derivation,
                    // and reads of priceState and counterState make it recompute. With a maximum
                    // of 20, levels 17 and 18 get state 3, while 19 and 20 are locked and show no
                    // button. Level 16 gets state 2 until its counter reaches 10, and lower levels
                    // follow the price.
                    derivedStateOf {
                        if (maxLevel >= 500) {
                            stateForPrice(priceState.value)
                        } else if (level >= maxLevel - 3) {
                            3
                        } else if (level == maxLevel - 4) {
                            if (counterState.value >= 10) stateForPrice(priceState.value) else 2
                        } else {
                            stateForPrice(priceState.value)
                        }
                    }
                }
                BaseButton(
                    Modifier.padding(end = 7.dp),
                    buttonBackground(buttonState.value),
                    83.dp,
                    35.dp,
                    buttonState.value == 2,
                    {
                        // The first onClick argument is the level and the second a mode code:
                        // state 0 sends 1, state 2 sends 3 and state 3 sends 2. Only state 3 sends
                        // a non-zero third argument.
                        when (buttonState.value) {
                            0 -> onClick(level, 1, 0)
                            1 -> e62.a(or.d(2131886310))
                            2 -> onClick(level, 3, 0)
                            3 -> onClick(level, 2, mq1.a(level))
                        }
                    }
                ) {
                    // Only state 3 puts an icon before its text, which is why that text is
                    // start-aligned rather than centered.
                    if (buttonState.value == 3) {
                        te0.a(painterResource(2131231518), Modifier.padding(end = 5.dp).size(19.dp, 17.dp))
                    }
                    val state = buttonState.value
                    AutoSizeStrokeText(
                        buttonText(state, priceState.value, level, counterState.value),
                        Modifier.padding(horizontal = if (state == 0 || state == 1) 8.dp else 0.dp),
                        fontSize = 14.42.sp,
                        textAlign = buttonTextAlign(state)
                    )
                }
            }
        }
    }
}

// 0 when the price can be paid, else 1
private fun stateForPrice(price: Double): Int {
    // An equal price counts as affordable: a price of 100 with a value of 100 gives 0.
    return if (price <= StepTimerController.getCreditsState().value) 0 else 1
}

/**
 * States 0 and 3, and any other value, share one background.
 */
private fun buttonBackground(state: Int): Int {
    return when (state) {
        1 -> 2131231507
        2 -> 2131231510
        else -> 2131231506
    }
}

/**
 * State 2 with a counter of 7 reads 7/10, and values outside 0 to 3 give an empty string.
 */
private fun buttonText(state: Int, price: Double, level: Int, counter: Int): String {
    return when (state) {
        0, 1 -> "\$" + ra2.format(price)
        2 -> "$counter/10"
        3 -> mq1.a(level).toString()
        else -> ""
    }
}

private fun buttonTextAlign(state: Int): TextAlign {
    return if (state == 0 || state == 1) TextAlign.Center else TextAlign.Start
}
