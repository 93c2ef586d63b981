/*
 * Sends AppActions.BoxClick through n90 against GameTest's server and reads the resulting state.
 * The server's uid comes back through dc2.c(), a stopped server gives error code -100 with h() at
 * 0, and an HTTP 502 on user/info gives 502.
 */
package com.valronor.pixelweaponmerge.global

import androidx.core.dc2
import androidx.core.n90
import com.valronor.pixelweaponmerge.GameTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The global view model's user-info request against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MGlobalViewModelTest : GameTest() {
    private val state get() = n90.b().u().value

    @Test
    fun userInfoArrives() {
        server.uid = "4242"
        n90.a(AppActions.BoxClick)
        waitFor { state.h() == 1 }
        assertEquals("4242", dc2.c())
    }

    @Test
    fun noAnswerGivesMinus100() {
        // Stopped before the request is sent, so nothing answers it.
        server.stop()
        n90.a(AppActions.BoxClick)
        waitFor { state.d() != null }
        assertEquals(-100, state.d()!!.code)
        assertEquals(0, state.h())
    }

    @Test
    fun badGatewayGives502() {
        server.httpErrors["user/info"] = 502
        n90.a(AppActions.BoxClick)
        waitFor { state.d() != null }
        assertEquals(502, state.d()!!.code)
    }
}
