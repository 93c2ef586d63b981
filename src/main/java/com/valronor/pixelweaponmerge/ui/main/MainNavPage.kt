/*
 * Hosts the main screen and every side dialog in one navigation graph, and hands the shared
 * lucky-draw, treasure and task view models to their dialogs. It publishes the lucky and treasure
 * view models to GameViewModelHolder and refreshes all three when rewardFlow emits. It also drives
 * the wheel animation from the lucky view model's spin state, passing the prize on and resetting
 * the spin once the wheel stops. A lifecycle-scoped collector turns the navigation signals and
 * incoming links from AppServices into route changes or posted AppActions.
 */
package com.valronor.pixelweaponmerge.ui.main

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.cg
import androidx.core.l22
import androidx.core.n12
import androidx.core.n90
import androidx.core.qx
import androidx.core.WebViewPage
import androidx.core.z11
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.valronor.pixelweaponmerge.base.compose.navigation.AppNavHost
import com.valronor.pixelweaponmerge.base.compose.navigation.composableDialog
import com.valronor.pixelweaponmerge.base.compose.navigation.composableScreen
import com.valronor.pixelweaponmerge.global.AppActions
import com.valronor.pixelweaponmerge.global.AppServices
import com.valronor.pixelweaponmerge.global.GameViewModelHolder
import com.valronor.pixelweaponmerge.ui.activation.ActivatingAdvancedDialog
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore
import com.valronor.pixelweaponmerge.ui.luckydraw.LuckyDrawDialog
import com.valronor.pixelweaponmerge.ui.luckydraw.LuckyDrawEvent
import com.valronor.pixelweaponmerge.ui.luckydraw.LuckyDrawViewModel
import com.valronor.pixelweaponmerge.ui.publicity.PublicityDialog
import com.valronor.pixelweaponmerge.ui.setting.SettingDialog
import com.valronor.pixelweaponmerge.ui.shop.ShopDialog
import com.valronor.pixelweaponmerge.ui.task.TaskAction
import com.valronor.pixelweaponmerge.ui.task.TaskDialog
import com.valronor.pixelweaponmerge.ui.task.TaskViewModel
import com.valronor.pixelweaponmerge.ui.treasure.TreasureAction
import com.valronor.pixelweaponmerge.ui.treasure.TreasureDialog
import com.valronor.pixelweaponmerge.ui.treasure.TreasureViewModel
import com.valronor.pixelweaponmerge.ui.upgrade.UpgradeDialog
import kotlinx.coroutines.launch

/**
 * The view models are created once here and passed into their dialogs, so each dialog and the red
 * dots work on the same instances.
 */
