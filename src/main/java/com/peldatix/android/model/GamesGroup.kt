/*
 * Describes one serialized game group, whose type decides whether it counts as a category or a
 * tag.
 */
package com.peldatix.android.model

import com.google.gson.annotations.SerializedName

data class GamesGroup (
    @SerializedName("games")
    val games: List<Game>,

    @SerializedName("name")
    val name: String,

    @SerializedName("icon_v2")
    val icon: String?,

    @SerializedName("type")
    val type: GameGroupType?
) {
    /**
     * A null type makes both this and isTag false.
     */
    val isCategory: Boolean
        get() = type == GameGroupType.CATEGORY

    val isTag: Boolean
        get() = type == GameGroupType.TAG
}
