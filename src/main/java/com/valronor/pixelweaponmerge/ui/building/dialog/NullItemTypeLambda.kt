/*
 * Returns null for every item, so all rows share one content type.
 */
package com.valronor.pixelweaponmerge.ui.building.dialog

object NullItemTypeLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
