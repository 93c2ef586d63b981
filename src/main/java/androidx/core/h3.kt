/*
 * Holds the activation dialog's state as an immutable value. The first a copies it with a new
 * loading flag, the second builds a fresh state, and c, d and e read the fields.
 */
package androidx.core

import com.valronor.pixelweaponmerge.http.bean.activation.ActivationInfoBean

/** The activation dialog's state: a request running, the server's activation info, and whether it allows activation. */
data class h3(val loading: Boolean = false, val activationInfo: ActivationInfoBean = ActivationInfoBean(), val canActivate: Boolean = false) {
    fun a(loading: Boolean) = copy(loading = loading)

    fun a(loading: Boolean, info: ActivationInfoBean, canActivate: Boolean) = h3(loading, info, canActivate)

    fun c() = activationInfo

    fun d() = loading

    fun e() = canActivate
}
