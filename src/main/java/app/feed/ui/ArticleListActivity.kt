/*
 * Lists the articles of an RSS feed and plays their media through a bound PlayerService, with
 * native ads placed between items for users without premium. onCreate parses the cached feed file
 * when there is one and downloads a fresh copy with PRDownloader; ChannelViewModel then emits a
 * Channel, and every emission or search builds a new ArticleAdapter. Playback state is shared
 * through adapter.items, pressedPosition (an index into that list) and isLastItem, which
 * getNextPosition and getPreviousPosition set and their callers read right after. Premium flags
 * and favorite guids live in SharedPreferences. onCreate binds the service, registers the
 * broadcast receiver and posts the progress runnable, and onDestroy undoes each of these.
 */
package app.feed.ui

import android.app.SearchManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.BillingViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.codemybrainsout.ratingdialog.RatingDialog
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import app.feed.rss.Article
import app.feed.rss.Channel
import app.feed.rss.Parser
import com.prof.rssparser.sample.kotlin.PlayerService
import com.squareup.picasso.Picasso
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import kotlin.text.Charsets

/**
 * Acts as the drawer and search listener, so a drawer entry only sets the search text, and the
 * text change then filters the list in onQueryTextChange.
 */
abstract class ArticleListActivity : AppCompatActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    SearchView.OnQueryTextListener {

    internal val logTag = "ZDNPLX_MAIN"
    /**
     * premiumForeverKey and premiumSubscriptionKey are preference keys that onCreate reads and
     * savePremiumStatus writes.
     */
    internal val premiumForeverKey = "premiumForever"
    private val premiumSubscriptionKey = "premiumSubscription"
    private val huaweiStoreName = "huawei"
    /**
     * Name of the cached feed file inside dirPath: the feed download writes it and loadRssFeed
     * reads it.
     */
    private val rssFileName = "en_rss"

    /**
     * Built when the activity is constructed; its ads are only loaded 500 ms into onCreate.
     */
    internal val adsController = AdsManager(this)
    val viewModel by viewModels<ChannelViewModel>()

    /**
     * Set only by playAtPosition. addRemoveFavorites, downloadDeleteFile, playBtn, showText and
     * updateArticleButtons need an item to have been played first, or the lateinit access throws.
     */
    lateinit var currentArticle: Article
    /**
     * Becomes true once the cached file has been parsed, so the download callback does not parse
     * the feed a second time.
     */
    private var isRssParsed = false
    /**
     * Index into adapter.items of the item being played, or -1 when none is. Each search resets it
     * because the indexes then point into a new list.
     */
    internal var pressedPosition = -1
    internal var previousPressedPosition = -1
    /**
     * Output of the position helpers: true when no further playable item exists in that direction.
     */
    private var isLastItem = false
    internal var isRepeatOn = false
    private var isTextMode = false
    /**
     * While true, playAtPosition stops the current playback and does not start the new item.
     */
    internal var isArticleLocked = false
    /**
     * The no-argument Handler binds to the looper of the constructing thread, which here is the
     * main thread, so the progress runnable updates views safely.
     */
    internal var handler = Handler()
    internal var progressRunnable: Runnable? = null
    /**
     * Non-null while a countdown runs; showTimerDialog uses null to choose between the duration
     * picker and the remaining-time dialog.
     */
    internal var sleepTimer: CountDownTimer? = null
    internal var timerDialog: MaterialDialog? = null
    internal lateinit var timerView: TextView
    /**
     * True from onServiceConnected until onServiceDisconnected. The seek bar listener,
     * updateSeekBarVisibility and the timer ticks check it before using playerService.
     */
    internal var isServiceBound = false
    private var searchView: SearchView? = null
    /**
     * Created lazily by findCachedView on its first call.
     */
    private var viewCache: HashMap<Int, View>? = null
    internal var prefs: SharedPreferences? = null
    private var adapter: ArticleAdapter? = null
    /**
     * Guids of favorite articles. Insertion order is kept, and the set is saved back under
     * "FAVORITES_SET" after each toggle.
     */
    internal var favorites: MutableSet<String> = LinkedHashSet()
    /**
     * Storage directory from MediaUtils, holding the feed file and the downloaded media named
     * after article guids.
     */
    private var dirPath: String? = null
    private var playerService: PlayerService? = null
    /**
     * Cleared by showArticleList; onBackPressed reads it to decide whether Back returns to the
     * list.
     */
    internal var isPlayerVisible = false
    /**
     * Seeded from prefs in onCreate; isPremiumUser treats either this flag or isPremiumSubscribed
     * as premium.
     */
    internal var isPremiumPurchased = false
    private var isPremiumSubscribed = false
    /**
     * Created first in onCreate; the share and rate drawer actions build their strings from its
     * context.
     */
    internal var premiumManager: PromoLauncher? = null
    /**
     * The latest search's filter, the one that follows feed updates.
     */
    private var queryObserver: Observer<Channel>? = null

    /**
     * Inserts ads into adapter.items starting at index native_ads_first and then every
     * native_ads_offset positions, cycling through the loaded ads. Because the list grows with
     * each insert, offset - 1 articles sit between ads. With first 2, offset 4 and 10 items, ads
     * land at 2, 6 and 10; index 14 then fails 14 < 12 and the loop stops. The size - 1 bound
     * keeps at least two items after every ad. Nothing changes when there is no adapter, no ad, or
     * a premium user.
     */
    internal fun insertNativeAds() {
        adapter?.let {
            Log.d(logTag,"insertAdsInListItems b mainActivity.adapter.articles = ${adapter!!.items.size}")
            //ads insertion start
            if (adsController.nativeAds.size > 0 && !isPremiumUser()) {

                val offset = resources.getInteger(R.integer.native_ads_offset)
                var index = resources.getInteger(R.integer.native_ads_first)
                var adIndex = 0

                while (index < adapter!!.items.size - 1) {
                    adapter!!.items.add(index, adsController.nativeAds[adIndex])
                    index += offset
                    adIndex++
                    // Start over with the first ad once every ad has been placed
                    if (adIndex >= adsController.nativeAds.size) {
                        adIndex = 0
                    }
                }
                adapter!!.notifyDataSetChanged()
                Log.d(logTag,"insertAdsInListItems a mainActivity.adapter.articles = ${adapter!!.items.size}")

            }
            //ads insertion end
        }
    }

