package com.valronor.pixelweaponmerge.server

import android.app.Application
import androidx.core.o
import androidx.core.q00
import com.valronor.pixelweaponmerge.http.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The save blob goes up encrypted and comes back as stored; a load before any save has no game data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GameServerStubTest {
    @Test
    fun loadAnswersTheLastSave() = runBlocking {
        val server = GameServerStub.start()
        try {
            val api = ApiClient.api()
            assertNull(api.j("", emptyMap()).apiResult().data.gameData)
            api.h(mapOf("data" to o.d("""{"version":1}""", q00.b()))).apiResult()
            assertEquals("""{"version":1}""", o.b(api.j("", emptyMap()).apiResult().data.gameData!!, q00.b()))
        } finally {
            server.stop()
        }
    }
}
