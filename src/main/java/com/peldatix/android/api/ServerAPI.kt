/*
 * Sets up the Retrofit service for the game server and creates short share links for games. The
 * base URL is rebuilt from the build config on each access, with the API version as its last path
 * segment. Requests and responses are parsed by a Gson instance that handles GameGroupType with
 * its own converter.
 */
package com.peldatix.android.api

import android.app.Application
import android.content.Context
import android.net.Uri
import com.airg.airgutils.BaseAPI
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.googleAnalyticsParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.dynamiclinks.ktx.socialMetaTagParameters
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.peldatix.android.BuildConfig
import com.peldatix.android.model.Game
import com.peldatix.android.model.GameGroupType
import com.peldatix.android.model.GameGroupTypeConverter
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.Locale

class ServerAPI(app: Application) : BaseAPI(), UgzAPIInterface, KoinComponent {

    override val appContext: Context = app.applicationContext

    override val baseUrl: String
        get() = BuildConfig.SERVER.run {
            apiUrl.newBuilder()
                .addPathSegment(UGZApi.API_VERSION)
                .addPathSegment("")
                .build()
        }.toString()

    /**
     * Calls build() each time, so every call creates a new Retrofit instance and service proxy.
     */
    override fun getInstance(): UGZApi = retrofitBuilder.build().create(UGZApi::class.java)

    override fun shortLinkAsync(game: Game): Task<ShortDynamicLink> {
        val locale: Locale = get()
        val longLink = Uri.parse("https://games-site.example/${locale.language}/game/${game.uniformId}")
        return Firebase.dynamicLinks.shortLinkAsync {
            link = longLink
            domainUriPrefix = "https://share-links.example"
            androidParameters {
            }
            socialMetaTagParameters {
                title = game.name

                description = game.description
                imageUrl = Uri.parse(game.iconUrl)
            }
            googleAnalyticsParameters {
                source = "App"
                medium = "Share_button"
                campaign = "game_detail"
            }

        }
    }

    /**
     * Built once on first use, then reused.
     */
    override val gsonConverter: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(GameGroupType::class.java, GameGroupTypeConverter())
            .create()
    }

}
