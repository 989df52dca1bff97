package app.feed.ui

/**
 * Ignores pause callbacks. It holds no state, so one shared instance serves everywhere.
 */
object EmptyPauseListener : b.e.c {
    override fun onPause() {}
}
