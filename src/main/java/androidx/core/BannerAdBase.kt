/*
 * Adds a public displayed flag and two optional listeners to AdController. One listener receives
 * the shown MaxAdView and the other takes no arguments. Because both are fun interfaces, they can
 * be set as lambdas. AdAction declares no members.
 */
package androidx.core

import com.applovin.mediation.ads.MaxAdView

/** BannerAdListener's base: the displayed flag and the listeners it reports to. */
abstract class BannerAdBase : AdController() {
    var displayed = false
    var displayListener: DisplayListener? = null
    var loadFailedListener: LoadFailedListener? = null

    fun interface DisplayListener { fun onDisplayed(view: MaxAdView) }
    fun interface LoadFailedListener { fun onLoadFailed() }
}

/** The action a banner listener is given to hold; its caller is not in the tree. */
interface AdAction
