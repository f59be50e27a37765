/*
 * Performs one of three actions chosen by a kind code when invoked: kinds 0 and 1 start a new
 * screen from the given activity, and any other kind builds a factory and fetches an object
 * through it with a fixed key string. Navigation casts the stored activity to MainActivity before
 * starting the target screen.
 */
package app.ocr.capture

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.p0_2
import androidx.lifecycle.u0_2
import com.welraria.ocr.demo.ui.MainActivity
import com.welraria.ocr.demo.ui.ScanActivity
import com.welraria.ocr.demo.ui.SelfieActivity
import com.welraria.ocr.demo.utils.SdkManager
import d.c_2
import x0.d_2
import x0.f_2

class MainNavigationAction(
    activity: FragmentActivity,
    private val kind: Int,
) : () -> Any {

    private val activity: u0_2 = activity

    private fun navigate() {
        when (kind) {
            0 -> {
                // Kind 0 resets SdkManager before a scan and marks the scan as starting on the
                // recto side through the scan_side extra.
                SdkManager.reset()
                val mainActivity = activity as MainActivity
                val intent = Intent(mainActivity, ScanActivity::class.java)
                intent.putExtra("scan_side", "recto")
                mainActivity.startActivity(intent)
            }
            else -> {
                val mainActivity = activity as MainActivity
                mainActivity.startActivity(Intent(mainActivity, SelfieActivity::class.java))
            }
        }
    }

    /**
     * Navigation branches return Unit so every branch yields a value for the Any result.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            navigate()
            Unit
        }
        1 -> {
            navigate()
            Unit
        }
        else -> {
            // Builds a factory with a single initializer and fetches the view model under its fixed key
            val initializers = ArrayList<f_2<*>>()
            initializers.add(f_2(p0_2::class.java))
            val factory = d_2(*initializers.toTypedArray())
            c_2(activity, factory).i("androidx.lifecycle.internal.SavedStateHandlesVM", p0_2::class.java)
        }
    }
}
