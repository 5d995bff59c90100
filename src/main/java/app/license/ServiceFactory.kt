/*
 * Each instance acts as a function with no arguments, and its result depends only on the fixed
 * index. Indices 0 to 7 change AppSettings fields and return Unit, 8 does nothing, 9 to 19 build
 * network clients, Moshi instances or JSON adapters, and any other index returns null. Nothing is
 * cached here, so every call for index 9 builds a new OkHttpClient. Callers must cast the Any?
 * result to the type that their index produces.
 */
package app.license

import com.sybeto.app.core.AppSettings
import com.sybeto.app.core.CatalogCache
import com.sybeto.app.core.Cached
import com.sybeto.app.core.DnsResolver
import com.sybeto.app.data.model.SportGame
import com.sybeto.app.data.model.UfcEvent
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** Shared factory: settings actions, HTTP clients, Moshi instances and adapters, chosen by [index]. */
class ServiceFactory(val index: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (index) {
        0 -> {
            // Indices 0, 1 and 2 store their own number as the selected option.
            AppSettings.selectedOption = 0
            Unit
        }

        1 -> {
            AppSettings.selectedOption = 1
            Unit
        }

        2 -> {
            AppSettings.selectedOption = 2
            Unit
        }

        3 -> {
            // Removes the last character of the PIN. On an empty string dropLast returns an empty
            // string, so repeated calls stop at an empty PIN.
            AppSettings.adultPin = AppSettings.adultPin.dropLast(1)
            Unit
        }

        4 -> {
            // Steps by 200 with no bounds checked here, so a value of 0 becomes -200.
            AppSettings.gainMb -= 200
            Unit
        }

        5 -> {
            AppSettings.gainMb += 200
            Unit
        }

        6 -> {
            // Uses the same step of 200 with no bound, applied to bassCutMb.
            AppSettings.bassCutMb -= 200
            Unit
        }

        7 -> {
            AppSettings.bassCutMb += 200
            Unit
        }

        8 -> Unit
        // Resolves names through DnsResolver, allows 15 s to connect and 60 s to read, and follows
        // redirects, including ones that switch between http and https.
        9 -> OkHttpClient.Builder().apply {
            dns(DnsResolver)
            // Both clients that use DnsResolver are also built with a pinner that has no pins
            // added.
            certificatePinner(CertificatePinner.Builder().build())
            connectTimeout(15L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            followRedirects(true)
            followSslRedirects(true)
        }.build()

        10 -> Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        // Reads the Moshi held in CatalogCache.lazyCacheKeys at each call and asks it for an
        // adapter for Cached.
        11 -> CatalogCache.lazyCacheKeys.value.adapter(Cached::class.java)
        // Indices 12 and 14 produce identical clients, with short timeouts of 6 s to connect and 8
        // s to read and the system DNS.
        12 -> OkHttpClient.Builder().apply {
            connectTimeout(6L, TimeUnit.SECONDS)
            readTimeout(8L, TimeUnit.SECONDS)
        }.build()

        13 -> OkHttpClient.Builder().apply {
            dns(DnsResolver)
            // Index 13 uses the same DNS setup as index 9 but waits only 12 s to connect and 15 s
            // to read, and leaves redirects at the builder defaults.
            certificatePinner(CertificatePinner.Builder().build())
            connectTimeout(12L, TimeUnit.SECONDS)
            readTimeout(15L, TimeUnit.SECONDS)
        }.build()

        14 -> OkHttpClient.Builder().apply {
            connectTimeout(6L, TimeUnit.SECONDS)
            readTimeout(8L, TimeUnit.SECONDS)
        }.build()

        15 -> OkHttpClient.Builder().apply {
            connectTimeout(15L, TimeUnit.SECONDS)
            readTimeout(20L, TimeUnit.SECONDS)
        }.build()

        16 -> Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // MutableList::class.java is java.util.List at runtime, so this adapter reads a JSON array
        // into a list of SportGame.
        17 -> CatalogCache.lazyCacheKeys.value.adapter<List<SportGame?>?>(
            Types.newParameterizedType(
                MutableList::class.java, SportGame::class.java
            )
        )

        18 -> CatalogCache.lazyCacheKeys.value.adapter<List<UfcEvent?>?>(
            Types.newParameterizedType(
                MutableList::class.java, UfcEvent::class.java
            )
        )

        // Every setting is left at OkHttp's defaults.
        19 -> OkHttpClient()
        else -> null

    }
}
