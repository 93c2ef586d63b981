/*
 * Wraps Navigation Compose so the caller declares every route inside one builder lambda. Plain
 * destinations are added with composableScreen and overlay routes with composableDialog.
 */
package com.valronor.pixelweaponmerge.base.compose.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.core.qx
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog

/** The app's navigation host: screens fill the window, dialogs show over the screen under them. */
@Composable
fun AppNavHost(controller: NavHostController, startDestination: String, builder: NavGraphBuilder.() -> Unit) {
    NavHost(controller, startDestination, builder = builder)
}

/**
 * Each content receives its back stack entry, which gives it that route's arguments.
 */
fun NavGraphBuilder.composableScreen(route: String, content: @Composable (NavBackStackEntry) -> Unit) {
    composable(route) { content(it) }
}

/** A dialog route; with properties, its back handler replaces the plain dismiss on back. */
fun NavGraphBuilder.composableDialog(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    properties: qx? = null,
    content: @Composable (NavBackStackEntry) -> Unit
) {
    // dismissOnBackPress is true only when properties is null. usePlatformDefaultWidth is always
    // false, so the dialog window is not narrowed and the content sizes itself.
    dialog(route, arguments, dialogProperties = DialogProperties(dismissOnBackPress = properties == null, usePlatformDefaultWidth = false)) {
        // Later BackHandlers take priority, so a BackHandler inside content overrides this one.
        properties?.let { BackHandler(onBack = it.onBack) }
        content(it)
    }
}
