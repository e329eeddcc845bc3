/*
 * Handles the Retrofit reply for the full games catalogue. A successful body is persisted on the
 * IO dispatcher inside one Room transaction, and its version is published through the shared
 * AtomicReference. Every path ends by completing the optional emitter, so failures are logged and
 * reported instead of being passed on as errors.
 */
package com.peldatix.android

import androidx.room.withTransaction
import com.peldatix.android.model.GamesCatalogue
import com.peldatix.android.util.firebaseRecordException
import io.reactivex.CompletableObserver
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RefreshGamesTaskLoadAllGamesClosure(
    private val emitter: CompletableObserver?,
    private val task: RefreshGamesTask,
    private val version: AtomicReference<Long?>
) : Callback<GamesCatalogue> {
    override fun onResponse(call: Call<GamesCatalogue>, response: Response<GamesCatalogue>) {
        if (response.isSuccessful) {
            response.body()?.let { collection ->
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        task.database.withTransaction {
                            task.persist(collection)
                            val currentVersion = collection.version
                            version.set(currentVersion)
                            // Versions of 1 or below still reach the reference but are not written
                            // to preferences; for example, version 1 leaves the stored data
                            // version as it was.
                            if (currentVersion > 1)
                                task.prefs.dataVersion(currentVersion)
                        }
                    } catch (e: Exception) {
                        RefreshGamesTask.LOG.e("All games not stored")
                        firebaseRecordException(e)
                    }
                    emitter?.onComplete()
                }
            } ?: emitter?.onComplete()
        } else {
            // An HTTP error status completes without persisting anything and records the response
            // as an HttpException.
            emitter?.onComplete()
            firebaseRecordException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<GamesCatalogue>, t: Throwable) {
        RefreshGamesTask.LOG.e("All games call failed")
        emitter?.onComplete()
        firebaseRecordException(t)
    }
}
