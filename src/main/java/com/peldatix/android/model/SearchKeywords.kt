/*
 * Wraps a list of search keywords in one value.
 */
package com.peldatix.android.model

data class SearchKeywords (
    val keywords: List<String>
)
