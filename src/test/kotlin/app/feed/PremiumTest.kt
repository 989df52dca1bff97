/*
 * Checks purchases, the stored premium status, playback of a premium article and the rating dialog
 * under Robolectric. Purchases go through BillingClient. It answers BILLING_UNAVAILABLE unless the
 * test first calls grantPurchase for that sku. A grant is removed by the next launchBillingFlow
 * for that sku, so it pays for one purchase only. The purchase then reaches the listener through a
 * post to the main looper, which is why tests poll with idleUntil rather than assert at once.
 */
package app.feed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.billing.BillingViewModel
import app.billing.repo.BillingRepository
import app.feed.Host.Companion.app
import app.feed.Host.Companion.idleUntil
import app.feed.Host.Companion.premium
import app.feed.Host.Companion.row
import app.feed.Host.Companion.start
import app.feed.ui.R
import com.android.billingclient.api.BillingClient
import com.codemybrainsout.ratingdialog.RatingDialog
import com.kotlin.trivialdrive.PurchaseActivity
import com.kotlin.trivialdrive.billingrepo.localdb.LocalBillingDb
import com.prof.rssparser.sample.kotlin.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private val host = Host()

    @After
    fun stop() = host.close()

    /**
     * Launches PurchaseActivity with a PROMO_TEXT extra; setup() carries it through create, start
     * and resume before the test touches its views.
     */
    private fun purchaseScreen() = Robolectric.buildActivity(PurchaseActivity::class.java,
        Intent(app, PurchaseActivity::class.java).putExtra("PROMO_TEXT", "Go premium")).setup().get()

    @Test
    fun unpaidPurchaseLeavesPremiumOff() {
        val screen = purchaseScreen()
        assertEquals("Go premium", screen.findViewById<TextView>(R.id.promo_text).text.toString())
        screen.findViewById<Button>(R.id.button_premium_forever).performClick()
        idleUntil { true }
        // Without a grant the billing flow answers BILLING_UNAVAILABLE; the screen must show the
        // not-paid toast and stay open.
        assertEquals(screen.getString(R.string.purchase_not_paid), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun grantedPurchaseMakesThePremiumStatusThatTheMainScreenStores() {
        val main = start()
        // The banner must exist first so that its hiding after the purchase can be checked.
        assertTrue(idleUntil { main.adsController.banner != null })
        // The grant is one-shot: this purchase consumes it, and a second purchase of the same sku
        // would answer unpaid.
        BillingClient.grantPurchase(BillingRepository.PREMIUM_FOREVER)
        val screen = purchaseScreen()
        screen.findViewById<Button>(R.id.button_premium_forever).performClick()
        assertTrue(idleUntil { screen.isFinishing })
        // The main screen, not the purchase screen, must persist premiumForever in its prefs once
        // the posted purchase is delivered.
        assertTrue(idleUntil { main.prefs!!.getBoolean("premiumForever", false) })
        assertEquals(View.GONE, main.adsController.banner!!.visibility)
        assertTrue(ShadowDialog.getLatestDialog() is RatingDialog)
    }

    @Test
    fun premiumUserPlaysThePremiumArticle() {
        premium()
        val activity = start()
        // With premium on, the premium row ep-3 plays in place, and no other activity, such as the
        // purchase screen, is started.
        row(activity, 2).performClick()
        idleUntil { activity.getPlayerService().isPlaying() }
        assertEquals("ep-3", activity.currentArticle.guid)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.player_holder).visibility)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun rateDialogOnTheFourthStartSendsTheFeedbackByEmail() {
        // Three launches are created and destroyed without a rating dialog; start() below is the
        // fourth launch, which must show it.
        repeat(3) { Robolectric.buildActivity(MainActivity::class.java).setup().destroy() }
        assertFalse(ShadowDialog.getLatestDialog() is RatingDialog)
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog() as RatingDialog
        // A low rating with feedback text takes the feedback path, whose submit button is clicked
        // below.
        dialog.findViewById<RatingBar>(com.codemybrainsout.ratingdialog.R.id.dialog_rating_rating_bar)!!.rating = 2f
        dialog.findViewById<EditText>(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)!!.setText("More news")
        dialog.findViewById<View>(com.codemybrainsout.ratingdialog.R.id.dialog_rating_button_feedback_submit)!!.performClick()
        // The started intent carries the mail intent inside EXTRA_INTENT, so the test unwraps it
        // before checking action, address and text.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, send.action)
        assertEquals(Uri.parse("mailto:" + activity.getString(R.string.new_rate_email_address)), send.data)
        assertEquals("More news", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun oneDatabaseKeepsTheEntitlementForEveryViewModel() {
        // getDatabase must return one shared instance for the process.
        assertSame(LocalBillingDb.getDatabase(app), LocalBillingDb.getDatabase(app))
        BillingClient.grantPurchase(BillingRepository.PREMIUM_SUBSCRIPTION)
        val screen = purchaseScreen()
        // makePurchase passes on the launchBillingFlow code, which is OK here only because the
        // subscription was granted.
        assertEquals(BillingClient.BillingResponseCode.OK, BillingViewModel(app).makePurchase(screen, BillingRepository.PREMIUM_SUBSCRIPTION))
        var status: Boolean? = null
        // A second BillingViewModel observes the status without a lifecycle owner; seeing true
        // shows that the entitlement recorded by the first reaches it through the shared database.
        BillingViewModel(app).premiumSubscriptionStatus.observeForever(Observer { status = it })
        assertTrue(idleUntil { status == true })
    }
}
