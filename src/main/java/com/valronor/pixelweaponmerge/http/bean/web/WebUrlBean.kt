/*
 * Wraps one web URL, which is null when none is supplied.
 */
package com.valronor.pixelweaponmerge.http.bean.web

data class WebUrlBean(
    val webUrl: String?=null
)
