/*
 * Composes each global dialog only while its flag or value in the two view-model states is set.
 * Every dismiss callback either dispatches an action or writes a stored value so that a later
 * state hides the dialog.
 */
package androidx.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.valronor.pixelweaponmerge.global.AppActions
import com.valronor.pixelweaponmerge.ui.game.GameAction
import com.valronor.pixelweaponmerge.ui.game.GameStore
import com.valronor.pixelweaponmerge.ui.user.UserDialog

/**
 * The global dialogs over every screen, from the global view model's state: the privacy policy
 * (until the player agrees: then onConsent), the app update, the game ad, the reward won (then
 * showAd), the offline bill, the rating and the user dialog.
 */
object eb0 {
    @Composable
    fun GlobalDialogs(showAd: () -> Unit, onConsent: () -> Unit) {
        val main = n90.b().u().value
        val dialogs = n90.uiState().value
        // main.loading gates the privacy dialog. Agreeing stores the consent before onConsent
        // runs.
        if (main.loading) PrivacyPolicyDialog(onAgreeCallback = {
            kt.saveConsent()
            onConsent()
        })
        main.updateInfo?.let { UpgradeAppDialog(it.force, it.url) { n90.a(AppActions.ShowBuildingUpdate(null)) } }
        main.ad?.let { GameAdDialog(it) { n90.a(AppActions.ChangeRecycleState) } }
        // Keyed on rankInfo: a new reward resets it to false so the congratulation dialog shows
        // again, while null starts it true and shows nothing.
        var rewardShown by remember(dialogs.rankInfo) { mutableStateOf(dialogs.rankInfo == null) }
        // Closing hides the dialog locally at once, then calls showAd.
        if (!rewardShown) CongratulationDialog {
            rewardShown = true
            showAd()
        }
        if (dialogs.loadingFlag) OfflineBillDialog { GameStore.dispatch(GameAction.ShowOfflineBill(0L)) }
        // Clears the rating_due flag that dc2.h reads, then dispatches CheckAndMove.
        if (dialogs.closeFlag) RatingDialog {
            MmkvStore.INSTANCE.putBoolean("rating_due", false, false)
            n90.a(AppActions.CheckAndMove)
        }
        if (dialogs.dialogVisible) UserDialog { n90.a(AppActions.SkipAction(false)) }
    }
}
