/*
 * Tells whether a group of games is formed by tag or by category.
 */
package com.peldatix.android.model

enum class GameGroupType {
    TAG, CATEGORY
}
