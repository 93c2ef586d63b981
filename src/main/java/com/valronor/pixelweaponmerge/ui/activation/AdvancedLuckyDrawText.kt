package com.valronor.pixelweaponmerge.ui.activation

import android.content.Context
import androidx.core.h3
import com.valronor.pixelweaponmerge.R

/**
 * A function that formats the lucky draw requirement and current progress.
 *
 * @param viewModel The [AdvancedViewModel] providing the activation state and info.
 * @param context The [Context] used to retrieve the formatted string resource.
 */
internal class AdvancedLuckyDrawText(
    private val viewModel: AdvancedViewModel,
    private val context: Context
) : Function0<String> {

    /**
     * Invokes the text formatting logic.
     *
     * Retrieves the required draw count and current progress, formats the required count into a
     * localized string using [R.string.activate_advanced_lucky_draw], and appends the progress ratio.
     *
     * @return The formatted lucky draw text followed by " (current/required)", with current capped at required.
     */
    override fun invoke(): String {
        val info = (viewModel.getActivationStateView().value as h3)
            .c()
        // The resource text is used as a format template, and any specifier in it receives the
        // required count.
        val baseText = context.getString(R.string.activate_advanced_lucky_draw).format(info.requireBigTurntable)
        val current = info.currentBigTurntable
        val required = info.requireBigTurntable
        // Caps the shown progress at the requirement, so current 7 with required 5 shows "(5/5)";
        // lower values such as 3 show "(3/5)".
        val displayProgress = if (current > required) required else current
        return "$baseText ($displayProgress/$required)"
    }
}
