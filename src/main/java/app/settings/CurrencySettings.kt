package app.settings

import android.content.Context
import app.util.CurrencyUtils

// CurrencyUtils under the name the return screens' loaders give it.
object CurrencySettings {
    /**
     * JvmStatic lets Java callers write CurrencySettings.unitName(context) without going through
     * INSTANCE.
     */
    @JvmStatic
    fun unitName(context: Context): String = CurrencyUtils.getCurrency(context)
}
