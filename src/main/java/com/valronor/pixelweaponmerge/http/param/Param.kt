/*
 * Gathers the optional request fields into one object. Each field defaults to null, so a caller
 * sets only the fields a given request needs.
 */
package com.valronor.pixelweaponmerge.http.param

import androidx.core.td

import com.valronor.pixelweaponmerge.http.utils.encryp.AndroidAdsParam

/**
 * Every property is a val, so changing a value means building a new Param. Because it is a plain
 * class rather than a data class, it gets no generated copy() to do that.
 */
class Param(
    val device: AndroidAdsParam?=null,
    val pageNum: Int? = null,
    val pageSize: Int? = null,
    val level: Int?=null,
    val aSign: Int?=null,
    val currentNum:Int?=null,
    val aTaskId:Int?=null,
    val vdoNum: Int?=null,
    val goodsId:Int?=null,
    val frequency:Int?=null,
    val type: Int?=null,
    val diamondNum:Int?=null,
    val accountType:Int?=null,
    val nonce: String?=null,
    val idToken: String?=null,
    val mail: String?=null,
    val data:String?=null,
    val userName:String?=null,
    val avatar:String?=null,
    val account:String?=null,
    val wid: String?=null,
    val callbackData: String?=null,
    val num: String?=null,
    val adId: String?=null,
    val operateType: Int?=null,
    val ci: String?=null,
    val openNum: Int?=null,
    val time1: Long? = null,
    val time2: Int?=null,
    val vcStats: String? = null,
    val mcStats: String? = null,
    val bn: String? = null,
    val bl: String? = null
): td()
