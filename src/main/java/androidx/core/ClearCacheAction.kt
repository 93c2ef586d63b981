/*
 * Emits Unit on the clear-cache signal without suspending and ignores whether tryEmit succeeded.
 */
package androidx.core

import com.valronor.pixelweaponmerge.global.AppServices

val ClearCacheAction: () -> Unit = {AppServices.getInstance().clearCacheSignal.tryEmit(Unit)};
