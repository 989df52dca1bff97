/*
 * Opens PurchaseActivity with a promo text passed in the PROMO_TEXT extra. The text has four
 * bulleted lines built from string resources, each ending in a newline.
 */
package app.feed.ui

import android.content.Context
import android.content.Intent
import com.kotlin.trivialdrive.PurchaseActivity

class PromoLauncher(private val ctx: Context) {
    /**
     * Exposes the same Context the launcher was built with, which is also the one that starts the
     * activity.
     */
    val context: Context get() = ctx

    fun showPromoPurchase() {
        val promoText: String =
                (ctx.getString(R.string.bullet)
                        + ctx.getString(R.string.inapp_promo_premium)
                        + "\n" + ctx.getString(R.string.bullet)
                        + ctx.getString(R.string.inapp_promo_no_ads_1)
                        + "\n" + ctx.getString(R.string.bullet)
                        + ctx.getString(R.string.inapp_promo_unlocked_1)
                        + "\n" + ctx.getString(R.string.bullet)
                        + ctx.getString(R.string.inapp_promo_updates_1) + "\n")

        val i = Intent(ctx, PurchaseActivity::class.java)
        i.putExtra("PROMO_TEXT", promoText)
        ctx.startActivity(i)
    }
}
