/*
 * Base view model that keeps its creating context only through a weak reference, gets the database
 * and analytics from Koin, and publishes alerts through showAlert. If the context is a
 * LifecycleOwner, the view model registers itself as that lifecycle's observer when constructed,
 * and it disposes all collected subscriptions when cleared.
 */
package com.peldatix.android.ui.activity.base

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airg.airgutils.ReusableCompositeDisposable
import com.peldatix.android.analytics.Analytics
import com.peldatix.android.database.UgzDatabase
import io.reactivex.subjects.PublishSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.lang.ref.WeakReference

abstract class BaseUGZViewModel(
    app: Application,
    ctx: Context,
    protected val activityLauncher: ActivityResultLauncher<Intent>
) : AndroidViewModel(app), DefaultLifecycleObserver, KoinComponent {

    val disposables = ReusableCompositeDisposable()
    protected val database by inject<UgzDatabase>()
    private val contextRef = WeakReference(ctx)
    /**
     * Throws a NullPointerException once the context has been garbage collected, so read it only
     * while that context is alive.
     */
    protected val context: Context
        get() = contextRef.get()!!
    protected val app: Application
        get() = getApplication()
    protected val analytics by inject<Analytics>()

    protected open fun initFrom(intent: Intent) {}
    protected open fun readFrom(bundle: Bundle) {}

    val showAlert: PublishSubject<Alert> = PublishSubject.create<Alert>()

    /**
     * Runs after contextRef is assigned, because initializers run in declaration order.
     */
    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun onCleared() {
        super.onCleared()

        // Subscriptions added to disposables end here.
        disposables.dispose()
    }
}
