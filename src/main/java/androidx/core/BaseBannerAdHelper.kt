/*
 * Adds two optional banner callbacks to AdController, both settable as lambdas. reportError passes
 * its message and source unchanged to the inherited onError2.
 */
package androidx.core

import android.view.View

/** The banner helpers' base: the callbacks PangleBannerAdHelper reports to. */
abstract class BaseBannerAdHelper : AdController() {
    var successCallback: BannerSuccessCallback? = null
    var failureCallback: BannerFailureCallback? = null

    fun reportError(message: String, adFrom: String) = onError2(message, adFrom)

    fun interface BannerSuccessCallback { fun onSuccess(view: View) }
    fun interface BannerFailureCallback { fun onFailure() }
}
