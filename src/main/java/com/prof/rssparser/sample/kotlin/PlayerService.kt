/*
 * Plays one article's audio at a time through a single MediaPlayer, while a media session and a
 * media-style foreground notification expose transport controls. In-process clients bind through
 * LocalBinder and call playCommand, pausePlayback or stopPlaybackService directly. Notification
 * and media-button taps come back through onStartCommand into MediaSessionCallback, which acts and
 * then sends an ordered broadcast naming the player action, so next and previous are left to its
 * receivers. The flags isMediaPlayerReady and wasPaused carry player state between calls. onCreate
 * must run before any notification is built, because it initializes the session and the actions.
 */
package com.prof.rssparser.sample.kotlin

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver

import app.feed.rss.Article
import app.feed.ui.DrawableIds
import app.feed.ui.MediaUtils
import app.feed.ui.StringIds

import java.io.File
import java.io.IOException

class PlayerService : MediaBrowserServiceCompat(), MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener {

    /**
     * These five actions are set once in onCreate, and buildNotification reads them on every call.
     */
    private lateinit var mPlayAction: NotificationCompat.Action
    private lateinit var mPauseAction: NotificationCompat.Action
    private lateinit var mStopAction: NotificationCompat.Action
    private lateinit var mNextAction: NotificationCompat.Action
    private lateinit var mPrevAction: NotificationCompat.Action

    /**
     * When true, onPrepared marks the track ready but neither starts it nor re-posts the
     * notification, so the track stays loaded but silent.
     */
    internal var startPaused = false
    private lateinit var mSession: MediaSessionCompat
    /**
     * One player is reused for every track: playCommand resets it before each new source, and
     * onDestroy releases it for good.
     */
    internal val mediaPlayer = MediaPlayer()
    /**
     * Set only by onPrepared, and cleared by stop, error, completion and destroy. isPlaying and
     * pausePlayback check it so they do not query or pause a player that is not prepared.
     */
    internal var isMediaPlayerReady = false
    /**
     * Set by pausePlayback. It makes the next playCommand resume the current track with start()
     * and ignore the article it is given.
     */
    private var wasPaused = false
    private val binder: LocalBinder = LocalBinder()

    companion object {
        // The channel id must be the same for the channel created in onCreate and for the builder
        // in buildNotification.
        private const val CHANEL_ID = "CHANNEL_1"
        private const val CHANEL_NAME = "Chanel_Name_1"
        private const val CHANEL_DESCRIPTION = "Chanel_Description_1"
    }

    /**
     * Uses the same broadcast action and "action" extra as onCompletion. The null permission lets
     * any receiver of that action get it.
     */
    private fun sendPlayerAction(action: String) {
        Intent().apply {
            this.action = "com.rss.player.PLAYER_ACTION_INFORMATION"
            putExtra("action", action)
            sendOrderedBroadcast(this, null)
        }
    }

    val logTag = "ZDNPLX_MEDIA"
    /**
     * startForeground and notify share this id, so each new build replaces the one notification
     * instead of adding another.
     */
    internal val notificationId = 1983
    /**
     * Also applies to the track that is playing.
     */
    internal var looping = false
        set(value) {
            field = value
            mediaPlayer.isLooping = value
        }
    /**
     * Shown as the notification title and read each time a notification is built, so a change
     * appears only on the next build.
     */
    var title: String = ""

    /**
     * While the player is not ready this returns false without touching the MediaPlayer.
     */
    fun isPlaying(): Boolean {
        return if (!isMediaPlayerReady) {
            Log.d(logTag, "isMediaPlayerPlaying isMediaPlayerReady = false ")
            false
        } else mediaPlayer.isPlaying
    }

    /**
     * This does nothing unless the player is prepared. wasPaused and pause() come before the
     * rebuild, so isPlaying is false and the notification swaps Pause for Play.
     * stopForeground(false) leaves that notification visible while the service leaves the
     * foreground.
     */
    fun pausePlayback() {
        if (isMediaPlayerReady) {
            wasPaused = true
            mediaPlayer.pause()
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(
                notificationId,
                buildNotification()
            )
            stopForeground(false)
        }
    }

    /**
     * This leaves the player stopped but not reset. Clearing wasPaused makes the next playCommand
     * load a source instead of calling start().
     */
    fun stopPlayer() {
        mediaPlayer.stop()
        wasPaused = false
        isMediaPlayerReady = false
    }