@Composable
fun MainNavPage(
    controller: NavHostController = rememberNavController(),
    luckyViewModel: LuckyDrawViewModel = hiltViewModel(),
    treasureViewModel: TreasureViewModel = hiltViewModel(),
    taskViewModel: TaskViewModel = hiltViewModel(),
    owner: LifecycleOwner = LocalLifecycleOwner.current
) {
    // The side buttons' red dots read these same instances, which the rewards refresh below.
    GameViewModelHolder.lucky = luckyViewModel
    // These assignments run on every recomposition and change the held values only if the view
    // models themselves change.
    GameViewModelHolder.treasure = treasureViewModel
    LaunchedEffect( Unit) {
        AppServices.instance.rewardFlow.collect {
            // collect never completes, so this runs until the page leaves composition; an event
            // arriving while n90.b().u().value.h() is not 1 is consumed without any refresh.
            if (n90.b().u().value.h() == 1) {
                luckyViewModel.dispatch(LuckyDrawEvent.Refresh)
                treasureViewModel.onAction(TreasureAction.Refresh)
                taskViewModel.dispatch(TaskAction.Refresh)
            }
        }
    }

    // release runs when MainNavPage leaves composition, dropping any pending draw so the page
    // starts idle when it returns.
    DisposableEffect(Unit) {
        onDispose {
            luckyViewModel.release()
        }
    }

    // Kept here and passed to LuckyDrawDialog, so its value outlives the dialog's navigation
    // entry.
    val animatable = remember { Animatable(0f) }
    val spinMeteorState = remember { luckyViewModel.spinState() }
    val itemState = remember { luckyViewModel.itemsState() }

    // Restarts whenever the spin flag or target changes, including the reset to (false, -1) after
    // a stop, which returns at once.
    LaunchedEffect(
        spinMeteorState.value.h(),
        spinMeteorState.value.g(),
    ) {
        val info = itemState.value.items.find { it.itemId == spinMeteorState.value.g() }
        // indexOf(null) is -1, so a target that is not among the prizes skips the spin.
        val index = itemState.value.items.indexOf(info)
        // For example, a prize at index 2 gives 2160 + (360 - 120) = 2400 degrees; with 60 degrees
        // per slot, six slots fill one turn.
        if (index == -1 || !spinMeteorState.value.h()) {
            return@LaunchedEffect
        }
        // Six full turns, then stop on the slot of the drawn item.
        animatable.animateTo(
            targetValue = 360f * 6 + (360f - 60f * index),
            animationSpec = tween(
                easing = FastOutSlowInEasing,
                durationMillis = 3500
            )
        )
        // animateTo returns only after the animation finishes and throws if the animation is
        // cancelled, so the hand-off below runs only after a completed spin.
        if (!animatable.isRunning) {
            info?.apply {
                // open follows the parity of today's draw count: it is true after the 2nd draw and
                // false after the 3rd.
                val open = itemState.value.todayNum %  2 == 0

                n90.a(AppActions.GlobalAction(l22(this.type, this.number, open)))
            }
            // ResetSpin ends the draw before SpinFinished(false, -1) clears the target, so the
            // restarted effect finds no spin to run.
            luckyViewModel.dispatch(LuckyDrawEvent.ResetSpin)
            luckyViewModel.dispatch(LuckyDrawEvent.SpinFinished(canSpin = false, itemId = -1))
            // Keeps the angle within one turn, so the next absolute target of at least 2160
            // degrees still spins forward; for example, 2400 snaps to 240.
            animatable.snapTo(animatable.value % 360f)
        }

    }
    AppNavHost(controller, "main") {
        composableScreen("main") {
            MainPageUI(onNavigate = { c ->
                z11.b(controller, c)
            })
        }
        composableDialog("lucky_draw") {
            LuckyDrawDialog(luckyViewModel, animatable) {
                controller.popBackStack()
            }
        }
        composableDialog("shop") {
            ShopDialog {
                controller.popBackStack()
            }
        }
        composableDialog("upgrade") {
            UpgradeDialog {
                controller.popBackStack()
            }
        }

        composableDialog("task") {
            TaskDialog(taskViewModel) {
                controller.popBackStack()
            }
        }

        composableDialog("treasure") {
            TreasureDialog(treasureViewModel) {
                controller.popBackStack()
            }
        }

        composableDialog("setting") {
            SettingDialog {
                controller.popBackStack()
            }
        }

        // qx reads tutorialStep when the dismiss is requested, not at composition, so the current
        // step decides whether the dialog closes.
        composableDialog(
            "publicity",
            properties = qx {
                val stage = GameStore.viewModel().gameState.value.tutorialStep
                if (stage == 12) {
                    GameStore.dispatch(GameAction.RetryAction.INSTANCE)
                    controller.popBackStack()
                } else if (stage !in 9 until 12) {
                    // Back is ignored while the stage is between 9 and 11.
                    controller.popBackStack()
                }
            }
        ) {
            // The dialog's own close always pops, unlike the qx path, and it also dispatches
            // RetryAction first at step 12.
            PublicityDialog {
                GameStore.viewModel().gameState.value.tutorialStep.apply {
                    if (this == 12) {
                        GameStore.dispatch(GameAction.RetryAction.INSTANCE)
                    }
                }
                controller.popBackStack()
            }
        }


        composableDialog("building") {
            cg.BuildingDialog {
                controller.popBackStack()
            }
        }

        // n12.a's result becomes the webViewUrl argument of the route declared below.
        composableDialog("activate_advanced") {
            ActivatingAdvancedDialog(
                openWebView = {
                    z11.b(controller, "webView/" + n12.a(it))
                }, onDismissCallback = {
                    controller.popBackStack()
                }
            )
        }

        composableDialog(
            "webView/{webViewUrl}",
            listOf(navArgument("webViewUrl") {
                type = NavType.StringType
            })
        ) {
            // When the argument is missing, this entry composes nothing.
            val url = it.arguments?.getString("webViewUrl")

            url?.apply {
                WebViewPage(this) {
                    controller.popBackStack()
                }
            }
        }
    }

    // The inner launch runs in lifecycleScope rather than in the effect, so the collectors stop
    // only when the owner is destroyed, and a new owner starts a second set.
    LaunchedEffect(owner) {
        owner.lifecycleScope.launch {
            launch {
                AppServices.instance.navigateToLuckyDraw.collect {
                    z11.b(controller, "lucky_draw")
                }
            }

            launch {
                AppServices.instance.navigateToShop.collect {
                    z11.d(controller, "shop")
                }
            }

            launch {
                AppServices.instance.deepLinks.collect {
                    // The bare scheme is matched by exact text and the others by substring in this
                    // order, so a link that contains both webgf and spin counts as webgf.
                    if (it.toString() == "pixelweaponmerge://") {
                        // Closes the web view only when it is the current route; on other screens
                        // this link does nothing.
                        controller.currentBackStackEntry?.destination?.route?.apply {
                            if (contains("webView")) {
                                controller.popBackStack()
                            }
                        }
                    } else if (it.toString().contains("webgf")) {
                        n90.a(AppActions.GenerateBuilding)
                    } else if (it.toString().contains("spin")) {
                        z11.b(controller, "lucky_draw")
                    } else if (it.toString().contains("login")) {
                        controller.currentBackStackEntry?.destination?.route?.apply {
                            if (contains("webView")) {
                                controller.popBackStack()
                            }
                        }
                        // Posted even when no web view was open.
                        n90.a(AppActions.SkipAction(true))
                    } else if (it.toString().contains("task")) {
                        z11.b(controller, "task")
                    }
                }
            }
        }
    }
}
