/*
 * Handles the Retrofit reply for a batch of games. The body is stored on the IO dispatcher in one
 * Room transaction, after every table is cleared if the task asks for a wipe. Only after that does
 * the task go on to load the full catalogue with the same emitter. A failure, missing body or HTTP
 * error completes the emitter instead, which stops the chain without signalling an error.
 */
package com.peldatix.android

import androidx.room.withTransaction
import com.peldatix.android.model.GamesCollection
import com.peldatix.android.util.firebaseRecordException
import io.reactivex.CompletableObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class RefreshGamesTaskLoadGamesClosure(
    private val emitter: CompletableObserver?,
    private val task: RefreshGamesTask
) : Callback<GamesCollection> {
    override fun onResponse(call: Call<GamesCollection>, response: Response<GamesCollection>) {
        if (response.isSuccessful) {
            response.body()?.let { collection ->
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        task.database.withTransaction {
                            if (task.wipe) {
                                task.database.clearAllTables()
                            }
                            task.persist(collection)
                        }
                    } catch (e: Exception) {
                        RefreshGamesTask.LOG.e("Batch not stored")
                        emitter?.onComplete()
                        firebaseRecordException(e)
                        // Returning here skips loadAllGames, so a batch that fails to store never
                        // triggers the catalogue request.
                        return@launch
                    }
                    // This runs only after the transaction succeeded, and the emitter is handed on
                    // so the catalogue callback is the one that completes it.
                    task.loadAllGames(emitter)
                }
            } ?: run {
                RefreshGamesTask.LOG.e("Batch body is null")
                emitter?.onComplete()
            }
        } else {
            RefreshGamesTask.LOG.e("Batch call failed")
            emitter?.onComplete()
            firebaseRecordException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<GamesCollection>, t: Throwable) {
        RefreshGamesTask.LOG.e("Batch call failed")
        emitter?.onComplete()
        firebaseRecordException(t)
    }
}
