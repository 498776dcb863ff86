package network

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client for one base URL; [api] holds the endpoints.
 */
class ApiClient(val baseUrl: String) {

    /**
     * Built once per ApiClient. Connecting may take 15 seconds and each read 30 seconds before the
     * call fails.
     */
    val api: ApiService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}

/**
 * Hands out the shared [ApiClient]. The server address is a setting: the system property
 * [BASE_URL_PROPERTY], by default the server stand-in on this machine.
 */
object ApiClientFactory {

    const val BASE_URL_PROPERTY = "savinhesab.api.baseUrl"

    const val DEFAULT_BASE_URL = "http://127.0.0.1:8787/"

    @Volatile
    private var instance: ApiClient? = null

    @JvmStatic
    fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL

    // A changed setting (a test server on another port) gets a new client.
    @JvmStatic
    fun getInstance(context: Context): ApiClient {
        val url = baseUrl()
        // The cached client is reused only while the base URL is unchanged.
        instance?.let { if (it.baseUrl == url) return it }
        return ApiClient(url).also { instance = it }
    }

    @JvmStatic
    fun create(context: Context): ApiClient = getInstance(context)
}
