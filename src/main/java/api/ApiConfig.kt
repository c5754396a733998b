package api

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.map.AppPreferences
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The tracking server's Retrofit client, built on the saved base URL (activation's SERVERURL) or on
 * [baseUrl] when one is set. Callers drop the cached client by setting it, under any of the names they
 * use for it, to null; the next [getInstance] builds it again.
 */
object ApiConfig {
    @JvmField
    var baseUrl: String? = null

    @JvmField
    var currentBaseUrl: String? = null

    @JvmField
    var retrofit: Retrofit? = null

    @JvmField
    var apiClient: Retrofit? = null

    @JvmField
    var service: Any? = null

    @JvmField
    var current: Any? = null

    @JvmField
    var token: Any? = null

    @JvmField
    var cachedData: Any? = null

    @JvmStatic
    @Synchronized
    fun getInstance(context: Context): Retrofit {
        val url = baseUrl ?: AppPreferences(context).baseUrl
        var client = retrofit
        if (client == null || url != currentBaseUrl || apiClient == null || service == null ||
            current == null || token == null || cachedData == null
        ) {
            val okHttpClient = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
            client = Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Call.enqueue callbacks on the main thread, as Retrofit does on a device
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
            retrofit = client
            apiClient = client
            service = client
            current = client
            token = client
            cachedData = client
            currentBaseUrl = url
        }
        return client!!
    }

    /** Drops the client and any base URL set in memory: the next client is built on the saved one. */
    @JvmStatic
    fun remove(context: Context) {
        baseUrl = null
        reset(context)
    }

    /** Drops the client: the next one is built afresh. */
    @JvmStatic
    fun reset(context: Context) {
        retrofit = null
        currentBaseUrl = null
    }
}