    /**
     * Keeps the service from the local binder. A disconnect only clears isServiceBound, and
     * playerService keeps its last value.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as PlayerService.LocalBinder
            playerService = binder.getService()
            isServiceBound = true
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            isServiceBound = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // PromoLauncher is created before anything else in onCreate can open the purchase screen.
        setupPremiumManager()
        prefs = getSharedPreferences(packageName + "_preferences",
            Context.MODE_PRIVATE)

        // Premium flags are read before the ads load and before the list is built, so the ad
        // decisions see the stored state.
        isPremiumPurchased = prefs!!.getBoolean(premiumForeverKey, false)
        isPremiumSubscribed = prefs!!.getBoolean(premiumSubscriptionKey, false)
        // The set returned by getStringSet must not be modified, so favorites gets its own copy
        // that addRemoveFavorites can change.
        favorites = LinkedHashSet(prefs!!.getStringSet("FAVORITES_SET", LinkedHashSet<String>()) as MutableSet<String>)
        dirPath = MediaUtils.getStoragePath(this)

        // Initialize PRDownloader
        val config = PRDownloaderConfig.newBuilder()
                .setReadTimeout(20000)
                .setConnectTimeout(20000)
                .setUserAgent("PRDownloader")
                .setDatabaseEnabled(true)
                .build();
        PRDownloader.initialize(applicationContext, config);

        // From here on, each billing status emission is stored through savePremiumStatus.
        setupPremiumConflict()

        // The ads load 500 ms later on a separate main-thread Handler, after the layout is set.
        Handler().postDelayed({ adsController.load() }, 500L)

        // Binding is asynchronous, so playerService stays null until onServiceConnected runs.
        doBindService()

        // The negative button cancels the running countdown and restores the timer icon. Setting
        // sleepTimer to null makes the next timer tap show the picker again.
        timerDialog = MaterialDialog(this)
                .title(R.string.timer_dialog_title)
                .customView(R.layout.dialog_countdown)
                .negativeButton(R.string.timer_dialog_negative) {
                    sleepTimer?.cancel()
                    findViewById<ImageButton>(R.id.button_timer).background = getDrawable(R.drawable.media_timer)
                    sleepTimer = null
                }

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler_view).itemAnimator = DefaultItemAnimator()
        // setHasFixedSize tells the RecyclerView that content changes do not alter its own size.
        findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)

        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)

        // Each feed emission replaces the adapter. In the branch without a filter the adapter
        // holds channel.articles itself, so later ad inserts and removals on adapter.items change
        // the channel's list.
        viewModel.articlesList.observe(this, Observer { channel ->
            channel?.let {
                // A non-empty mainFilter keeps only the Articles whose categories contain it, ignoring
                // case, and drops everything else. An empty one keeps the list as it is.
                adapter = if (getString(R.string.mainFilter).isNotEmpty())
                    ArticleAdapter(channel.articles
                        .filter { it is Article && it.categories!!.contains(getString(R.string.mainFilter), ignoreCase = true) } as MutableList<Any>, this)
                else ArticleAdapter(channel.articles as MutableList<Any>, this)

                findViewById<RecyclerView>(R.id.recycler_view).adapter = getAdapter()
                getAdapter().notifyDataSetChanged()
                // The loading spinner is hidden once a feed is shown.
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
        })

        // LiveData gives its latest value to new observers, so the value is reset to null after it
        // is shown; the let skips that null, and the message is not shown again.
        viewModel.snackMessage.observe(this, Observer { text ->
            text?.let {
                val snack = Snackbar.make(findViewById<RelativeLayout>(R.id.root_layout),
                    text, Snackbar.LENGTH_LONG)

                snack.show()
                viewModel.snackMessage.value = null
            }
        })

        // seekBarListener is declared further down, but property initializers run when the
        // activity is constructed, so it is set before onCreate.
        findViewById<SeekBar>(R.id.seekingBar_progress).setOnSeekBarChangeListener(seekBarListener)

        // Stored so that onDestroy can remove it from the handler; it first runs after one second.
        val progressUpdater = app.feed.ui.ProgressUpdater(this)
        progressRunnable = progressUpdater
        handler.postDelayed(progressUpdater, 1000L)

        // Receives the player's action broadcasts; the priority only matters when the broadcast is
        // ordered.
        val filter = IntentFilter("com.rss.player.PLAYER_ACTION_INFORMATION")
        filter.priority = 5
        registerReceiver(playerActionReceiver, filter)

        // Called with session 4, which gives the dialog a "later" positive button (see
        // showRateDialog).
        showRateDialog(4)
        // A cached feed is parsed at once, so the list appears even offline. isRssParsed is then
        // true, and the download below only refreshes the file for the next launch.
        if(MediaUtils.fileExists(dirPath!!, rssFileName)) {
            loadRssFeed()
        }
        if (isNetworkAvailable()) {
            PRDownloader.download(getString(R.string.rss_url), dirPath!!, rssFileName)
                    .build()
                    .start(object : OnDownloadListener {
                        override fun onDownloadComplete() {
                            Log.d(logTag, "onDownloadComplete: rss file cached")
                            if (!isRssParsed) loadRssFeed()
                        }

                        override fun onError(error: Error) {
                            // Without a cached feed nothing is listed, so the spinner stops and
                            // the failure is reported.
                            if (!isRssParsed) {
                                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                                viewModel.snackMessage.value = getString(R.string.alert_message)
                            }
                        }

                    })
        } else {
            // Offline with no cached feed there is nothing to list. The dialog cannot be
            // cancelled, and its only button finishes the activity.
            if (!MediaUtils.fileExists(dirPath!!, rssFileName)) {
                val message = R.string.alert_message
                val title = R.string.alert_title

                val builder = AlertDialog.Builder(this)
                builder.setMessage(message)
                builder.setTitle(title)
                builder.setCancelable(false) // disabled outside touch and back button
                // Add the buttons
                builder.setPositiveButton(R.string.alert_positive) { dialog, id ->
                    // User clicked OK button
                    finish()
                }
                builder.create().show()
            }
            Log.d(logTag, "no Inernet")
        }

        showOfflineSnackbar()
        showArticleList()

        //hide nav_all_apps for Huawei
        val navMenu = navigationView.menu
        // Two drawer entries are hidden when the storeName resource equals huaweiStoreName.
        if (getString(R.string.storeName) == huaweiStoreName) {
            navMenu.findItem(R.id.nav_all_apps).setVisible(false)
            navMenu.findItem(R.id.nav_privacy).setVisible(false)
        }
    }

    /**
     * searchView stays null until this runs, and setSearchQuery dereferences it with !!, so drawer
     * searches depend on the menu having been created.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = menu.findItem(R.id.search).actionView as SearchView

        searchView!!.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView!!.setOnQueryTextListener(this)

        return true
    }

    /**
     * Runs on every menu preparation, so the premium action stays hidden for that store.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        //hide premium action for Huawei
        val premium = menu.findItem(R.id.action_premium)
        if (getString(R.string.storeName) == huaweiStoreName) {
            premium.isVisible = false
        }
        return true
    }

    /**
     * Most drawer entries become search text. nav_app1 clears the filter; drawer_app2 and
     * drawer_app4 are matched exactly in onQueryTextChange as the favorites and downloaded
     * filters; the other tags match categories or titles. The drawer closes after any entry.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_app1 -> setSearchQuery("")
            R.id.nav_app2 -> setSearchQuery(getString(R.string.drawer_app2))
            R.id.nav_app3 -> setSearchQuery(getString(R.string.premium_tag))
            R.id.nav_app4 -> setSearchQuery(getString(R.string.drawer_app4))
            R.id.nav_app5 -> setSearchQuery(getString(R.string.nav5_tag))
            R.id.nav_app6 -> setSearchQuery(getString(R.string.nav6_tag))
            R.id.nav_app7 -> setSearchQuery(getString(R.string.nav7_tag))
            R.id.nav_remove_ads -> premiumManager?.showPromoPurchase()
            R.id.nav_share -> {
                // Share text is share_text, a blank line, then http_app_link followed by the
                // package name.
                val text = premiumManager?.let {
                    it.context.getString(R.string.share_text) + " \n\n" +
                            it.context.getString(R.string.http_app_link) +
                            it.context.packageName
                }

                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.type = "text/plain"
                startActivity(Intent.createChooser(intent, getString(R.string.share_chooser_text)))
            }
            R.id.nav_rate -> {
                val intent = Intent(Intent.ACTION_VIEW)
                // The rate link is market_rate_link with the package name appended.
                intent.data = Uri.parse(premiumManager?.let {
                    it.context.getString(R.string.market_rate_link) +
                            it.context.packageName
                })
                startActivity(intent)
            }
            R.id.nav_all_apps -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(getString(R.string.market_all_apps_link))
                startActivity(intent)
            }
            R.id.nav_privacy -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(getString(R.string.privacy_link))
                startActivity(intent)
            }
        }

        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Rebuilds the adapter for the new text through a fresh observer. An observer added while the
     * activity is started gets the current feed value at once, and it runs again on each later
     * feed update.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        Log.d(logTag, "newText = $newText")
        // Only the latest query filter stays attached, so an old filter cannot replace the adapter
        // after a newer one.
        queryObserver?.let { viewModel.articlesList.removeObserver(it) }
        queryObserver = Observer { channel ->
            channel?.let {
                var filteredArticles = channel.articles as MutableList<Any>
                // Drop the native ads that were inserted into the shared article list
                filteredArticles.removeAll { it is UnifiedNativeAd }
                // The filter returns a new list, so the filters below work on that copy and not on
                // channel.articles.
                if (getString(R.string.mainFilter).isNotEmpty()) {
                    filteredArticles = channel.articles
                        .filter { it is Article && it.categories!!.contains(getString(R.string.mainFilter), ignoreCase = true) } as MutableList<Any>
                }

                // Cases are checked in order: empty text shows everything; text equal to
                // drawer_app4 keeps articles whose guid file exists in dirPath; text equal to
                // drawer_app2 keeps favorites; anything else is free text. These two comparisons
                // are case sensitive, so drawer_app2 typed with different case falls through to
                // free text.
                adapter = when {
                    TextUtils.isEmpty(newText) -> ArticleAdapter(filteredArticles, this)
                    newText.equals(getString(R.string.drawer_app4), ignoreCase = false) ->
                        ArticleAdapter(filteredArticles
                            .filter { it is Article && MediaUtils.fileExists(dirPath!!, it.guid!!) } as MutableList<Any>, this)
                    newText.equals(getString(R.string.drawer_app2), ignoreCase = false) ->
                        ArticleAdapter(filteredArticles
                            .filter { it is Article && favorites.contains(it.guid!!) } as MutableList<Any>, this)
                    else -> ArticleAdapter(filteredArticles
                        .filter {
                            // Free text matches categories or title, ignoring case; an Article with either
                            // field null throws.
                            it is Article && (it.categories!!.contains(newText!!, ignoreCase = true) ||
                                    it.title!!.contains(newText, ignoreCase = true))
                        } as MutableList<Any>, this)
                }

                // Old indexes point into the replaced list, so no item counts as pressed.
                pressedPosition = -1
                findViewById<RecyclerView>(R.id.recycler_view).adapter = getAdapter()
                getAdapter().notifyDataSetChanged()
                showArticleList()
            }
        }
        viewModel.articlesList.observe(this, queryObserver!!)
        logPressedPositions()
        // Ads go into whatever adapter is current once the new observer is attached.
        insertNativeAds()
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        Log.d(logTag, "query = $query")
        // Returning false lets the SearchView carry out its default submit handling.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(logTag,"onDestroy")
        if (isServiceBound) {
            // The playback service is told to stop before it is unbound.
            playerService!!.stopPlaybackService()
        }
        // Removing the runnable stops the one-second loop from reaching views of a destroyed
        // activity.
        progressRunnable?.let { handler.removeCallbacks(it) }
        sleepTimer?.cancel()
        // Detach our existing connection.
        unbindService(serviceConnection)
        this.isServiceBound = false
        unregisterReceiver(playerActionReceiver)
    }

    private fun doBindService() {
        val serviceIntent = Intent(this, PlayerService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun setupPremiumManager() {
        premiumManager = PromoLauncher(this)
    }


    private fun setupPremiumConflict() {
        Log.d(logTag, "setupPremiumStatus")
        // The BillingViewModel is scoped to this activity; its forever and subscription statuses
        // are saved under their own keys.
        val premiumStatus = ViewModelProvider(this).get(BillingViewModel::class.java)
        premiumStatus.premiumForeverStatus.observe(this, Observer<Boolean> { status ->
            savePremiumStatus(premiumForeverKey, status)
        })
        premiumStatus.premiumSubscriptionStatus.observe(this, Observer<Boolean> { status ->
            savePremiumStatus(premiumSubscriptionKey, status)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_premium -> {
                if (premiumManager != null) {
                    premiumManager!!.showPromoPurchase()
                }
            }
            else -> {
            }
        }
        // Only action_premium is handled here; every item still goes on to the superclass.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reads the whole file as UTF-8 and hands it to the view model to parse. readText throws if
     * the file is absent, so it is only called after an existence check or a completed download.
     */
    private fun loadRssFeed() {
        val rssFile = File(dirPath!!, rssFileName)
        Log.d(logTag, "file_url = $rssFile")
        val rawFeed = rssFile.readText(Charsets.UTF_8)
        viewModel.parse(Parser(), rawFeed)
        isRssParsed = true
    }

