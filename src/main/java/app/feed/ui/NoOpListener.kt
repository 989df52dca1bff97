package app.feed.ui

object NoOpListener : b.f.b.a.a.t.c {
    /**
     * Ignores the callback. It is only passed to the setup call in AdsLoader.
     */
    override fun a(ad: b.f.b.a.a.t.b_2) {}
}
