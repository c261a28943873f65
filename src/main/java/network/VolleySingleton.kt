package network

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import java.io.File

/**
 * The app's one Volley request queue, built on the application context the first time it is asked
 * for. Callers reach it under several names: each accessor of the companion gives the same
 * instance, and each add method of the instance puts the request on the same queue.
 */
class VolleySingleton private constructor(context: Context) {
    // Built as Volley.newRequestQueue builds it (disk cache, HttpURLConnection stack), without that
    // method's legacy Apache HTTP branch, which a JVM cannot verify when org.apache.http is absent.
    private val volleyQueue: RequestQueue =
        RequestQueue(DiskBasedCache(File(context.applicationContext.cacheDir, "volley")), BasicNetwork(HurlStack())).apply { start() }

    val requestQueue: RequestQueue get() = volleyQueue

    fun getQueue(): RequestQueue = volleyQueue

    fun queue(): RequestQueue = volleyQueue

    fun <T> addToRequestQueue(request: Request<T>): Request<T> = volleyQueue.add(request)

    fun <T> add(request: Request<T>): Request<T> = addToRequestQueue(request)

    fun <T> addRequest(request: Request<T>): Request<T> = addToRequestQueue(request)

    fun <T> addToQueue(request: Request<T>): Request<T> = addToRequestQueue(request)

    fun <T> enqueue(request: Request<T>): Request<T> = addToRequestQueue(request)

    fun <T> dispatch(request: Request<T>): Request<T> = addToRequestQueue(request)

    fun <T> submit(request: Request<T>): Request<T> = addToRequestQueue(request)

    /** Cancels every queued request with this tag. */
    fun cancelAll(tag: Any) = volleyQueue.cancelAll(tag)

    companion object {
        @JvmField val instance = this
        @JvmField val INSTANCE = this
        @JvmField val provider = this
        @JvmField val queueProvider = this
        @JvmField val requestQueue = this
        @JvmField val requests = this
        @JvmField val service = this

        @Volatile
        private var single: VolleySingleton? = null

        @JvmStatic
        fun getInstance(context: Context): VolleySingleton =
            single ?: synchronized(this) { single ?: VolleySingleton(context).also { single = it } }

        fun get(context: Context) = getInstance(context)

        fun getQueue(context: Context) = getInstance(context)

        fun getRequestQueue(context: Context) = getInstance(context)

        fun with(context: Context) = getInstance(context)

        fun call(context: Context) = getInstance(context)

        fun forVersion(context: Context) = getInstance(context)
    }
}
