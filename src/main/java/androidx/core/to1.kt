package androidx.core

import com.valronor.pixelweaponmerge.http.param.Param

/**
 * Request builders: `request = { x(...) }` lambdas run with this as receiver. Signs made by q00.a travel in
 * `data` (level-up sign, save blob) or `callbackData` (the ad2 record of a watched ad).
 */
object to1 {
    fun b(): td = Param()

    fun d(key: String): td = Param(data = key)

    fun e(adId: String, operateType: Int): td = Param(adId = adId, operateType = operateType)

    fun r(ci: String, openNum: Int?, time1: Long, time2: Int): td =
        Param(ci = ci, openNum = openNum, time1 = time1, time2 = time2)

    fun i(level: Int, sign: String): td = Param(level = level, data = sign)

    fun h(level: Int, aSign: Int, adRecord: String): td = Param(level = level, aSign = aSign, callbackData = adRecord)

    fun l(gameData: String): td = Param(data = gameData)

    fun q(bn: String, bl: String): td = Param(bn = bn, bl = bl)

    fun buildCount(cost: Int): td = Param(diamondNum = cost)

    /** An upgrade of this type (1 offline income, 2 sale price). */
    fun p(type: Int): td = Param(type = type)

    // Shop (issue 9): a purchase of goodsId; vod the videos watched for it (-1 when not a video good), sign the ad record.
    fun k(vod: Int, goodsId: Int, sign: String): td = Param(vdoNum = vod, goodsId = goodsId, callbackData = sign)
}
