/*
 * Looks up the list element at a given index and returns transform applied to it.
 */
package com.valronor.pixelweaponmerge.ui.shop

class ListItemIndexMapper<T, R>(
    private val transform: (T) -> R,
    private val list: List<T>
) : Function1<Int, R> {
    override fun invoke(p1: Int): R {
        return transform(list[p1])
    }

}
