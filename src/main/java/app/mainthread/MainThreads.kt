package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Main-thread helpers: builds a [Handler] for a given [Looper], preferring
 * an asynchronous one where the platform allows it.
 */
object MainThreads {
    @Volatile private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread handler context; any failure is ignored.
        runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }
    }

    /**
     * Construct a Handler. On API 28+ uses the public `createAsync` factory;
     * below that, uses the hidden async constructor when present and falls
     * back to the public Handler(Looper) constructor otherwise.
     */
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // On API 28+ the lookup is reflective and has no fallback, so a missing or failing
        // createAsync throws to the caller.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            val ctor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Returning here gives a plain synchronous Handler.
                return Handler(looper)
            }
            // No callback and async=true, so messages posted through this handler skip sync
            // barriers.
            ctor.newInstance(looper, null, true)
        }
    }
}
