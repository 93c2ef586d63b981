/*
 * Hosts the Compose screen and runs the startup sequence. init calls initStartup and then collects
 * the app state flow through IntentDataForwarder for as long as lifecycleScope lives. Depending on
 * kt.r(), initStartup either starts the ad SDK with consent or posts a consent event, and then
 * runs the emulator check off the main thread. Intent data reaches the intent handler from
 * onNewIntent and from each state emission. Pausing saves the step timer state, and resuming syncs
 * its elapsed time.
 */
package com.valronor.pixelweaponmerge.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.eb0
import androidx.core.EmulatorChecker
import androidx.core.StepTimerController
import androidx.core.kt
import androidx.core.n
import androidx.core.n90
import androidx.core.vp
import androidx.lifecycle.lifecycleScope
import com.valronor.pixelweaponmerge.ad.helper.AdSdkHelper
import com.valronor.pixelweaponmerge.global.AppActions
import com.valronor.pixelweaponmerge.global.AppServices
import com.valronor.pixelweaponmerge.ui.game.GameStore
import com.valronor.pixelweaponmerge.ui.main.MainNavPage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.valronor.pixelweaponmerge.base.activity.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Posts BoxClick before starting the SDK. The GlobalDialogs callback calls this with the
     * default false, so only initStartup passes true.
     */
    fun initAds(userConsented: Boolean = false) {
        n90.a(AppActions.BoxClick)
        AdSdkHelper.initAdsSdk(this, this.lifecycle, userConsented)
    }

    @Composable
    override fun ComposeContent() {
        MainNavPage()
        eb0.GlobalDialogs({
            n.a(this)
        },{
            initAds()
        })

    }

    override fun registerListeners() {
        n90.c().c(this)
        // Listener registration passes this activity to n90.c().c and to GameStore, so both hold a
        // reference to it.
        GameStore.getInstance().initialize(this)
    }

    override fun init() {
        initStartup()
        lifecycleScope.launch {
            AppServices.getInstance().getStateFlow().collect(IntentDataForwarder(this@MainActivity))
        }
    }

    fun checkStartupFlag(){
        vp.g()
        // The check runs on Dispatchers.IO so it does not block the main thread, and it is
        // cancelled along with lifecycleScope.
        lifecycleScope.launch(Dispatchers.IO){
            // Only a result whose flag is set gets posted
            val flag= EmulatorChecker.INSTANCE.check(this@MainActivity).takeIf { it.first }
            flag?.let {
                // The second element of the check result is carried in the posted event.
                n90.a(AppActions.StartupCheckEvent(it.second))

            }
        }
    }

    fun initStartup(){
        // When kt.r() is true, ads start with consent true. Otherwise ConsentChangedEvent(true) is
        // posted, and ads are not started here.
        if (kt.r()) {
            initAds(true)
        }else{
            n90.a(AppActions.ConsentChangedEvent(true))
        }
        checkStartupFlag()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent's data goes straight to the handler, even when it is null.
        AppServices.getInstance().getIntentHandler().a(intent?.data)
    }

    override fun onPause() {
        super.onPause()
        // Only acts when h() is positive; a positive elapsed time is saved before the coins are.
        if (n90.b().u().value.h()>0) {
            StepTimerController.apply {
                if (getElapsedTime() > 0) {
                    kt.saveElapsedTime(getElapsedTime())
                }
                saveState()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        StepTimerController.syncElapsed(false)
    }
}
