/*
 * Prints what the started app shows instead of asserting. The output is the activity title, the
 * row count, and for each attached article row its title, categories and marks.
 */
package app.feed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.ui.R
import com.prof.rssparser.sample.kotlin.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The start (see README): the device's part, then MainActivity resumed and visible, and what its
 * screen shows. -Dfeed=FILE serves another feed file.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // The system property overrides the default feed; use closes the Host when the block ends.
        Host(File(System.getProperty("feed") ?: "stubs/feed/feed.xml")).use {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
            Host.idleUntil { list.childCount > 0 }
            println("== ${activity.title}: ${list.adapter?.itemCount ?: 0} rows")
            for (i in 0 until list.childCount) {
                val row = list.getChildAt(i)
                // Rows without a title view are skipped.
                val title = row.findViewById<TextView>(R.id.title) ?: continue
                // For example, a row titled X with categories a, b and both icons visible prints
                // "X  [a, b]  locked new".
                val marks = listOfNotNull(
                    "locked".takeIf { row.findViewById<View>(R.id.image_premium).visibility == View.VISIBLE },
                    "new".takeIf { row.findViewById<View>(R.id.image_new_badge).visibility == View.VISIBLE })
                println("${title.text}  [${row.findViewById<TextView>(R.id.categories).text}]  ${marks.joinToString(" ")}")
            }
        }
    }
}
