/*
 * Loads and shows a Pangle interstitial ad and starts the next load after a failure or a
 * dismissal. loadAd creates the load listener and request once and loads only when the SDK reports
 * it is initialized; otherwise it schedules one delayed attempt on an IO coroutine. The load
 * listener stores the ad and sets the ready flag, and onShow attaches the interaction listener and
 * shows the stored ad. Showing clears the ready flag, and dismissing reports to the base class and
 * its listener before loading again. release clears every listener, the request and the ad, and
 * cancels any pending delayed attempt.
 */
package androidx.core

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.valronor.pixelweaponmerge.app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterstitialAdHelper : AdController() {
    private var interstitialAd: PAGInterstitialAd? = null
    private var adRequest: PAGInterstitialRequest? = null
    /**
     * Holds the pending delayed attempt while the SDK is not ready; null means none is scheduled,
     * which stops loadAd from stacking several delayed attempts.
     */
    private var loadJob: Job? = null
    private var loadListener: PAGInterstitialAdLoadListener? = null
    private var interactionListener: PAGInterstitialAdInteractionListener? = null
    private var initCallback: PAGSdk.PAGInitCallback? = null

    override fun release() {
        super.release()
        loadListener = null
        initCallback = null
        adRequest = null
        interstitialAd = null
        interactionListener = null
        // Cancelling the pending attempt stops a delayed loadAd from running after release.
        loadJob?.cancel()
        loadJob = null
    }

    fun onShow(activity: Activity) {
        if (App.isDebuggable()) {
            App.instance.packageName
        }

        // Does nothing until an ad has loaded; the interaction listener is built once and keeps
        // the Activity passed on the first show.
        interstitialAd?.let { ad ->
            if (interactionListener == null) {
                interactionListener = createInteractionListener(activity)
            }

            ad.setAdInteractionListener(interactionListener)
            ad.show(activity)
        }
    }

    fun createInteractionListener(activity: Activity): PAGInterstitialAdInteractionListener {
        return object : PAGInterstitialAdInteractionListener {
            override fun onAdClicked() {
                if (App.isDebuggable()) {
                    App.instance.packageName
                }
            }

            override fun onAdDismissed() {
                if (App.isDebuggable()) {
                    App.instance.packageName
                }
                onSuccess(getStateLoaded(), "GLADFromPAG")
                getErrorCode()?.let { code ->
                    getListener()?.invoke(code)
                }

                // The next ad is requested through the retry path, so a new ad is loaded after
                // each dismissal.
                retryLoad(activity)
            }

            override fun onAdShowed() {
                if (App.isDebuggable()) {
                    App.instance.packageName
                }
                setReady(false)
            }
        }
    }

    fun loadAd(activity: Activity) {
        if (loadListener == null) {
            loadListener = createLoadListener(activity)
        }
        if (adRequest == null) {
            adRequest = PAGInterstitialRequest()
        }
        // Once the SDK is initialized, any pending delayed attempt is cancelled so that it cannot
        // issue a second load.
        if (PAGSdk.isInitSuccess()) {
            loadJob?.cancel()
            loadJob = null
            PAGInterstitialAd.loadAd(AdConfig.PANGLE_INTERSTITIAL, adRequest!!, loadListener!!)
        } else if (loadJob == null) {
            // SDK not ready yet: try again after a delay
            loadJob = CoroutineScope(Dispatchers.IO).launch {
                delay(10_000L)
                // Clearing the job before calling loadAd lets the else branch schedule again, so
                // an SDK still not ready at 10 s is checked again at 20 s, then at 30 s, and so
                // on.
                loadJob = null
                loadAd(activity)
            }
            loadJob?.start()
        }
    }

    fun createLoadListener(activity: Activity): PAGInterstitialAdLoadListener {
        return object : PAGInterstitialAdLoadListener {
            override fun onAdLoaded(ad: PAGInterstitialAd?) {
                if (App.isDebuggable()) {
                    App.instance.packageName
                }
                // A null ad is ignored and leaves the ready flag unchanged.
                ad?.let { interstitialAd = it; setReady(true) }
            }

            override fun onError(code: Int, message: String?) {
                if (App.isDebuggable()) {
                    App.instance.packageName
                    "InterPageADHelper  Pangle --> onError code:$code   message:$message"
                }
                retryLoad(activity)
            }
        }
    }

    fun retryLoad(activity: Activity) {
        if (App.isDebuggable()) {
            App.instance.packageName
        }
        // Passes loadAd as the retry action and this method itself as the reset action to the base
        // class's retry.
        retry(isRetry = { loadAd(activity) }, reset = { retryLoad(activity) })
    }
}
