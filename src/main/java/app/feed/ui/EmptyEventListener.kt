package app.feed.ui

object EmptyEventListener : b.e.d {
    /**
     * Ignores every event, null included. It is stateless, so one instance serves all.
     */
    override fun a(warningEvent: b.e.g?) {
    }
}
