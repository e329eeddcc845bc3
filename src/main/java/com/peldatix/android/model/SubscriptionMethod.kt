/*
 * Lists the subscription states, none or free.
 */
package com.peldatix.android.model

enum class SubscriptionMethod {
    NONE,
    FREE
}
