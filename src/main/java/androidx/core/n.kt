package androidx.core

import android.app.Activity
import android.content.Context

/**
 * The ad API the game calls. Its ads are Pangle's: AdSdkHelper starts Pangle on every start, while
 * Unity and AdMob are started by nothing and MAX only after its own init.
 */
object n {
    val rewarded = RewardAdHelper()
    val interstitial = InterstitialAdHelper()
    val appOpen = PangleAppOpenHelper()
    val maxRewarded = RewardedAdManager()

    /** Shows the interstitial when one is loaded. */
    fun a(ctx: Context) {
        if (ctx is Activity && interstitial.isReady()) interstitial.onShow(ctx)
    }

    /**
     * Shows a rewarded ad: onToggle(true) as it opens, then onReward() when the ad reports the
     * reward, otherwise onDismiss(). With no ad loaded: onToggle(false), then onDismiss().
     */
    fun b(ctx: Context, onToggle: (Boolean) -> Unit, onDismiss: () -> Unit, onReward: () -> Unit) {
        if (ctx !is Activity || !rewarded.isReady()) {
            onToggle(false)
            return onDismiss()
        }
        rewarded.clear()
        rewarded.setListener { code ->
            // The first result counts: a reward failure and the dismissal that follows it call back once.
            rewarded.clear()
            if (code == rewarded.getStateLoading()) onReward() else onDismiss()
        }
        onToggle(true)
        rewarded.show(ctx)
    }

    /** Shows a rewarded ad and calls onDone only when the ad reports the reward. */
    fun c(ctx: Context, onDone: () -> Unit) = b(ctx, {}, {}, onDone)
}
