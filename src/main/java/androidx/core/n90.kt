/*
 * Routes app actions to the single MGlobalViewModel of the registered activity and exposes its
 * main and dialog state. c(activity) binds lazily: the view model is created or fetched from the
 * activity's store only on the first a(), u() or uiState() call.
 */
package androidx.core

import androidx.activity.ComponentActivity
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelLazy
import com.valronor.pixelweaponmerge.global.AppActions
import com.valronor.pixelweaponmerge.global.MGlobalViewModel

/**
 * The event bus (EventBus): posts AppActions to the activity's MGlobalViewModel and reads its
 * state. Before an activity registers, posts are dropped and the state is the idle one.
 */
object n90 {
    private var viewModel: Lazy<MGlobalViewModel>? = null
    private val idleState = mutableStateOf(o90())
    private val idleDialogState = mutableStateOf(j90())

    fun b(): n90 = this

    fun c(): n90 = this

    /** Binds the bus to the activity's global view model. */
    fun c(activity: ComponentActivity) {
        // Calling this again replaces the binding, so the most recently registered activity's view
        // model gets all later actions.
        viewModel = ViewModelLazy(MGlobalViewModel::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory })
    }

    @JvmStatic
    fun a(action: AppActions) {
        viewModel?.value?.handleAction(action)
    }

    fun u(): State<o90> = viewModel?.value?.getMainState() ?: idleState

    fun uiState(): State<j90> = viewModel?.value?.getDialogState() ?: idleDialogState
}
