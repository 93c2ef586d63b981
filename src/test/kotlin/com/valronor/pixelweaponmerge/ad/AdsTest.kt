/*
 * Exercises the ad setup on a Robolectric activity. Each test calls AdSdkHelper.initAdsSdk, then
 * checks the call names AdStandIns records, or drives n's show functions and counts the callbacks
 * they fire. A system property makes the recorded loads fail. Teardown clears that property and
 * destroys the activity so the next test starts clean. The tests cover startup of every network,
 * consent, the rewarded ad's single reward and its record, timed load retries, the app-open ad's
 * activity and the interstitial listener.
 */
package com.valronor.pixelweaponmerge.ad

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.core.ad2
import androidx.core.dc2
import androidx.core.n
import androidx.core.o
import androidx.core.q00
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.valronor.pixelweaponmerge.ad.helper.AdSdkHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ads as the game reaches them: through n, after MainActivity's AdSdkHelper.initAdsSdk. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private var controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * Each value the first callback of n.b receives, in order.
     */
    private val toggles = mutableListOf<Boolean>()
    private var dismissed = 0
    private var rewarded = 0

    private fun start(consent: Boolean = true) {
        // Cleared first so that each test sees only the calls made by its own start.
        AdStandIns.calls.clear()
        AdSdkHelper.initAdsSdk(activity, activity.lifecycle, consent)
    }

    private fun loads() = AdStandIns.calls.count { it == "PAGRewardedAd.loadAd" }

    /**
     * The three lambdas record the toggle value, count dismissals and count rewards.
     */
    private fun showRewarded() = n.b(activity, { toggles += it }, { dismissed++ }, { rewarded++ })

    @After
    fun stop() {
        System.clearProperty(AdStandIns.FAIL_PROPERTY)
        controller.pause().stop().destroy()
    }

    @Test
    fun initAdsSdkStartsEveryNetwork() {
        start()
        // Every name in this list must appear among the recorded calls after a start with consent.
        for (call in listOf("PAGSdk.init", "MBridgeSDK.init", "AppLovinSdk.setMediationProvider", "AppLovinSdk.initializeSdk",
            "MaxRewardedAd.loadAd", "IronSource.onResume", "PAGRewardedAd.loadAd", "PAGInterstitialAd.loadAd",
            "PAGAppOpenAd.loadAd", "PAGAppOpenAd.show")) assertTrue(call, call in AdStandIns.calls)
    }

    @Test
    fun withoutConsentNoAppOpenAd() {
        start(consent = false)
        assertTrue("PAGSdk.init" in AdStandIns.calls)
        // Without consent the SDK is still initialized, but no app-open ad is loaded.
        assertTrue("PAGAppOpenAd.loadAd" !in AdStandIns.calls)
    }

    @Test
    fun rewardedAdRewardsOnceAndWritesTheRecord() {
        start()
        // The game writes the "ad started" record before it shows the ad (TrackEventAction).
        val startedMs = System.currentTimeMillis() - 5000
        // Passes ad2.c a q00.a result built from dc2.c(), the start time and three fixed fields
        // joined by #, together with the start time itself.
        ad2.c(q00.a("${dc2.c()}#$startedMs#-1#1#0", q00.b()), startedMs)
        showRewarded()
        assertEquals(listOf(true), toggles)
        assertEquals(1, rewarded)
        assertEquals(0, dismissed)
        // The stored record, decrypted with q00.b() and split on #, must begin with dc2.c() and
        // the start time. Its third field must be at least 5 for an ad that started 5000 ms
        // earlier.
        val record = o.decrypt(ad2.b(), q00.b()).split("#")
        assertEquals(listOf(dc2.c(), "$startedMs"), record.take(2))
        assertTrue(record[2].toLong() >= 5)
        // ad2.time() must have moved past the start time once the reward was paid.
        assertTrue(ad2.time() > startedMs)
        // The next ad is loaded at once; n.c pays its reward the same way.
        var done = 0
        n.c(activity) { done++ }
        assertEquals(1, done)
    }

    @Test
    fun failedLoadDismissesAndRetriesAsAdControllerSays() {
        // Set before start so that every load during initAdsSdk fails.
        System.setProperty(AdStandIns.FAIL_PROPERTY, "true")
        start()
        // The first load and two retries at once, then one delayed retry.
        assertEquals(3, loads())
        showRewarded()
        assertEquals(listOf(false), toggles)
        assertEquals(0, rewarded)
        assertEquals(1, dismissed)
        System.clearProperty(AdStandIns.FAIL_PROPERTY)
        // Nine minutes after the failures no further load runs, but the tenth minute brings the
        // fourth. The delayed retry therefore fires between nine and ten minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9))
        assertEquals(3, loads())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertEquals(4, loads())
        // With the property cleared, the fourth load succeeded, so this show pays one reward.
        showRewarded()
        assertEquals(1, rewarded)
    }

    @Test
    fun appOpenAdShowsOnTheActivityThatLoadsIt() {
        start()
        // The first activity is destroyed before the second initAdsSdk, so the app-open ad must be
        // shown on the new activity.
        controller.pause().stop().destroy()
        val next = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        AdSdkHelper.initAdsSdk(next.get(), next.get().lifecycle, true)
        assertSame(next.get(), PAGAppOpenAd.shownOn)
        // Swapped in so that stop destroys the new activity rather than the one already destroyed.
        controller = next
    }

    @Test
    fun interstitialShowsAndDismisses() {
        start()
        val codes = mutableListOf<Int>()
        n.interstitial.setListener { codes += it }
        n.a(activity)
        assertTrue("PAGInterstitialAd.show" in AdStandIns.calls)
        // The listener receives exactly one code, the loaded state, and isReady still holds after
        // n.a has shown the ad.
        assertEquals(listOf(n.interstitial.getStateLoaded()), codes)
        assertTrue(n.interstitial.isReady())
    }
}
