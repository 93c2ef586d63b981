package com.valronor.pixelweaponmerge.base.viewmodel

import android.app.Application
import android.os.Looper
import androidx.core.p9
import com.valronor.pixelweaponmerge.http.bean.user.UserBean
import com.valronor.pixelweaponmerge.server.GameServerStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** One user-info request through BaseViewModel against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App is not in the build yet
class BaseViewModelTest {
    // Stands in for the global view model's user-info call until that one is in the build.
    class UserInfoViewModel : BaseViewModel() {
        var user: UserBean? = null
        var failure: p9? = null

        fun load() = launchRequest(
            request = { b() },
            call = { api, ep, b -> api.b(ep, b).apiResult().data },
            onSuccess = { user = it },
            onFailure = { failure = it },
            isToast = true,
        )
    }

    private lateinit var server: GameServerStub
    private val model = UserInfoViewModel()

    @Before
    fun start() {
        server = GameServerStub.start()
    }

    @After
    fun stop() = server.stop()

    private fun loadAndWait() {
        model.load()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.user != null || model.failure != null) return
            Thread.sleep(25)
        }
    }

    @Test
    fun userInfoArrives() {
        server.name = "Ada"
        loadAndWait()
        assertEquals("Ada", model.user?.userInfo?.name)
        assertEquals(server.uid, model.user?.userInfo?.uid)
    }

    @Test
    fun noAnswerIsMinus100() {
        server.stop()
        loadAndWait()
        assertEquals(-100, model.failure?.b())
        assertEquals(model.failure?.a() ?: "no message", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun badGatewayIs502() {
        server.httpErrors["user/info"] = 502
        loadAndWait()
        assertEquals(502, model.failure?.b())
    }
}
