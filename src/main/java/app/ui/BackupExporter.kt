/*
 * Exports a backup archive, either for sharing or into the public Downloads folder, depending on
 * an integer mode. Each branch builds the archive through BackupRestoreCoroutine on the IO
 * dispatcher, then passes the result or the error to a coroutine on the Main dispatcher. The
 * Downloads branch inserts through MediaStore on Android Q and later and writes the file directly
 * on older versions, then copies the archive bytes into whichever stream it opened.
 */
package app.ui

import app.tasks.ActionContinuation
import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import ir.tortaren.savinhesab.BackupRestoreActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// mode 0: runs mode 2 on the IO dispatcher; mode 1: prepares a backup file for sharing;
// any other mode: copies the backup file into the public Downloads folder
suspend fun backupExporter(activity: BackupRestoreActivity, mode: Int) {
    when (mode) {
        0 -> {
            withContext(Dispatchers.IO) {
                // Mode 2 falls into the else branch, so mode 0 is the Downloads copy started from
                // an IO context, with that branch's own dispatcher switches still applied.
                backupExporter(activity, 2)
            }
        }
        1 -> {
            try {
                // The cast lets the continuation object act as the withContext block, and the File
                // it returns is passed to the next step.
                val file = withContext(Dispatchers.IO, BackupRestoreCoroutine(activity, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> File)
                // An exception from either step reaches the catch, which shows a message ending
                // with the exception text.
                withContext(Dispatchers.Main, ActionContinuation(activity, file, null, 10) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            } catch (e: Exception) {
                activity.showMessage("خطا در ساخت فایل اشتراک\u200cگذاری: " + e.message)
            }
        }
        else -> {
            try {
                val file = withContext(Dispatchers.IO, BackupRestoreCoroutine(activity, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> File)
                val filename = file.name
                // RELATIVE_PATH and MediaStore.Downloads exist only from API 29, so older versions
                // write into the public directory through a plain File.
                val outputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        put(MediaStore.MediaColumns.MIME_TYPE, "application/zip")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + "AcmeLedgerBackup")
                    }
                    val uri = activity.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    // If MediaStore returns no uri, the stream is null and the copy below reports
                    // an error through the error continuation.
                    if (uri != null) activity.contentResolver.openOutputStream(uri) else null
                } else {
                    val downloadsDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "AcmeLedgerBackup")
                    // The mkdirs result is ignored; if the folder is still missing, the
                    // FileOutputStream constructor throws and the catch handles it.
                    if (!downloadsDir.exists()) downloadsDir.mkdirs()
                    FileOutputStream(File(downloadsDir, filename))
                }
                (outputStream ?: throw java.io.IOException("Could not open the backup destination")).use { out ->
                    file.inputStream().use { it.copyTo(out) }
                }
                // Reached only after the copy finishes and use has closed both streams.
                withContext(Dispatchers.Main, BackupRestoreCoroutine(activity, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            } catch (e: Exception) {
                // Failures in building the archive, opening the destination or copying all end
                // here with the exception.
                withContext(Dispatchers.Main, BackupErrorCoroutine(activity, e, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            }
        }
    }
}
