/*
 * Runs the sleep timer: each tick writes the remaining time as minutes:seconds into the timer
 * dialog's countdown view. On finish it stops playback if the player is ready and closes the
 * activity together with those below it in its task.
 */
package app.feed.ui

import android.os.CountDownTimer
import android.util.Log
import com.afollestad.materialdialogs.customview.getCustomView

class SleepCountdownTimer(private val activity: ArticleListActivity, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        if (activity.getPlayerService().isMediaPlayerReady) {
            activity.getPlayerService().stopPlaybackService()
        }
        Log.d(activity.logTag, "finishAffinity")
        activity.finishAffinity()
    }

    override fun onTick(millisUntilFinished: Long) {
        // timerDialog must be non-null on every tick; the countdown view is looked up again each
        // time and kept in activity.timerView.
        val customView = activity.timerDialog!!.getCustomView()
        activity.timerView = customView.findViewById(R.id.countdown_time)
        // For example, 125000 ms gives minutes 2 and seconds 5, each passed through formatTwoDigits.
        activity.timerView.text = activity.formatTwoDigits(millisUntilFinished / 1000 / 60) + ":" + activity.formatTwoDigits(millisUntilFinished / 1000 - millisUntilFinished / 1000 / 60 * 60)
    }
}