    /**
     * This also removes the foreground notification, but the service itself keeps running.
     */
    fun stopPlaybackService() {
        stopPlayer()
        stopForeground(true)
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    internal inner class LocalBinder() : Binder() {
        fun getService(): PlayerService = this@PlayerService
    }

    /**
     * MediaPlayer calls this only when a track ends without looping. Clearing the ready flag makes
     * isPlaying report false before receivers hear PLAYER_ACTION_TRACK_FINISHED.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        Log.d(logTag, "onCompletion")
        mp?.stop()
        isMediaPlayerReady = false
        val intent = Intent("com.rss.player.PLAYER_ACTION_INFORMATION")
        intent.putExtra("action", "PLAYER_ACTION_TRACK_FINISHED")
        sendOrderedBroadcast(intent, null)
    }

    override fun onCreate() {
        super.onCreate()
        Log.d(logTag, "onCreate")
        // Notification channels exist only from API 26, and posts made with CHANEL_ID need this
        // channel there. IMPORTANCE_LOW shows the notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChanel = NotificationChannel(CHANEL_ID, CHANEL_NAME, NotificationManager.IMPORTANCE_LOW)
            notificationChanel.description = CHANEL_DESCRIPTION
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(notificationChanel)
        }
        mSession =  MediaSessionCompat(this, "MusicService")
        mSession.setCallback(MediaSessionCallback())
        mSession.setFlags(
            MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                    or MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS
        )
        // MediaBrowserServiceCompat and the MediaStyle in buildNotification both take this token,
        // so it has to be set before any notification is built.
        sessionToken = mSession.sessionToken
        // Each PendingIntent carries a media-button key event. MediaButtonReceiver turns it back
        // into a session callback via onStartCommand.
        mPlayAction =  NotificationCompat.Action(
            DrawableIds.ic_play_arrow_white_24dp, "Play",
            MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PLAY)
        )
        mPauseAction =  NotificationCompat.Action(
            DrawableIds.ic_pause_white_24dp, "Pause",
            MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_PAUSE)
        )
        mStopAction =  NotificationCompat.Action(
            DrawableIds.ic_stop_white_24dp, "Stop",
            MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP)
        )
        mNextAction =  NotificationCompat.Action(
            DrawableIds.ic_skip_next_white_24dp, "Next",
            MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
        )
        mPrevAction =  NotificationCompat.Action(
            DrawableIds.ic_skip_previous_white_24dp, "Previous",
            MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
        )

        // This is the only playback state ever set. It lists the supported actions but never marks
        // playing or paused.
        val mPlaybackStateBuilder =
            PlaybackStateCompat.Builder().setActions(
                PlaybackStateCompat.ACTION_PLAY
                        or PlaybackStateCompat.ACTION_PAUSE
                        or PlaybackStateCompat.ACTION_STOP
                        or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            )
        mSession.setPlaybackState(mPlaybackStateBuilder.build())
        Log.d(
            logTag,
            "onCreate: MusicService creating MediaSession, and MediaNotificationManager"
        )
    }

    /**
     * The ready flag is cleared first, so a later isPlaying call returns false instead of querying
     * the released player.
     */
    override fun onDestroy() {
        Log.d(logTag, "onDestroy PlayerService")
        isMediaPlayerReady = false
        mediaPlayer.release()
        mSession.release()
    }

    /**
     * reset() returns the player to its idle state, ready for the next setDataSource. Returning
     * true marks the error as handled, so MediaPlayer does not also call onCompletion.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        Log.d(logTag, "MediaPlayer onError what=$what extra=$extra")
        isMediaPlayerReady = false
        wasPaused = false
        mp.reset()
        return true
    }

    /**
     * prepareAsync in playCommand triggers this. The isPlaying check keeps a player that is
     * already started from being started again, and re-posting swaps the action to Pause.
     */
    override fun onPrepared(player: MediaPlayer) {
        Log.d(logTag, "MediaPlayer onPrepared")
        isMediaPlayerReady = true
        if (!player.isPlaying && !startPaused) {
            Log.d(
                logTag,
                "MediaPlayer onPrepared player.start()"
            )
            player.start()
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(
                notificationId,
                buildNotification()
            )
        }
    }

    /**
     * Every start request re-posts the foreground notification before routing the intent.
     * handleIntent acts only on media-button intents and ignores others, including the null intent
     * a START_STICKY restart delivers.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d(logTag, "onStartCommand")
        startForeground(notificationId, buildNotification())
        MediaButtonReceiver.handleIntent(mSession, intent)
        return Service.START_STICKY
    }

    /**
     * Returning null refuses every MediaBrowser connection, so the session is reachable only
     * through its token and the notification.
     */
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): MediaBrowserServiceCompat.BrowserRoot? {
        // No browsing root is offered to clients
        return null
    }

    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<MutableList<android.support.v4.media.MediaBrowserCompat.MediaItem>>
    ) {
        // Browsing not allowed
        result.sendResult(ArrayList())
    }

    internal fun buildNotification(): Notification {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent that opens MainActivity
        // instead of creating a new one per build.
        val intent = PendingIntent.getActivity(
            applicationContext,
            0,
            Intent(applicationContext, MainActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The indices follow the order of addAction below: 0 previous, 1 stop, 2 play or pause, 3
        // next. The compact view therefore shows stop, play or pause, and next.
        val mediaStyle = MediaStyle()
            .setMediaSession(sessionToken)
            .setShowActionsInCompactView(1, 2, 3)
            .setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP))
        // Placeholder artwork used as the large icon
        val resId = resources.getIdentifier("placeholder", "drawable", packageName)
        // The third action is picked at build time from isPlaying, so the notification shows the
        // right button only when it is rebuilt after a state change. The delete intent sends STOP
        // when the notification is swiped away.
        val notificationBuilder =
            NotificationCompat.Builder(applicationContext, CHANEL_ID)
                .setStyle(mediaStyle)
                .setContentTitle(title)
                .setContentText(getString(StringIds.app_name))
                .setSmallIcon(DrawableIds.ic_stat_play)
                .setLargeIcon(BitmapFactory.decodeResource(resources, resId))
                .setContentIntent(intent)
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(this, PlaybackStateCompat.ACTION_STOP))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(mPrevAction)
                .addAction(mStopAction)
                .addAction(if (isPlaying()) mPauseAction else mPlayAction)
                .addAction(mNextAction)
        return notificationBuilder.build()
    }

    inner class MediaSessionCallback : MediaSessionCompat.Callback() {
        override fun onPlay() {
            Log.d(logTag, "MediaSessionCallback onPlay")
            // With wasPaused set, playCommand resumes at once and ignores the empty article and
            // directory passed here.
            playCommand(Article(), "", looping)
            sendPlayerAction(
                "PLAYER_ACTION_PLAY"
            )
        }

        override fun onPause() {
            Log.d(logTag, "MediaSessionCallback onPause")
            pausePlayback()
            sendPlayerAction(
                "PLAYER_ACTION_PAUSE"
            )
        }

        override fun onSkipToNext() {
            Log.d(
                logTag,
                "MediaSessionCallback onSkipToNext"
            )
            sendPlayerAction(
                "PLAYER_ACTION_NEXT"
            )
        }

        override fun onSkipToPrevious() {
            Log.d(
                logTag,
                "MediaSessionCallback onSkipToPrevious"
            )
            sendPlayerAction(
                "PLAYER_ACTION_PREVIOUS"
            )
        }

        override fun onStop() {
            Log.d(logTag, "MediaSessionCallback onStop")
            // Playback stops and the notification is removed before receivers are told.
            stopPlaybackService()
            sendPlayerAction(
                "PLAYER_ACTION_STOP"
            )
        }
    }

    /**
     * Activates the session, then resumes a paused track, loads the article's media, or handles
     * having nothing to play. A copy found in dirPath under the guid is played from its toSafeName
     * file instead of mediaUrl.
     */
    fun playCommand(news: Article?, dirPath: String, isLooping: Boolean) {
        mSession.isActive = true
        if (wasPaused) {
            Log.d(logTag, "playCommand after paused")
            wasPaused = false
            mediaPlayer.start()
        } else if (news?.guid != null && news.mediaUrl != null) {
            var uriLink: String = news.mediaUrl!!
            val fileName = news.guid!!
            if (MediaUtils.fileExists(dirPath, fileName)) {
                uriLink =
                    File(dirPath, MediaUtils.toSafeName(news.guid!!)).absolutePath
            }
            val uri = Uri.parse(uriLink)
            Log.d(logTag, "playCommand uriLink =$uri")
            // setDataSource is accepted only on an idle player, so any previous source has to be
            // cleared first.
            mediaPlayer.reset()
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            try {
                mediaPlayer.setDataSource(applicationContext, uri)
            } catch (e: IOException) {
                Log.d(logTag, "initMediaPlayer mMediaPlayer.setDataSource" + e.message)
                // Nothing can be prepared from this source: it is handled as a player error, and
                // nothing plays.
                onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
                stopForeground(true)
                // Returning here skips the startForeground at the end, so a source that cannot be
                // set leaves no foreground notification.
                return
            }
            mediaPlayer.setOnPreparedListener(this)
            mediaPlayer.setOnErrorListener(this)
            mediaPlayer.setOnCompletionListener(this)
            // prepareAsync returns at once; playback starts later in onPrepared through the
            // listener set just above.
            mediaPlayer.prepareAsync()
            mediaPlayer.isLooping = isLooping
            // The partial wake lock keeps the CPU running while audio plays with the screen off.
            mediaPlayer.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
        } else {
            stopForeground(true)
            // With nothing to load or resume, only a track that is still playing keeps the
            // foreground notification.
            if (!isPlaying()) return
        }
        // After a fresh load the player has not started yet, so this notification shows Play until
        // onPrepared re-posts it. After a resume, it shows Pause.
        startForeground(notificationId, buildNotification())
    }

}
