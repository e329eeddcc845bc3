// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging is not served here,
// and its service is Google's): keeps the topics the app subscribes to; the task completes at once.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Collections

class FirebaseMessaging private constructor() {

    private val topics: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    fun subscribeToTopic(topic: String): Task<Void> {
        topics.add(topic)
        return Tasks.forResult<Void>(null)
    }

    companion object {
        private val defaultInstance by lazy { FirebaseMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseMessaging = defaultInstance
    }
}
