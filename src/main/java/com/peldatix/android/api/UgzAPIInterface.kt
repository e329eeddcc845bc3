/*
 * Gives access to the server API service and to creating short share links for games.
 */
package com.peldatix.android.api

import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.peldatix.android.model.Game

interface UgzAPIInterface {

    fun getInstance(): UGZApi

    fun shortLinkAsync(game: Game): Task<ShortDynamicLink>
}
