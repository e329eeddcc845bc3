/*
 * Lists the game server endpoints as Retrofit calls. Each path is relative to ServerAPI's base
 * URL, which ends in the version segment. Each method returns an unexecuted Call that the caller
 * must run.
 */
package com.peldatix.android.api

import com.peldatix.android.model.Game
import com.peldatix.android.model.GamesCatalogue
import com.peldatix.android.model.GamesCollection
import com.peldatix.android.model.SearchKeywords
import com.peldatix.android.model.SignedCookie
import com.peldatix.android.model.SubscriptionMethod
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UGZApi {

    /**
     * The caller supplies the timestamp sent as "v". "site" picks which site's catalogue is
     * returned.
     */
    @GET("games?platform=android")
    fun listGames(@Query("v") timestamp: Long,
                  @Query("site") site: String
    ): Call<GamesCatalogue>

    @GET("batch?platform=android")
    fun loadGamesBatch(@Query("site") site: String
    ): Call<GamesCollection>

    @GET("keywords?platform=android")
    fun getSearchKeywords(
        @Query("site") site: String,
        @Query("limit") number: Int
    ): Call<SearchKeywords>

    @GET("games/{cat}?platform=android")
    fun getGamesForCategory(@Path("cat") category: String,
                            @Query("site") site: String
    ): Call<GamesCatalogue>

    /**
     * Unlike most endpoints here, this path sends no platform or site parameter.
     */
    @GET("game/{id}/related?platform=android")
    fun getRelatedGames(@Path("id") gameId: String): Call<List<Game>>

    /**
     * The purchase token travels as a path segment rather than a query parameter.
     */
    @GET("auth/{pt}")
    fun authenticate(
        @Path("pt") purchaseToken: String,
        @Query("type") method: SubscriptionMethod
    ): Call<SignedCookie>

    @GET("cookies")
    fun getCookies(): Call<SignedCookie>

    companion object {
        // ServerAPI appends this as the base URL's last path segment.
        const val API_VERSION = "1"
    }
}
