/*
 * Wraps a Koin lookup of UgzDatabase in a function, so the database is resolved only when the
 * function is invoked.
 */
package com.peldatix.android.ui.viewholders

import com.peldatix.android.database.UgzDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GameGroupViewHolderInjectDatabaseClosure(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (()-> ParametersHolder)?) : Function0<Any> {
    /**
     * Uses the component's own scope when it is a KoinScopeComponent, or the root scope otherwise;
     * a null qualifier or null parameters are passed on as given.
     */
    override fun invoke(): Any =
        (if (component is KoinScopeComponent)
            component.scope
        else
            component.getKoin().scopeRegistry.rootScope).get(UgzDatabase::class, qualifier, parameters)
}
