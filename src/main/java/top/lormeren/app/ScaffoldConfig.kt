package top.lormeren.app

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the Application and the network configuration of the app. Gson, the OkHttpClient and
 * Retrofit are built on first use, so the configuration callbacks set after start-up still apply.
 */
object ScaffoldConfig {
    // Every service names its host through a Domain-Name header, which RetrofitUrlManager swaps;
    // this address only completes Retrofit's relative URLs.
    private const val DEFAULT_BASE_URL = "http://localhost/"

    private var mApplication: Application? = null
    private var okhttpConfiguration: ((Context, OkHttpClient.Builder) -> Unit)? = null
    private var gsonConfiguration: ((Context, GsonBuilder) -> Unit)? = null
    private var isDebug = false

    private val mGson: Gson by lazy {
        val builder = GsonBuilder()
        gsonConfiguration?.invoke(getApplication(), builder)
        builder.create()
    }

    private val mOkHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        okhttpConfiguration?.invoke(getApplication(), builder)
        builder.build()
    }

    private val mRetrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(DEFAULT_BASE_URL)
            .client(mOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create(mGson))
            .build()
    }

    private val mRepositoryManager = RepositoryManager()

    /** Set by AppDelegate before any app lifecycle runs, and again by getInstance. */
    internal fun attach(application: Application) {
        mApplication = application
    }

    @JvmStatic
    fun getInstance(application: Application): ScaffoldConfig {
        attach(application)
        return this
    }

    @JvmStatic
    fun getApplication(): Application =
        mApplication ?: throw IllegalStateException("ScaffoldConfig has no Application yet")

    val application: Application
        @JvmName("application") get() = getApplication()

    @JvmStatic
    fun getGson(): Gson = mGson

    val gson: Gson
        @JvmName("gson") get() = getGson()

    @JvmStatic
    fun getRepositoryManager(): RepositoryManager = mRepositoryManager

    fun setOkhttpConfiguration(configuration: (Context, OkHttpClient.Builder) -> Unit): ScaffoldConfig {
        okhttpConfiguration = configuration
        return this
    }

    fun setGsonConfiguration(configuration: (Context, GsonBuilder) -> Unit): ScaffoldConfig {
        gsonConfiguration = configuration
        return this
    }

    /** Switches the scaffold's logging (Timber). */
    fun debug(debug: Boolean): ScaffoldConfig {
        isDebug = debug
        return this
    }

    internal fun isDebug(): Boolean = isDebug

    /** Creates Retrofit services on the shared Retrofit and keeps one per interface. */
    class RepositoryManager internal constructor() {
        private val services = ConcurrentHashMap<Class<*>, Any>()

        @Suppress("UNCHECKED_CAST")
        fun <T> obtainRetrofitService(service: Class<T>): T =
            services.getOrPut(service) { mRetrofit.create(service) as Any } as T
    }
}
