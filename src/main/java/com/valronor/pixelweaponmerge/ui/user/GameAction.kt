package com.valronor.pixelweaponmerge.ui.user

/** The user dialog's actions. */
sealed class GameAction {
    /**
     * Sign in on the game server with a Google account: its id, photo URL, id token, email and display name, and
     * the login type (2 = Google), in the order the dialog passes them.
     */
    data class BoxClick(
        val account: String,
        val password: String,
        val vcode: String,
        val channel: String,
        val did: String,
        val loginType: Int
    ) : GameAction()
}
