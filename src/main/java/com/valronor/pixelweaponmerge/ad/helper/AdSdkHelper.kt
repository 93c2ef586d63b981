/*
 * Initializes the Pangle, Mintegral and AppLovin SDKs and ties ad loading and release to a host
 * lifecycle through one shared observer. On create the observer loads rewarded and interstitial
 * ads, plus app-open ads in debug mode, and pause and resume are forwarded to IronSource. On
 * destroy the four ad holders it uses are released and the observer unregisters itself. MAX
 * rewarded setup waits for the AppLovin initialization callback.
 */
package com.valronor.pixelweaponmerge.ad.helper

import android.app.Activity
import android.content.Context
import androidx.core.AdConfig
import androidx.core.n
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.ironsource.mediationsdk.IronSource
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.app.App
import com.mbridge.msdk.out.MBridgeSDKFactory

object AdSdkHelper {

    /**
     * Shared across calls; null means no observer is registered, so the next initAdsSdk call
     * builds a fresh one.
     */
    private var lifecycleObserver: DefaultLifecycleObserver? = null

    fun initAdsSdk(activity: Activity, lifecycle: Lifecycle, isDebugMode: Boolean) {
        // pangle
        initPangle(activity)
        // An existing observer is reused as is, so it keeps the activity, lifecycle and debug flag
        // captured by the call that created it.
        if (lifecycleObserver == null) {
            lifecycleObserver = object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    resume(activity, isDebugMode)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    n.interstitial.release()
                    n.rewarded.release()
                    n.maxRewarded.release()
                    n.appOpen.release()
                    // Clearing the field after removal lets a later initAdsSdk call create a new
                    // observer for a new activity.
                    lifecycleObserver?.let {
                        lifecycle.removeObserver(lifecycleObserver!!)
                        lifecycleObserver = null
                    }
                }

                override fun onPause(owner: LifecycleOwner) {
                    IronSource.onPause(activity)
                }

                override fun onResume(owner: LifecycleOwner) {
                    IronSource.onResume(activity)
                }
            }
        }
        // If the lifecycle is already past CREATED, the registry replays onCreate to the new
        // observer, so ads still start loading.
        lifecycle.addObserver(lifecycleObserver!!)
    }

    private fun resume(activity: Activity, isDebugMode: Boolean) {
        if (isDebugMode) {
            n.appOpen.loadAd(activity, true)
        }
        n.rewarded.load(activity)
        n.interstitial.loadAd(activity)
    }

    fun detachActivity(activity: Activity) {
        // MAX rewarded; no MAX interstitial helper exists in the tree.
        n.maxRewarded.initAdLoader(activity)
    }

    /**
     * The SDKs start in a fixed order: Pangle, then Mintegral, then AppLovin, whose completion
     * triggers the MAX setup asynchronously.
     */
    private fun initPangle(activity: Activity) {
        PAGSdk.init(activity, createPangleConfig(), null)
        // 聚合
        initPlaceholder()
        initMintegral(activity)
        initApplovin(activity)
    }

    private fun initPlaceholder() {

    }

    private fun initApplovin(activity: Activity) {
        AppLovinSdk.getInstance(activity).setMediationProvider("max")
        AppLovinSdk.getInstance(activity).initializeSdk { config ->
            onApplovinInitialized(activity,config)
        }
    }

    /**
     * Runs from the AppLovin init callback; the configuration is not read, and only the activity
     * is passed on to set up MAX rewarded.
     */
    fun onApplovinInitialized(activity: Activity,config: AppLovinSdkConfiguration) {
        detachActivity(activity)
    }

    private fun initMintegral(context: Context) {
        val mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK()
        val sdkInfo = mBridgeSDK.getMBConfigurationMap(
            AdConfig.MINTEGRAL_APP_ID,
            AdConfig.MINTEGRAL_APP_KEY
        );
        mBridgeSDK.init(sdkInfo, context)
    }

    /**
     * Debug logging is on in debuggable builds. Multi-process support is off.
     */
    private fun createPangleConfig(): PAGConfig {
        return PAGConfig.Builder()
            .appId(AdConfig.PANGLE_APP_ID)
            .appIcon(R.drawable.ic_launcher)
            .debugLog(App.isDebuggable())
            .setChildDirected(-1)
            .supportMultiProcess(false).build()
    }

}
