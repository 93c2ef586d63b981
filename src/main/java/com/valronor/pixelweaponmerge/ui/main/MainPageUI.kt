/*
 * Renders the main screen from GameStore's view model and sends every input back through
 * GameStore.dispatch, keeping only per-cell drag offsets locally. Each board cell takes its place
 * and size from GridLayoutUtils for the current item count, follows the finger through two float
 * states, and on release hands the store a board-local target, a root-space drop point and those
 * two states. The recycle icon reports its root position whenever it is placed, and the level-up
 * dialog is composed after the page.
 */
package com.valronor.pixelweaponmerge.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.AutoSizeStrokeText
import androidx.core.BuildingUpdateDialog
import androidx.core.CommonTopBar
import androidx.core.EarningsBuffBar
import androidx.core.GridLayoutUtils
import androidx.core.LeftComponents
import androidx.core.StepTimerController
import androidx.core.clickableScale
import androidx.core.fp1
import androidx.core.mq1
import androidx.core.ra2
import androidx.core.te0
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore

/**
 * The main page: the top bar, the side buttons, the buff bar, the board (a tap opens a box, a drag
 * merges, swaps or sells in the recycle zone), the buy button with its price, the tutorial text,
 * the buttons of the building list, the publicity and the settings, and the level-up dialog.
 */
@Composable
fun MainPageUI(onNavigate: (String) -> Unit) {
    val model = GameStore.viewModel()
    // Read once per composition, so the click lambdas below capture this snapshot and the skip tap
    // tests the step that was composed.
    val state = model.gameState.value
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().background(Color(0xFF3B5D3A)), horizontalAlignment = Alignment.CenterHorizontally) {
        CommonTopBar()
        // The side buttons lay out their columns on the whole width, as high as their rows; the icons and the
        // buff bar sit between the columns.
        Box(Modifier.fillMaxWidth()) {
            LeftComponents(Modifier.fillMaxWidth().padding(8.dp), clickableAction = onNavigate)
            EarningsBuffBar(Modifier.align(Alignment.BottomCenter).padding(8.dp))
            Row(Modifier.align(Alignment.TopCenter).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Each pair is a route for onNavigate and the drawable given to te0.a at 32 dp, in
                // left-to-right order.
                listOf("building" to R.drawable.icon_building_income, "publicity" to R.drawable.icon_publicity_btn, "setting" to R.drawable.icon_setting)
                    .forEach { (route, icon) -> te0.a(painterResource(icon), Modifier.size(32.dp).clickableScale { onNavigate(route) }) }
            }
        }
        if (state.isTutorialActive) {
            // A tap on the text dispatches SkipAction only at tutorial steps 1, 2 and 8; at any
            // other step it sends nothing.
            AutoSizeStrokeText(
                model.getStepText(state.tutorialStep),
                Modifier.clickableScale { if (state.tutorialStep in listOf(1, 2, 8)) GameStore.dispatch(GameAction.SkipAction.INSTANCE) },
                fontSize = 14.sp
            )
        }
        // Cells start top-centered in this 300 dp box before their offsets apply, so itemOffset's
        // x is counted from that centered spot, not from the left edge.
        Box(Modifier.fillMaxWidth().height(300.dp), contentAlignment = Alignment.TopCenter) {
            val count = model.items.size
            val size = GridLayoutUtils.itemSizeDp(count).dp
            // key ties each cell's remembered drag state to its id when items reorder or leave the
            // list.
            model.items.forEach { building ->
                key(building.id) {
                    // A drop that changes the slot starts a new translation, so the cell is back on its grid place;
                    // BuildingBoardOps snaps back the drops that leave the slot as it was.
                    val x = remember(building) { mutableFloatStateOf(0f) }
                    val y = remember(building) { mutableFloatStateOf(0f) }
                    val cell = GridLayoutUtils.itemOffset(building.id, count, true, false)
                    // Example: a cell of (10L shl 32) or 20 gives IntOffset(10, 20); toInt keeps
                    // only the low 32 bits.
                    val position = IntOffset((cell shr 32).toInt(), cell.toInt()) // x in the high bits
                    // origin is the cell's root top-left without the drag, because the positioning
                    // callback subtracts the current translation. Example: a cell at root (100,
                    // 400) dragged by (30, -50) reports (130, 350), so origin stays (100, 400) and
                    // drop becomes (130, 350).
                    var origin = Offset.Zero
                    // The offset lambda reads the float states during placement, so a drag moves
                    // the cell without recomposing the board.
                    Box(
                        Modifier
                            .offset { IntOffset(position.x + x.floatValue.toInt(), position.y + y.floatValue.toInt()) }
                            .size(size)
                            .onGloballyPositioned { origin = it.boundsInRoot().topLeft - Offset(x.floatValue, y.floatValue) }
                            .pointerInput(building) {
                                // onDrag consumes each change so no other gesture handler sees it.
                                // At release, target is the grid place plus the drag in board
                                // space and drop is the same point in root space.
                                detectDragGestures(
                                    onDragStart = { GameStore.dispatch(GameAction.HandleDragStart(building)) },
                                    onDrag = { change, amount -> change.consume(); x.floatValue += amount.x; y.floatValue += amount.y },
                                    onDragEnd = {
                                        val target = Offset(position.x + x.floatValue, position.y + y.floatValue)
                                        val drop = origin + Offset(x.floatValue, y.floatValue)
                                        GameStore.dispatch(GameAction.CheckAndMove(building, pack(target), pack(drop), x, y))
                                    }
                                )
                            }
                            .clickableScale { if (building.status != 0) GameStore.dispatch(GameAction.BoxClick(building)) }
                    ) {
                        // Branch order matters: level -1 draws nothing even when status is
                        // non-zero. Any other non-zero status draws the splash box, which is also
                        // the only case whose tap dispatches BoxClick. Otherwise the drawable
                        // comes from fp1.a for the level.
                        when {
                            building.level == -1 -> {}
                            building.status != 0 -> te0.a(painterResource(R.drawable.icon_splash_box), Modifier.fillMaxSize())
                            else -> te0.a(painterResource(fp1.a(context, building.level)), Modifier.fillMaxSize())
                        }
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            // Dispatched on every placement, so the store holds the recycle icon's latest root
            // top-left.
            te0.a(
                painterResource(R.drawable.icon_recycle),
                Modifier.size(48.dp).onGloballyPositioned { GameStore.dispatch(GameAction.RecyclePosition(pack(it.boundsInRoot().topLeft))) }
            )
            // The buy click captures this level, so it buys at the same level the label shows.
            val level = model.levelState.value
            Box(
                Modifier.size(150.dp, 59.dp).clickableScale { GameStore.dispatch(GameAction.GenerateBuilding(level, true, 1, true)) },
                contentAlignment = Alignment.Center
            ) {
                te0.a(painterResource(R.drawable.icon_generate_building_btn), Modifier.fillMaxSize())
                // The doubled dollar sign is a literal $ before the template. With level 3 and a
                // formatted price of 120, the label reads "Lv.3  $120".
                AutoSizeStrokeText("Lv.$level  $${ra2.format(mq1.price(model.rewardState.value, level))}", fontSize = 14.sp)
            }
            AutoSizeStrokeText("$${ra2.format(StepTimerController.getCreditsState().value)}", fontSize = 14.sp)
        }
    }
    // Placed after the Column, so the dialog composes over the whole page when visible.
    if (model.levelUpState.value.visible) BuildingUpdateDialog()
}

/** A Compose Offset packed into a long, as the board's actions carry it. */
private fun pack(offset: Offset) = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
