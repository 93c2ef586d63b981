package androidx.core

import com.valronor.pixelweaponmerge.global.AppServices

/** The top bar's gold and diamond boxes open the shop. */
val StatBoxClickAction: () -> Unit = { AppServices.instance.navigateToShop.tryEmit(Unit) }
