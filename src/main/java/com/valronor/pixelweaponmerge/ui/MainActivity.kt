package com.valronor.pixelweaponmerge.ui

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.core.eb0
import androidx.core.hy
import androidx.core.kt
import androidx.core.lx
import androidx.core.n
import androidx.core.n90
import androidx.core.vp
import androidx.core.w80
import androidx.lifecycle.lifecycleScope
import com.valronor.pixelweaponmerge.ad.helper.AdSdkHelper
import com.valronor.pixelweaponmerge.global.AppActions
import com.valronor.pixelweaponmerge.global.AppServices
import com.valronor.pixelweaponmerge.ui.game.GameStore
import com.valronor.pixelweaponmerge.ui.main.MainNavPage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Defaults to no consent, which is what the call from ComposeContent passes.
     */
    fun initAds(userConsented: Boolean = false) {
        n90.a(AppActions.BoxClick)
        AdSdkHelper.initAdsSdk(this, this.lifecycle, userConsented)
    }

    @Composable
    override fun ComposeContent() {
        MainNavPage()
        eb0.a({
            n.a(this)
        },{
            initAds()
        })

    }

    override fun registerListeners() {
        n90.c().c(this)
        GameStore.getInstance().register(this)
    }

    override fun init() {
        initStartup()
        lifecycleScope.launch {
            AppServices.getInstance().getStateFlow().collect(IntentDataForwarder(this@MainActivity))
        }
    }

    fun checkStartupFlag(){
        vp.g()
        lifecycleScope.launch(hy.b()){
            // Only a result whose flag is set gets posted
            val flag= lx.b(this@MainActivity).takeIf { it.c() }
            flag?.let {
                n90.a(AppActions.StartupCheckEvent(it.d()))

            }
        }
    }

    /**
     * Ads start with consent only when kt.r() is true; otherwise a consent-changed event is posted
     * instead. The startup check runs in both cases.
     */
    fun initStartup(){
        if (kt.r()) {
            initAds(true)
        }else{
            n90.a(AppActions.ConsentChangedEvent(true))
        }
        checkStartupFlag()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent forwards null data.
        AppServices.getInstance().getIntentHandler().a(intent?.data)
    }

    override fun onPause() {
        super.onPause()
        // Only acts when h() is positive; a positive M() is passed on before Q() runs.
        if (n90.b().u().value.h()>0) {
            w80.apply {
                if (M() > 0) {
                    kt.V(M())
                }
                Q()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Called on every resume, unlike the onPause work, which depends on h().
        w80.A(false)
    }
}
