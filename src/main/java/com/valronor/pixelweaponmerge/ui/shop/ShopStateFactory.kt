/*
 * Creates a new observable MutableState holding a default-constructed yu1, used as ShopViewModel's
 * lazy initializer.
 */
package com.valronor.pixelweaponmerge.ui.shop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.yu1

object ShopStateFactory : Function0<MutableState<yu1>> {
    override fun invoke(): MutableState<yu1> =
        mutableStateOf(yu1())
}
