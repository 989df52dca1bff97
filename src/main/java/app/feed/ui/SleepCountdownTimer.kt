package app.feed.ui

import android.os.CountDownTimer
import android.util.Log

class SleepCountdownTimer(private val activity: ArticleListActivity, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * When the timer ends, playback stops only if the player is ready, but every activity in the
     * task closes either way.
     */
    override fun onFinish() {
        if (activity.playerService.isMediaPlayerReady) {
            activity.playerService.stopPlaybackService()
        }
        Log.d(activity.logTag, "finishAffinity")
        activity.finishAffinity()
    }

    override fun onTick(millisUntilFinished: Long) {
        val customView = activity.timerDialog.k.getContentLayout().getCustomView()
                ?: throw IllegalStateException("You have not setup this dialog as a customView dialog.")
        // Fetched again on every tick, and it throws if the dialog has no custom view.
        activity.timerView = customView.findViewById(R.id.countdown_time)
        // For example, 125000 ms gives minutes 2 and seconds 5, each passed through pad.
        activity.timerView.text = activity.pad(millisUntilFinished / 1000 / 60) + ":" + activity.pad(millisUntilFinished / 1000 - millisUntilFinished / 1000 / 60 * 60)
    }
}
