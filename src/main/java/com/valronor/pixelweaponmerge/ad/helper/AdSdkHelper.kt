package com.valronor.pixelweaponmerge.ad.helper

import android.app.Activity
import android.content.Context
import androidx.core.a4
import androidx.core.ny1
import androidx.core.of
import androidx.core.oy1
import androidx.core.qy1
import androidx.core.sy1
import androidx.core.z3
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.ironsource.mediationsdk.IronSource
import com.valronor.pixelweaponmerge.R
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.system.a

object AdSdkHelper {

    private var lifecycleObserver: DefaultLifecycleObserver? = null

    /**
     * While an observer exists, later calls reuse it, keeping the activity and isDebugMode it
     * first captured.
     */
    fun initAdsSdk(activity: Activity, lifecycle: Lifecycle, isDebugMode: Boolean) {
        // pangle
        initPangle(activity)
        // initPangle also starts Mintegral and AppLovin, and it runs on every call, not only the
        // first.
        if (lifecycleObserver == null) {
            lifecycleObserver = object : DefaultLifecycleObserver {
                // Lifecycle replays ON_CREATE when the observer is added to an already-created
                // lifecycle, so resume runs at registration too.
                override fun onCreate(owner: LifecycleOwner) {
                    resume(activity, isDebugMode)
                }

                // Releases the helpers and unregisters. The next initAdsSdk call then builds a
                // fresh observer.
                override fun onDestroy(owner: LifecycleOwner) {
                    qy1.h.a().m()
                    sy1.j.a().p()
                    oy1.g.a().o()
                    ny1.b.a().f()
                    lifecycleObserver?.let {
                        lifecycle.removeObserver(lifecycleObserver!!)
                        lifecycleObserver = null
                    }
                }

                // IronSource needs the hosting activity's pause and resume forwarded to it.
                override fun onPause(owner: LifecycleOwner) {
                    IronSource.onPause(activity)
                }

                override fun onResume(owner: LifecycleOwner) {
                    IronSource.onResume(activity)
                }
            }
        }
        // Runs on every call. Adding an observer already present on this lifecycle is ignored.
        lifecycle.addObserver(lifecycleObserver!!)
    }

    private fun resume(activity: Activity, isDebugMode: Boolean) {
        if (isDebugMode) {
            ny1.b.a().e(activity, true)
        }
        sy1.j.a().n(activity)
        qy1.h.a().k(activity)
    }

    fun detachActivity(activity: Activity) {
        sy1.j.a().o(activity)
        qy1.h.a().l(activity)
    }

    private fun initPangle(activity: Activity) {
        // With a null callback, Pangle completion is not observed. The other networks start at
        // once without waiting for it.
        PAGSdk.init(activity, createPangleConfig(), null)
        // 聚合
        initPlaceholder()
        initMintegral(activity)
        initApplovin(activity)
    }

    private fun initPlaceholder() {

    }

    private fun initApplovin(activity: Activity) {
        // The mediation provider must be set before initializeSdk.
        AppLovinSdk.getInstance(activity).setMediationProvider("max")
        AppLovinSdk.getInstance(activity).initializeSdk { config ->
            onApplovinInitialized(activity,config)
        }
    }

    /**
     * Runs once AppLovin finishes initializing and detaches the activity from the two helpers.
     */
    fun onApplovinInitialized(activity: Activity,config: AppLovinSdkConfiguration) {
        detachActivity(activity)
    }

    private fun initMintegral(context: Context) {
        val mBridgeSDK: a = MBridgeSDKFactory.getMBridgeSDK()
        val sdkInfo = mBridgeSDK.getMBConfigurationMap(
            z3.a.a(),
            z3.a.b()
        );
        mBridgeSDK.init(sdkInfo, context)
    }

    /**
     * Debug logging is on exactly when of.a is false. Multi-process support is off.
     */
    private fun createPangleConfig(): PAGConfig {
        return PAGConfig.Builder()
            .appId(a4.a.b())
            .appIcon(R.drawable.ic_launcher)
            .debugLog(!of.a)
            .setChildDirected(-1)
            .supportMultiProcess(false).build()
    }

}
