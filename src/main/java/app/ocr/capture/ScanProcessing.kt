/*
 * Downscales a captured bitmap, runs recto or verso processing on it, then hands the result or any
 * failure to handlers on the main dispatcher.
 */
package app.ocr.capture

import android.graphics.Bitmap
import com.welraria.ocr.demo.ui.ScanActivity
import com.welraria.ocr.demo.utils.SdkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun scanProcessing(activity: ScanActivity, bitmap: Bitmap) {
    val data = try {
        val max = maxOf(bitmap.width, bitmap.height)
        var scaled = bitmap
        // Caps the longest side at 1600: a 3200x2400 image gets factor 0.5 and becomes 1600x1200.
        if (max > 1600) {
            val factor = 1600f / max
            scaled = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * factor).toInt(),
                (bitmap.height * factor).toInt(),
                true,
            )
        }
        if (activity.scanSide == "verso") {
            SdkManager.processVerso(scaled)
        } else {
            SdkManager.processRecto(scaled)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { ScanErrorHandler(activity, e, null).invoke(this, null) }
        // Returning here skips the result handler when processing failed.
        return
    }
    try {
        withContext(Dispatchers.Main) { ScanResultHandler(activity, data, null).invoke(this, null) }
    } catch (e: Exception) {
        // A failure inside the result handler goes to the same error handler.
        withContext(Dispatchers.Main) { ScanErrorHandler(activity, e, null).invoke(this, null) }
    }
}
