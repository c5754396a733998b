package app.map

import android.content.Context
import java.util.Locale

/** Puts the app in a language: the default locale and the context's resources follow [language]. */
class Notifier {
    fun showMessage(context: Context, language: String) {
        val locale = Locale.forLanguageTag(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
