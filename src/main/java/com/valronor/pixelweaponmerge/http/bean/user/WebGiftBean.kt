/*
 * Holds the gift web settings; any omitted argument defaults to closed, inactive, empty image and
 * view type 2.
 */
package com.valronor.pixelweaponmerge.http.bean.user

data class WebGiftBean(
    val isOpen: Boolean=false,  //是否开
    val isActivation: Boolean=false,  //是否激活
    val imgUrl:String="",
    val webViewType:Int=2,
    val skipCondition: Boolean=false, //是否准入
)
