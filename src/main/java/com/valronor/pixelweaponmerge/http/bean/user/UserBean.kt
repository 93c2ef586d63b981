package com.valronor.pixelweaponmerge.http.bean.user

/**
 * The user-info answer: the account, and whether an app update is offered (force: it must be taken).
 */
data class UserBean(
    val userInfo: UserInfoBean? = null,
    val hasUpdate: Boolean = false,
    val force: Boolean = false,
    val updateUrl: String? = null
)

/**
 * The account: status 2 means banned.
 */
data class UserInfoBean(
    val uid: String = "",
    val name: String = "",
    val avatar: String = "",
    val status: Int = 0
)
