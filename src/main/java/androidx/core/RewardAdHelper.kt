/*
 * Runs the Pangle rewarded-ad flow. load requests an ad once the SDK reports successful
 * initialization, and checks again every 10 seconds until then. The load listener stores the
 * returned ad and marks the controller ready. show attaches a lazily created interaction listener
 * and displays the stored ad. That listener's callbacks report state changes and error codes to
 * the base controller, and a dismissal starts another load. The listeners and the request are
 * created once and reused until release clears them and cancels any pending retry.
 */
package androidx.core

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.valronor.pixelweaponmerge.app.App
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

public class RewardAdHelper : AdController() {
    private var retryJob: Job? = null

    private var loadListener: PAGRewardedAdLoadListener? = null
    private var rewardedAd: PAGRewardedAd? = null
    private var rewardedRequest: PAGRewardedRequest? = null
    private var interactionListener: PAGRewardedAdInteractionListener? = null

    public override fun release() {
        super.release()
        loadListener = null
        rewardedAd = null
        rewardedRequest = null
        interactionListener = null
        retryJob?.cancel()
        retryJob = null
    }

    public fun show(activity: Activity?) {
        if (App.isDebuggable()) {
            App.instance.packageName
        }
        // Does nothing until an ad has loaded. The interaction listener is created only once, so
        // it keeps the activity from the first show call.
        rewardedAd?.let { ad ->
            if (interactionListener == null) {
                interactionListener = createInteractionListener(activity)
            }
            ad.setAdInteractionListener(interactionListener)
            ad.show(activity)
        }
    }

    public fun load(activity: Activity?) {
        // A null activity ends the call without scheduling any retry.
        activity ?: return
        if (loadListener == null) {
            loadListener = createLoadListener(activity)
        }
        if (rewardedRequest == null) {
            rewardedRequest = PAGRewardedRequest()
        }
        // Cancels any pending 10-second check before loading, so an earlier timer cannot start a
        // second load.
        if (PAGSdk.isInitSuccess()) {
            retryJob?.cancel()
            retryJob = null
            PAGRewardedAd.loadAd(
                AdConfig.PANGLE_REWARDED,
                rewardedRequest!!,
                loadListener!!
            )
        } else if (retryJob == null) {
            // SDK not ready yet: try loading again after 10 seconds
            retryJob = CoroutineScope(Dispatchers.IO).launch {
                delay(10_000)
                // Clearing the job before calling load lets that call schedule a new 10-second
                // check if the SDK is still not initialized.
                retryJob = null
                load(activity)
            }
            retryJob?.start()
        }
    }

    private fun createLoadListener(activity: Activity): PAGRewardedAdLoadListener {
        return object : PAGRewardedAdLoadListener {
            override fun onAdLoaded(ad: PAGRewardedAd?) {
                if (App.isDebuggable()) {
                    App.instance.packageName
                }
                // Replaces any previously stored ad, then marks the controller ready so show can
                // display it.
                rewardedAd = ad
                this@RewardAdHelper.setReady(true)
            }

            override fun onError(code: Int, message: String?) {
                if (App.isDebuggable()) {
                    App.instance.packageName
                    "RewardADHelper  Pangle --> onError  $code   $message"
                }
                // A failed load goes to retryLoad, which leaves the retry timing to the base
                // controller's retry.
                retryLoad(activity)
            }
        }
    }

    private fun createInteractionListener(activity: Activity?): PAGRewardedAdInteractionListener {
        return object : PAGRewardedAdInteractionListener {
            override fun onAdClicked() {
                if (App.isDebuggable()) {
                    App.instance.packageName
                }
            }

            override fun onAdDismissed() {
                if (App.isDebuggable()) {
                    App.instance.packageName
                }
                // Reports only when the base controller holds an error code. For code 202 it also
                // stores a record built from dc2.c(), the time from ad2, the seconds elapsed since
                // then (e.g. 1000 ms to 61000 ms gives 60), and two random digits in the ranges
                // 1–8 and 5–8. The record is passed through q00.a and saved with the current time.
                this@RewardAdHelper.getErrorCode()?.let { code ->
                    // Code 202: store an encrypted timing record
                    if (code == 202) {
                        val prevMs = ad2.time()
                        val currMs = System.currentTimeMillis()
                        ad2.c(
                            q00.a(
                                "${dc2.c()}#${prevMs}#${(currMs - prevMs) / 1000}#${Random.nextInt(1, 9)}#${Random.nextInt(5, 9)}",
                                q00.b()
                            ),
                            currMs
                        )
                    }
                    this@RewardAdHelper.getListener()?.invoke(code)
                }
                // Each dismissal enters retryLoad so that another ad can be requested.
                retryLoad(activity)
            }

            override fun onAdShowed() {
                if (App.isDebuggable()) {
                    App.instance.packageName
                }
                // Clears readiness as soon as the ad appears, then reports the idle state.
                this@RewardAdHelper.setReady(false)
                this@RewardAdHelper.onSuccess(
                    this@RewardAdHelper.getStateIdle(),
                    "GLADFromPAG"
                )
            }

            override fun onUserEarnedReward(item: PAGRewardItem?) {
                if (App.isDebuggable()) {
                    App.instance.packageName
                }
                // An earned reward is reported with the loading state, not the idle state.
                this@RewardAdHelper.onSuccess(
                    this@RewardAdHelper.getStateLoading(),
                    "GLADFromPAG"
                )
            }

            override fun onUserEarnedRewardFail(code: Int, message: String?) {
                if (App.isDebuggable()) {
                    App.instance.packageName
                    "RewardADHelper  Pangle --> onUserEarnedRewardFail  $code  $message"
                }
                // Forwards the controller's stored error code, not the SDK's code argument,
                // because the lambda parameter shadows it.
                this@RewardAdHelper.getErrorCode()?.let { code ->
                    this@RewardAdHelper.getListener()?.invoke(code)
                }
            }
        }
    }

    public fun retryLoad(activity: Activity?) {
        if (App.isDebuggable()) {
            App.instance.packageName
        }
        // isRetry reloads the ad and reset re-enters retryLoad, so the base retry decides when a
        // new load is attempted.
        retry(
            isRetry = { load(activity) },
            reset = { retryLoad(activity) }
        )
    }
}
