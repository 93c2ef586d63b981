/*
 * Both methods navigate with launchSingleTop, so a route already on top is not pushed again. d
 * also pops back to the main route, which stays on the stack, before opening the new one.
 */
package androidx.core

import androidx.navigation.NavHostController

/** Navigation from the main page and the dialogs. */
object z11 {
    /** Opens the route over the current one, once. */
    fun b(controller: NavHostController, route: String) {
        controller.navigate(route) { launchSingleTop = true }
    }

    /** Opens the route in place of any open dialog, over the main page. */
    fun d(controller: NavHostController, route: String) {
        controller.navigate(route) {
            popUpTo("main")
            launchSingleTop = true
        }
    }
}