    /**
     * When the new status differs from the stored one, in either direction, it shows the rating
     * dialog with session 0, strips the ads from the current list and hides the banner; the value
     * is always written afterwards. Example: stored false and status true takes the first branch
     * once; the next true emission matches and only rewrites the value.
     */
    fun savePremiumStatus(key: String, isChanged: Boolean) {
        Log.d(logTag, "savePremiumStatus")

        if (isChanged != prefs!!.getBoolean(key, false)) {
            showRateDialog(0)
            if (adapter != null) {
                Log.d(adapter!!.tag, "removeNativeAds")
                adapter!!.items.removeAll { it is UnifiedNativeAd }
                adapter!!.notifyDataSetChanged()
            }
            adsController.banner?.visibility = View.GONE
        }

        prefs!!.edit().putBoolean(key, isChanged).apply()
    }

    protected fun isNetworkAvailable(): Boolean {
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, which counts as offline.
        val networkInfo = cm.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * A finished track and a next action both advance like the next button; play, pause and stop
     * only refresh the play button icon.
     */
    private val playerActionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.rss.player.PLAYER_ACTION_INFORMATION") {
                val action = intent.getStringExtra("action")
                Log.d(logTag, "playerActionReceiver action=$action")
                when (action) {
                    "PLAYER_ACTION_TRACK_FINISHED" -> nextBtn(null)
                    "PLAYER_ACTION_NEXT" -> nextBtn(null)
                    "PLAYER_ACTION_PREVIOUS" -> previousBtn(null)
                    "PLAYER_ACTION_PAUSE" -> updatePlayButton()
                    "PLAYER_ACTION_PLAY" -> updatePlayButton()
                    "PLAYER_ACTION_STOP" -> updatePlayButton()
                }
            }
        }
    }

    /**
     * Click handler with no action, so the delete dialog's negative button just closes the dialog.
     */
    private object NoOpDialogAction : (MaterialDialog) -> Unit {
        override fun invoke(p1: MaterialDialog) {
        }
    }

    /**
     * This is true only for non-premium users and articles whose categories contain premium_tag; next and
     * previous skip these.
     */
    internal fun isPremiumArticle(article: Article): Boolean {
        // Articles with null categories are never treated as premium.
        return article.categories != null &&
                article.categories!!.contains(getString(R.string.premium_tag), ignoreCase = true) &&
                isPremiumUser().not()
    }

    /**
     * Throws if no feed has produced an adapter yet.
     */
    internal fun getAdapter() = adapter!!

    /**
     * Throws until the service connection has delivered the service.
     */
    internal fun getPlayerService() = playerService!!

    /**
     * The clicked article is streamed: when ads are on and an interstitial is loaded, the player
     * starts paused behind it, and InterstitialAdListener starts playback when it closes.
     */
    internal fun onArticleFileMissing() {
        val interstitial = adsController.interstitial
        // isPremiumDeadlinePassed returns false only for non-premium users after the deadline, so
        // the interstitial shows only in that case.
        if (!isPremiumDeadlinePassed() && interstitial != null && interstitial.isLoaded) {
            getPlayerService().startPaused = true
            interstitial.show()
        }
    }

    /**
     * Toggles the current article's guid in favorites, switches the icon, saves a fresh copy of
     * the set and redraws the list.
     */
    fun addRemoveFavorites(v: View?) {
        Log.d(logTag, "addRemoveFavorites")

        if (favorites.contains(currentArticle.guid!!)) {
            Toast.makeText(this@ArticleListActivity, "File was removed from Favorites", Toast.LENGTH_SHORT).show()
            favorites.remove(currentArticle.guid!!)
            findViewById<ImageButton>(R.id.button_favorite).background = getDrawable(R.drawable.media_favorite)
        } else {
            Toast.makeText(this@ArticleListActivity, "File was added to Favorites", Toast.LENGTH_SHORT).show()
            favorites.add(currentArticle.guid!!)
            findViewById<ImageButton>(R.id.button_favorite).background = getDrawable(R.drawable.media_favorite_fill)
        }
        // Apply changes
        prefs!!.edit().putStringSet("FAVORITES_SET", LinkedHashSet(favorites)).apply()

        getAdapter().notifyDataSetChanged()
    }

    fun downloadDeleteFile(v: View) {
        Log.d(logTag, "downloadDeleteFile")

        // An existing file for the guid leads to the delete dialog; otherwise the media is
        // downloaded under MediaUtils.toSafeName(guid).
        if (MediaUtils.fileExists(dirPath!!, currentArticle.guid!!)) {
            showDeleteDialog()
        } else {
            // Nothing is downloaded when the article has no mediaUrl.
            currentArticle.mediaUrl?.let {
                PRDownloader.download(it, dirPath!!, MediaUtils.toSafeName(currentArticle.guid!!))
                        .build().apply {
                            // Once the download starts or resumes, the button is swapped for a
                            // spinner. Completion shows the tick icon, and an error brings the
                            // plain button back.
                            setOnStartOrResumeListener {
                                findViewById<ProgressBar>(R.id.button_progressbar).visibility = View.VISIBLE
                                findViewById<ImageButton>(R.id.button_download).visibility = View.GONE}
                            setOnPauseListener {}
                            setOnProgressListener {}
                        }
                        .start(object : OnDownloadListener {
                            override fun onDownloadComplete() {
                                Log.d(logTag, "onDownloadComplete fileName = ${currentArticle.guid!!}")
                                findViewById<ProgressBar>(R.id.button_progressbar).visibility = View.GONE
                                findViewById<ImageButton>(R.id.button_download).background = getDrawable(R.drawable.media_tick)
                                findViewById<ImageButton>(R.id.button_download).visibility = View.VISIBLE
                                getAdapter().notifyDataSetChanged()
                            }

                            override fun onError(error: Error) {
                                findViewById<ProgressBar>(R.id.button_progressbar).visibility = View.GONE
                                findViewById<ImageButton>(R.id.button_download).visibility = View.VISIBLE
                            }
                        })
            }
        }
    }

    /**
     * Walks back from position, skipping native ads and premium articles. Example: from 5, with an
     * ad at 4 and an article at 3, it returns 3. From 1, with an ad at 0, the recursive call gets
     * 0, sets isLastItem and returns 0. Positions of 0 or below, or past the end, also give 0 with
     * isLastItem true.
     */
    protected fun getPreviousPosition(position: Int): Int {
        if (position > 0 && position <= getAdapter().items.size - 1) {
            isLastItem = false
            val nextPosition = position - 1
            Log.d(logTag, "getPreviousPosition position=$position and nextPosition=$nextPosition")
            return if (getAdapter().items[nextPosition] is UnifiedNativeAd ||
                isPremiumArticle(getAdapter().items[nextPosition] as Article)) {
                getPreviousPosition(nextPosition) // Provide the position to recursively inspect
            } else {
                nextPosition
            }
        }
        isLastItem = true
        return 0
    }

    /**
     * Submitting sets the text, which runs onQueryTextChange. An empty query collapses the search
     * view to its icon, and the soft keyboard is then hidden from the focused view.
     */
    protected fun setSearchQuery(query: String) {
        searchView!!.setQuery(query, true)
        searchView!!.isIconified = query.isEmpty()
        // Removes keyboard after submitting the query
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Does nothing while no item is pressed. At the end of the list pressedPosition becomes the
     * last index and only the forward button is hidden; otherwise the next playable item starts
     * and the backward button is shown again.
     */
    fun nextBtn(v: View?) {
        val adapter = adapter!!
        // ready is set before moving and cleared again by playAtPosition after it starts an
        // article.
        adapter.ready = true

        if (pressedPosition != -1) {
            pressedPosition = getNextPosition(pressedPosition)
            if (isLastItem) {
                findViewById<ImageButton>(R.id.button_forward).visibility = View.INVISIBLE
            } else {
                previousPressedPosition = pressedPosition
                Log.d(logTag, "nextBtn newPosition=$pressedPosition")
                playAtPosition(pressedPosition)
                findViewById<ImageButton>(R.id.button_backward).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Toggles playback. When starting, the title comes from the on-screen track title and the
     * repeat flag is sent along with the current article.
     */
    fun playBtn(v: View?) {
        Log.d(logTag, "playBtn")
        logPressedPositions()
        if (playerService!!.isPlaying()) {
            playerService!!.pausePlayback()
            findViewById<ImageButton>(R.id.button_play).background = resources.getDrawable(R.drawable.media_play, null)
        } else {
            playerService!!.title = findViewById<TextView>(R.id.track_title).text.toString()
            playerService!!.playCommand(currentArticle, dirPath!!, isRepeatOn)
            findViewById<ImageButton>(R.id.button_play).background = resources.getDrawable(R.drawable.media_pause, null)
            updateSeekBarVisibility()
        }
    }

    /**
     * Stops the player, and unless isArticleLocked is set, plays the Article at the index and
     * updates title, image, buttons and text mode. An ad at the index only leads to the list
     * refresh and scroll.
     */
    internal fun playAtPosition(pressedPosition: Int) {
        Log.d(logTag, "playNextPrevious isPressedArticleLocked=$isArticleLocked")
        logPressedPositions()
        val obj = getAdapter().items[pressedPosition]
        if (obj is Article) {
            playerService!!.stopPlayer()
            if (!isArticleLocked) {
                currentArticle = obj
                playerService!!.title = obj.title!!
                playerService!!.playCommand(obj, dirPath!!, isRepeatOn)
                findViewById<TextView>(R.id.track_title).text = obj.title!!
                // Load the article image
                Picasso.get()
                    .load(obj.imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .resize(1500, 1500)
                    .into(findViewById<ImageView>(R.id.task_image))
                findViewById<ImageButton>(R.id.button_play).background = resources.getDrawable(R.drawable.media_pause, null)
                updateArticleButtons()

                Log.d(logTag, "isTextMode = $isTextMode")
                if (isTextMode) {
                    // In text mode the new article's HTML asset is shown when text/ has one;
                    // otherwise the view goes back to the image.
                    if (resources.assets.list("text")!!.contains(currentArticle.guid!! + ".html")) {
                        findViewById<WebView>(R.id.webview_id).loadUrl("file:///android_asset/text/" + currentArticle.guid!! + ".html")
                    } else {
                        findViewById<ImageView>(R.id.task_image).visibility = View.VISIBLE
                        findViewById<WebView>(R.id.webview_id).visibility = View.GONE
                        isTextMode = false
                    }
                }
            }
            updateSeekBarVisibility()
            getAdapter().ready = false
        }
        getAdapter().notifyDataSetChanged()
        // Scrolls to the field, which nextBtn and previousBtn set to the same value before they
        // call this.
        findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(this.pressedPosition)
    }
    /**
     * Moves forward from position, skipping ads and premium articles. With 10 items, position 9 or
     * -1 gives 9 with isLastItem true. From 3, with an ad at 4 and an article at 5, it returns 5.
     * From 8, with an ad at 9, the recursion reaches 9, sets isLastItem and returns 9.
     */
    protected fun getNextPosition(position: Int): Int {
        val nextPosition: Int
        nextPosition = if (position < 0 || position >= getAdapter().items.size - 1) {
            isLastItem = true
            getAdapter().items.size - 1
        } else {
            isLastItem = false
            position + 1
        }
        Log.d(logTag, "getNextPosition nextPosition=$nextPosition")

        return if (!isLastItem && (getAdapter().items[nextPosition] is UnifiedNativeAd || isPremiumArticle(getAdapter().items[nextPosition] as Article))) {
            getNextPosition(nextPosition) // Provide the position to recursively inspect
        } else {
            nextPosition
        }
    }

    protected fun logPressedPositions() {
        Log.d(logTag, "nextBtn pressedItemPosition = $pressedPosition")
        Log.d(logTag, "nextBtn previousPressedItemPosition = $previousPressedPosition")
    }

    /**
     * Flips repeat mode, its icon and the service's looping flag; playCommand also receives the
     * flag for later tracks.
     */
    fun setRepeatOn(v: View) {
        Log.d(logTag, "setRepeatOn")
        if (isRepeatOn) {
            isRepeatOn = false
            findViewById<ImageButton>(R.id.button_repeat).background = getDrawable(R.drawable.media_repeat)
        } else {
            isRepeatOn = true
            findViewById<ImageButton>(R.id.button_repeat).background = getDrawable(R.drawable.media_repeat_on)
        }
        playerService!!.looping = isRepeatOn
    }

    private val seekBarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        // Only a released drag seeks. Example: progress 50 on a 240000 ms track gives 240 s,
        // progressToTimer returns 120, and the player seeks to 120000 ms. A player that is not
        // ready uses duration 0 and does not seek.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (isServiceBound) {
                val service = getPlayerService()
                val totalDuration = if (service.isMediaPlayerReady) service.mediaPlayer.duration else 0
                val currentPosition = progressToTimer(seekBar.progress.toLong(), (totalDuration / 1000).toLong()) * 1000
                if (getPlayerService().isMediaPlayerReady) {
                    getPlayerService().mediaPlayer.seekTo(currentPosition)
                }
            }
        }
    }

    fun previousBtn(v: View?) {
        val adapter = adapter!!
        adapter.ready = true

        // With no pressed item, getPreviousPosition(-1) sets isLastItem, so only the backward
        // button is hidden.
        if (adapter.items.size > 0) {
            val position = getPreviousPosition(pressedPosition)

            if (isLastItem) {
                findViewById<ImageButton>(R.id.button_backward).visibility = View.INVISIBLE
            } else {
                pressedPosition = position
                previousPressedPosition = pressedPosition
                Log.d(logTag, "previousBtn newPosition=$pressedPosition")
                playAtPosition(pressedPosition)
                findViewById<ImageButton>(R.id.button_forward).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Close the navigation drawer, leave the text mode or the player, or fall back to the default behaviour
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else if (isTextMode) {
            isTextMode = false
            findViewById<ImageView>(R.id.task_image).visibility = View.VISIBLE
            findViewById<WebView>(R.id.webview_id).visibility = View.GONE
        } else if (isPlayerVisible) {
            showArticleList()
        } else {
            super.onBackPressed()
        }
    }

    internal fun isPremiumDeadlinePassed(): Boolean {
        // True for premium users, and otherwise while today is not after the deadline resource
        // parsed as yyyy-MM-dd. The parsed date is midnight at the start of that day, so the
        // result is false from the deadline day on. A deadline that cannot be parsed uses an early
        // date and gives false.
        return if (isPremiumUser()) {
            true
        } else {
            val premiumTimestamp = getString(R.string.deadline)
            val todayDate = Date()
            var premiumDate: Date?
            Log.d(logTag, "Today date is $todayDate")
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            try {
                premiumDate = sdf.parse(premiumTimestamp)
                Log.d(logTag, "premiumDate from TEXT = $premiumDate")
            } catch (e: ParseException) {
                val cal = Calendar.getInstance()
                cal[Calendar.YEAR] = 1990
                // Calendar months count from 0, so 1 is February.
                cal[Calendar.MONTH] = 1
                cal[Calendar.DAY_OF_MONTH] = 1
                premiumDate = cal.time //some date in the past
                Log.d(logTag, "premiumDate ParseException  = $premiumDate")
                e.printStackTrace()
            }
            if (todayDate.after(premiumDate)) {
                Log.d(logTag, "Today is AFTER premiumDate. SHOW ADS")
                false
            } else {
                Log.d(logTag, "Today is BEFORE premiumDate. HIDE ADS")
                true
            }
        }
    }

    private fun isPremiumUser(): Boolean {
        return isPremiumPurchased || isPremiumSubscribed
    }

    /**
     * Pads single digits: 7 becomes "07", while 12 stays "12".
     */
    internal fun formatTwoDigits(value: Long): String = if (value >= 10) "$value" else "0$value"

    /**
     * Turns a 0 to 100 percentage into seconds: 25 percent of 240 s gives 60.
     */
    protected fun progressToTimer(progress: Long, totalSecondsDuration: Long): Int {
        // Get the total duration in seconds
        val totalDuration = totalSecondsDuration.toInt()
        // Calculate the new current position in seconds
        return ((progress.toDouble() / 100) * totalDuration).toInt()
    }

    /**
     * Refreshes the favorite and download icons for the current guid and shows the text button
     * only when text/ holds an HTML asset for it.
     */
    internal fun updateArticleButtons() {
        val fileName: String = currentArticle.guid!!

        // setFavorite icon
        val favoriteIconId: Int = if (favorites.contains(fileName)) R.drawable.media_favorite_fill else R.drawable.media_favorite
        findViewById<ImageButton>(R.id.button_favorite).background = getDrawable(favoriteIconId)

        // setDownload icon
        val downloadIconId: Int = if (MediaUtils.fileExists(dirPath!!, fileName)) R.drawable.media_tick else R.drawable.media_download_alpha
        findViewById<ImageButton>(R.id.button_download).background = getDrawable(downloadIconId)

        // setText Button visibility
        if (resources.assets.list("text")!!.contains("$fileName.html")) {
            findViewById<ImageButton>(R.id.button_text).visibility = View.VISIBLE
        } else {
            findViewById<ImageButton>(R.id.button_text).visibility = View.GONE
        }
    }

    private fun updatePlayButton() {
        // Changing Button Image to pause or play image
        findViewById<ImageButton>(R.id.button_play).background =
                if (playerService!!.isPlaying()) {
                    resources.getDrawable(R.drawable.media_pause, null)
                } else {
                    resources.getDrawable(R.drawable.media_play, null)
                }
    }

    /**
     * Hides the task and player holders, shows the list and clears isPlayerVisible; the ad holder
     * is reset to wrap its content.
     */
    internal fun showArticleList() {
        adapter?.notifyDataSetChanged()
        findViewById<RelativeLayout>(R.id.task_holder).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.player_holder).visibility = View.INVISIBLE
        findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE

        isPlayerVisible = false

        (findViewById<RelativeLayout>(R.id.ad_holder)).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        findViewById<RelativeLayout>(R.id.ad_holder).requestLayout()
    }

    private fun showOfflineSnackbar() {
        if (!isNetworkAvailable()) {
            // Create Snackbar to show no Internet
            val snack = Snackbar.make(findViewById<RelativeLayout>(R.id.root_layout),
                getString(R.string.snack_offline), Snackbar.LENGTH_LONG)
            snack.show()
        }
    }

    /**
     * On confirmation it deletes the file saved under toSafeName(guid), resets the download icon
     * and redraws the list.
     */
    protected fun showDeleteDialog() {
        val dialog = MaterialDialog(this)
        dialog.title(R.string.delete_dialog_title)
        dialog.message(R.string.delete_dialog_message)
        dialog.positiveButton {
            File(dirPath!!, MediaUtils.toSafeName(currentArticle.guid!!)).delete()
            findViewById<ImageButton>(R.id.button_download).background = getDrawable(R.drawable.media_download_alpha)
            getAdapter().notifyDataSetChanged()
        }
        dialog.negativeButton(click = NoOpDialogAction)
        dialog.show()
    }

    /**
     * Without a running timer, the picker starts a SleepCountdownTimer: index 0 gives 300000 ms
     * (five minutes), up to index 4 with 3600000 ms, and any other index gives 0. With a timer
     * running, it shows the remaining time instead. Both paths show the pressed timer icon.
     */
    fun showTimerDialog(v: View?) {
        if (sleepTimer == null) {
            val dialog = MaterialDialog(this)
            dialog.title(R.string.timer_dialog_title)
            dialog.listItemsSingleChoice(R.array.timer_dialog_array
            ) { _, index, item ->
                Log.d(logTag, "Selected item $item at index $index")
                val milliseconds = when (index) {
                    0 -> 300000L
                    1 -> 900000L
                    2 -> 1800000L
                    3 -> 2700000L
                    4 -> 3600000L
                    else -> 0L
                }
                sleepTimer = SleepCountdownTimer(this, milliseconds, 1000)
                sleepTimer?.start()
            }
            dialog.show()
        } else {
            timerDialog!!.show()
        }
        findViewById<ImageButton>(R.id.button_timer).background = getDrawable(R.drawable.media_timer_pressed)
    }

    /**
     * Toggles between the article image and the WebView, loading the HTML asset named after the
     * current guid.
     */
    fun showText(v: View?) {
        if (isTextMode) {
            isTextMode = false
            findViewById<ImageView>(R.id.task_image).visibility = View.VISIBLE
            findViewById<WebView>(R.id.webview_id).visibility = View.GONE
        } else {
            isTextMode = true
            findViewById<ImageView>(R.id.task_image).visibility = View.GONE
            findViewById<WebView>(R.id.webview_id).visibility = View.VISIBLE

            findViewById<WebView>(R.id.webview_id).loadUrl("file:///android_asset/text/" + currentArticle.guid!! + ".html")
        }
    }

    /**
     * While bound, a player that is not ready shows the buffering spinner in place of the seek
     * bar, unless isLastItem is set. While unbound both are left as they are.
     */
    internal fun updateSeekBarVisibility() {
        if (isServiceBound) {
            if (!playerService!!.isMediaPlayerReady && !isLastItem) {
                findViewById<SeekBar>(R.id.seekingBar_progress).visibility = View.INVISIBLE
                findViewById<ProgressBar>(R.id.progress_buffering).visibility = View.VISIBLE
            } else {
                findViewById<SeekBar>(R.id.seekingBar_progress).visibility = View.VISIBLE
                findViewById<ProgressBar>(R.id.progress_buffering).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Looks up each id only once and keeps the view in viewCache.
     */
    protected fun findCachedView(viewId: Int): View {
        if (viewCache == null) viewCache = HashMap()
        return viewCache?.get(viewId) ?: findViewById<View>(viewId).also { viewCache?.set(viewId, it) }
    }

    /**
     * Builds the rating dialog with a 4-star threshold; the feedback form's submit opens an email
     * to new_rate_email_address through ACTION_SENDTO. A positive session is passed to the builder
     * with a "later" button, and 0 skips the session and uses cancel.
     */
    protected fun showRateDialog(session: Int) {
        val builder = RatingDialog.Builder(this)
                .threshold(4f)
                .title(getString(R.string.new_rate_title))
                .formTitle(getString(R.string.new_rate_form_title))
                .formHint(getString(R.string.new_rate_form_hint))
                .formCancelText(getString(android.R.string.cancel))
                .formSubmitText(getString(android.R.string.ok))
                .negativeButtonText(getString(R.string.new_rate_button_never))
                .ratingBarColor(R.color.gold)
                .ratingBarBackgroundColor(R.color.grey_400)
                .onRatingBarFormSumbit { feedback ->
                    val i = Intent(Intent.ACTION_SENDTO)
                    i.data = Uri.parse("mailto:" + getString(R.string.new_rate_email_address))
                    i.putExtra(Intent.EXTRA_SUBJECT, "${getString(R.string.new_rate_email_subject)} - ${getString(R.string.app_name)}")
                    i.putExtra(Intent.EXTRA_TEXT, feedback)
                    startActivity(Intent.createChooser(i, getString(R.string.new_rate_email_chooser)))
                }

        if (session > 0)
            builder.session(session)
                .positiveButtonText(getString(R.string.new_rate_button_later))
        else
            builder.positiveButtonText(getString(android.R.string.cancel))

        builder.build().show()
    }

    /**
     * Each tick writes the remaining time as hours:minutes:seconds into timerDialog's custom view
     * when that view is a TextView. Example: 3723000 ms is 3723 s, giving "01:02:03".
     */
    protected inner class SleepCountdownTimer(private val context: Context, millisUntilFinished: Long, countDownInterval: Long) : CountDownTimer(millisUntilFinished, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            if (isServiceBound) {
                val showTime = timerDialog?.getCustomView() as? TextView
                showTime?.text = "${formatTwoDigits(millisUntilFinished / 1000 / 60 / 60 % 60)}:${formatTwoDigits(millisUntilFinished / 1000 / 60 % 60)}:${formatTwoDigits(millisUntilFinished / 1000 % 60)}"
            }
        }

        /**
         * At the end it restores the timer icon, pauses playback and clears sleepTimer, so the
         * next timer tap shows the picker.
         */
        override fun onFinish() {
            val timerButton = findCachedView(R.id.button_timer) as ImageButton
            timerButton.background = context.getDrawable(R.drawable.media_timer)
            playerService!!.pausePlayback()
            sleepTimer = null
        }
    }

    /**
     * Each second it sets the seek bar to the played percentage (60000 of 240000 ms gives 25),
     * updates seek bar visibility and posts itself again until it is removed.
     */
    private inner class ProgressUpdater : Runnable {
        override fun run() {
            if (isServiceBound && playerService!!.isMediaPlayerReady) {
                val totalDuration = playerService!!.mediaPlayer.duration
                if (totalDuration > 0) {
                    val progress = (playerService!!.mediaPlayer.currentPosition.toDouble() / totalDuration * 100).toInt()
                    findViewById<SeekBar>(R.id.seekingBar_progress).progress = progress
                }
            }
            updateSeekBarVisibility()
            handler.postDelayed(this, 1000)
        }
    }
}
