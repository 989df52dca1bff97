/*
 * Helpers for media files and time labels: choosing a storage directory, checking for a downloaded
 * file by its sanitized name, and formatting millisecond durations.
 */
package app.feed.ui

import android.content.Context
import android.os.Environment
import androidx.core.content.ContextCompat
import java.io.File

object MediaUtils {
    fun getStoragePath(context: Context): String
       = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
           ContextCompat.getExternalFilesDirs(context.applicationContext, null)[0].absolutePath
       } else {
           context.applicationContext.filesDir.absolutePath
       }

    /**
     * The name is sanitized here, so callers pass the raw guid.
     */
    fun fileExists(dirPath: String, file: String) = File(dirPath, toSafeName(file)).exists()

    fun toSafeName(guid: String) = Regex("[ :,/]").replace(guid, "-")

    /**
     * Zero shows as --:--; otherwise 3725000 ms gives 1:2:05, with minutes unpadded and hours
     * omitted when zero.
     */
    fun formatDuration(duration: Long): String
         = if( duration == 0L ){
            "--:--"
        } else {
            val hours = (duration / 3600000).toInt()
            val min: Int = ((duration % 3600000).toInt() / 60000)
            val sec: Int = (duration % 60000 / 1000).toInt()
            ((if (hours > 0) "$hours:" else "") +
             min.toString() + ":" +
             if(sec<10) {
                 "0$sec"
             } else {
                 "$sec"
             })
        }
}
