package com.sybeto.app.core

import com.sybeto.app.data.remote.XtreamApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Constrói a implementação do [XtreamApi].
 *
 * A validação de certificado e de hostname segue o padrão da plataforma.
 */
object ApiFactory {

    // TrustManager compartilhado; o SSLContext é criado a cada chamada de createApi().
    val trustManagers: Array<TrustManager> = TrustManagerFactory
        .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers

    /**
     * Each call builds a fresh SSLContext and OkHttpClient; the shared trustManagers come from the
     * platform default store, so certificate checks are unchanged.
     */
    fun createApi(baseUrl: String): XtreamApi {
        val sslContext = SSLContext.getInstance("TLS").apply { init(null, trustManagers, SecureRandom()) }
        // The X509TrustManager passed here must be the one from trustManagers; first throws
        // NoSuchElementException if the factory returned none.
        val client = OkHttpClient.Builder()
            .dns(DnsResolver)
            .sslSocketFactory(sslContext.socketFactory, trustManagers.first { it is X509TrustManager } as X509TrustManager)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection,
        // honouring nullability and default values.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        // Retrofit requires baseUrl to end with "/", so pass it through normalizeBaseUrl first.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(XtreamApi::class.java)
    }

    /** Garante scheme e barra final no baseUrl informado pelo usuário. */
    fun normalizeBaseUrl(input: String): String {
        var url = input.trim()
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://$url"
        }
        return if (url.endsWith("/")) url else "$url/"
    }
}
