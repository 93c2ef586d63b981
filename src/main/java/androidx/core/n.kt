/*
 * Shows the game's ads from any context. Each call first finds the Activity behind the context,
 * then asks the interstitial or rewarded helper whether an ad is loaded, shows it, and reports the
 * outcome through the caller's lambdas. The four helpers are built once, when the object is first
 * touched, and every caller shares them.
 */
package androidx.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The ad API the game calls. Its ads are Pangle's: AdSdkHelper starts Pangle on every start, while
 * Unity and AdMob are started by nothing and MAX only after its own init.
 */
object n {
    val rewarded = RewardAdHelper()
    val interstitial = InterstitialAdHelper()
    val appOpen = PangleAppOpenHelper()
    val maxRewarded = RewardedAdManager()

    /** The activity behind a context: a dialog window's context wraps the activity that shows it. */
    private fun activity(ctx: Context?): Activity? = ctx as? Activity ?: (ctx as? ContextWrapper)?.let { activity(it.baseContext) }

    /** Shows the interstitial when one is loaded. */
    fun a(ctx: Context) {
        // An application or service context has no Activity behind it, so nothing shows.
        val activity = activity(ctx)
        if (activity != null && interstitial.isReady()) interstitial.onShow(activity)
    }

    /**
     * Shows a rewarded ad: onToggle(true) as it opens, then onReward() when the ad reports the
     * reward, otherwise onDismiss(). With no ad loaded: onToggle(false), then onDismiss().
     */
    fun b(ctx: Context, onToggle: (Boolean) -> Unit, onDismiss: () -> Unit, onReward: () -> Unit) {
        val activity = activity(ctx)
        if (activity == null || !rewarded.isReady()) {
            onToggle(false)
            return onDismiss()
        }
        rewarded.clear()
        rewarded.setListener { code ->
            // The first result counts: a reward failure and the dismissal that follows it call back once.
            rewarded.clear()
            // A result code equal to getStateLoading() counts as the reward; every other code ends
            // as a dismissal.
            if (code == rewarded.getStateLoading()) onReward() else onDismiss()
        }
        // onToggle(true) runs before show, so the caller can mark the ad as running before it
        // appears.
        onToggle(true)
        rewarded.show(activity)
    }

    /** Shows a rewarded ad and calls onDone only when the ad reports the reward. */
    fun c(ctx: Context, onDone: () -> Unit) = b(ctx, {}, {}, onDone)
}
