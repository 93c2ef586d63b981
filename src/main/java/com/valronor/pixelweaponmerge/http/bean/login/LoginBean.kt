package com.valronor.pixelweaponmerge.http.bean.login

import com.valronor.pixelweaponmerge.http.bean.user.UserInfoBean

/** The sign-in answer: the signed-in account. */
data class LoginBean(val userInfo: UserInfoBean? = null)
