/*
 * Turns a list index into a key by mapping that element.
 */
package com.valronor.pixelweaponmerge.ui.building.dialog

class ItemKeyMapper(
    private val mapper: (Int) -> Any,
    private val list: List<Int>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = mapper(list[index])
}
