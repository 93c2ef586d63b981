/*
 * Each builder returns a Param, typed as td, with only its own arguments set. Every other field
 * keeps Param's default and, per td, is dropped from the JSON when null.
 */
package androidx.core

import com.valronor.pixelweaponmerge.http.param.Param

/**
 * Request builders: `request = { x(...) }` lambdas run with this as receiver. Signs made by q00.a travel in
 * `data` (level-up sign, save blob) or `callbackData` (the ad2 record of a watched ad).
 */
object to1 {
    /**
     * b() sets no field, for calls that need no params.
     */
    fun b(): td = Param()

    fun d(key: String): td = Param(data = key)

    fun e(adId: String, operateType: Int): td = Param(adId = adId, operateType = operateType)

    /**
     * r takes the four values r91.j posts: the install channel, the prior open count plus one, the
     * run start in epoch milliseconds and the foreground seconds.
     */
    fun r(ci: String, openNum: Int?, time1: Long, time2: Int): td =
        Param(ci = ci, openNum = openNum, time1 = time1, time2 = time2)

    /**
     * i and l both put their string in data; i also adds the level.
     */
    fun i(level: Int, sign: String): td = Param(level = level, data = sign)

    fun h(level: Int, aSign: Int, adRecord: String): td = Param(level = level, aSign = aSign, callbackData = adRecord)

    /**
     * l sends the save blob in data, the same field d and i use, so the endpoint decides how to
     * read it.
     */
    fun l(gameData: String): td = Param(data = gameData)

    fun q(bn: String, bl: String): td = Param(bn = bn, bl = bl)

    fun buildCount(cost: Int): td = Param(diamondNum = cost)

    /** An upgrade of this type (1 offline income, 2 sale price). */
    fun p(type: Int): td = Param(type = type)

    /** A lucky draw claimed with today's draw count and the watched ad's record. */
    fun luckyDraw(todayNum: Int, adRecord: String): td = Param(currentNum = todayNum, callbackData = adRecord)

    /** The task list, with the merges made so far. */
    fun m(mergeCount: Int): td = Param(currentNum = mergeCount)

    /** A task's claim, with the ad2 record of the watched ad. */
    fun n(taskId: Int, currentNum: Int?, adRecord: String): td = Param(aTaskId = taskId, currentNum = currentNum, callbackData = adRecord)

    /** A publicity purchase of this type (1 after an ad, with the ad's record; 2 for diamonds). */
    fun publicityBuy(type: Int, adRecord: String?): td = Param(type = type, callbackData = adRecord)

    /** A treasure-box claim, with the record of its ad. */
    fun treasureOpen(adRecord: String): td = Param(callbackData = adRecord)

    /** A Google sign-in: the account id, its photo URL, id token, login type (2 = Google), display name and email. */
    fun f(account: String, avatar: String, idToken: String, accountType: Int, userName: String, mail: String): td =
        Param(account = account, avatar = avatar, idToken = idToken, accountType = accountType, userName = userName, mail = mail)

    /** A shop purchase of goodsId; vod the videos watched for it (-1 when not a video good), sign the ad record. */
    fun k(vod: Int, goodsId: Int, sign: String): td = Param(vdoNum = vod, goodsId = goodsId, callbackData = sign)
}
