/*
 * Draws the building dialog: a full-screen mask at 0.9 alpha with an empty click handler, and a
 * fixed 314 by 431dp panel holding BuildingNormalPage. A close button sits at the panel's right
 * edge above it, and a full-screen loading overlay is drawn last, on top, while the view model
 * reports loading. onDismiss is called only from the close button.
 */
package androidx.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.valronor.pixelweaponmerge.R
import com.valronor.pixelweaponmerge.ui.building.dialog.BuildingNormalPage
import com.valronor.pixelweaponmerge.ui.building.dialog.BuildingViewModel

/** The building list's dialog (route "building"): BuildingNormalPage on a panel over the mask, a close button above it. */
object cg {
    /**
     * The default viewModel() gives the view model for the current owner, so the page and the
     * loading overlay read the same instance.
     */
    @Composable
    fun BuildingDialog(viewModel: BuildingViewModel = viewModel(), onDismiss: () -> Unit) {
        Box(
            Modifier.fillMaxSize().background(ym.c().copy(alpha = 0.9f)).clickableNoIndication {},
            contentAlignment = Alignment.Center
        ) {
            // Alignment.End puts the close button at the right edge, because the column is as wide
            // as the panel.
            Column(horizontalAlignment = Alignment.End) {
                te0.a(
                    painterResource(R.drawable.icon_close_button),
                    Modifier.padding(bottom = 5.dp).size(25.dp).testTag("close").clickableScale(onClick = onDismiss)
                )
                // The 20dp vertical padding keeps the page 20dp in from the panel's top and bottom
                // edges.
                Box(Modifier.size(314.dp, 431.dp).paintFullBounds(painterResource(R.drawable.icon_common_dialog_bg)).padding(vertical = 20.dp)) {
                    BuildingNormalPage(viewModel)
                }
            }
            // A diamond buy under way.
            if (viewModel.loadingState.value.loading) LoadingUi(Modifier.fillMaxSize())
        }
    }
}
