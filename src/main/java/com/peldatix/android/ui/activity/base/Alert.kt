package com.peldatix.android.ui.activity.base

import java.io.Serializable

/**
 * Describes an alert dialog: title and message resources, button labels and callbacks.
 */
data class Alert(
    val title: Int,
    val message: Int,
    val okText: Int = android.R.string.ok,
    val cancelText: Int = android.R.string.cancel,
    var onOk: () -> Unit = {},
    var onCancel: (() -> Unit)? = null): Serializable
