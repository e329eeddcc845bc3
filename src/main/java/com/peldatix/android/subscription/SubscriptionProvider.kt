/*
 * Keeps the user's subscription in memory and in a preference store, and either returns it as it
 * is or refreshes it by fetching signed cookies from the API. On its first call, subscription()
 * loads the stored JSON, or a default UGZSubscription if nothing is stored. It then either emits
 * the cached value or enqueues a cookie request. A successful response goes through update(),
 * which rewrites the stored JSON under the lock. The cached path and each answered response push a
 * value to the subscribed subject.
 */
package com.peldatix.android.subscription

import android.content.Context
import com.airg.airgutils.toJson
import com.airg.android.device.PreferenceStore
import com.airg.android.logging.Logger
import com.airg.android.logging.TaggedLogger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peldatix.android.api.UgzAPIInterface
import com.peldatix.android.model.SignedCookie
import com.peldatix.android.model.SubscriptionMethod
import com.peldatix.android.model.UGZSubscription
import com.peldatix.android.util.firebaseRecordException
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class SubscriptionProvider(
    context: Context,
    private val api: UgzAPIInterface,
) {
    companion object {
        private const val KEY_SUBSCRIPTION = "subscription"
        private val LOG: TaggedLogger = Logger.tag("UGZ_SUBZ")

        /**
         * Null, or a method of NONE, counts as invalid; the subscribed flag and the validity hours
         * are not checked here.
         */
        @JvmStatic
        fun isValid(subscription: UGZSubscription?) =
            subscription != null && subscription.method != SubscriptionMethod.NONE
    }

    /**
     * Emitted when the server answers with an unsuccessful status or an empty body.
     */
    class VerificationError : Throwable()

    private val store = PreferenceStore(context, "subscription")

    /**
     * Null only until the first subscription() call; update() always replaces it with a non-null
     * value.
     */
    private var _subscription: UGZSubscription? = null

    private val lock = ReentrantLock()

    // re-verify when fewer than two hours of validity remain
    private fun shouldVerify(sub: UGZSubscription) = lock.withLock {
        // With subscribed true, a validityHours of 1 gives true and forces a network check even
        // when verify is false; a value of 2 gives false.
        sub.subscribed && sub.validityHours < 2
    }

    /**
     * Replays the latest value to new observers; nothing is emitted until a subscription() call
     * resolves.
     */
    val subscribed: BehaviorSubject<Boolean> = BehaviorSubject.create()

    fun subscription(verify: Boolean): Single<UGZSubscription> {
        if (_subscription == null) {
            val json = store.getString(KEY_SUBSCRIPTION, null)
            _subscription = if (json == null) {
                UGZSubscription()
            } else {
                Gson().fromJson<UGZSubscription>(json, object : TypeToken<UGZSubscription>() {}.type)
            }
        }

        val sub = _subscription!!

        // The cached path needs all three conditions, so a record that is not subscribed always
        // goes to the network.
        val single = if (sub.subscribed && !verify && !shouldVerify(sub)) {
            subscribed.onNext(true)
            Single.just(sub)
        } else {
            // The request is sent only when the Single is subscribed, and each subscription sends
            // its own request.
            Single.create<UGZSubscription> { emitter ->
                api.getInstance().getCookies().enqueue(object : Callback<SignedCookie> {
                    override fun onResponse(call: Call<SignedCookie>, response: Response<SignedCookie>) {
                        if (!response.isSuccessful || response.body() == null) {
                            subscribed.onNext(false)
                            // The subject update above happens even when the observer is already
                            // disposed.
                            if (!emitter.isDisposed) {
                                emitter.onError(VerificationError())
                            }
                            firebaseRecordException(HttpException(response))
                        } else {
                            val cookie = response.body()!!
                            // Built from defaults plus the cookie, so other fields of the cached
                            // subscription are not carried over.
                            val subsc = UGZSubscription()
                            subsc.signedCookies = cookie
                            update(subsc)
                            subscribed.onNext(true)
                            if (!emitter.isDisposed) {
                                emitter.onSuccess(subsc)
                            }
                        }
                    }

                    override fun onFailure(call: Call<SignedCookie>, t: Throwable) {
                        if (!emitter.isDisposed) {
                            emitter.onError(t)
                        }
                        firebaseRecordException(t)
                    }
                })
            }
        }

        return single
    }

    /**
     * A null argument removes the stored key and resets memory to defaults. Otherwise the JSON is
     * written with apply(), which commits asynchronously.
     */
    internal fun update(newSubscription: UGZSubscription?) {
        lock.withLock {
            _subscription = newSubscription ?: UGZSubscription()
            val editor = store.edit()
            if (newSubscription == null) {
                _subscription = UGZSubscription()
                editor.remove(KEY_SUBSCRIPTION)
            } else {
                _subscription = newSubscription
                val json = newSubscription?.toJson()
                if (json == null) {
                    LOG.e("Unable to store subscription info")
                    return
                }

                editor.putString(KEY_SUBSCRIPTION, json)

            }
            editor.apply()
        }
    }
}
