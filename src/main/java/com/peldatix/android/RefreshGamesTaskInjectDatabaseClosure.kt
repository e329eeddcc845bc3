/*
 * Acts as a deferred provider of UgzDatabase: each call resolves it through Koin with the
 * qualifier and optional parameter supplier given at construction.
 */
package com.peldatix.android

import com.peldatix.android.database.UgzDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RefreshGamesTaskInjectDatabaseClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UgzDatabase {

    // Resolves from the component's own scope, or the root scope otherwise
    override fun invoke(): UgzDatabase {
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // The lookup is repeated on every invoke, so Koin's definition for UgzDatabase decides
        // whether calls share one instance.
        return scope.get(
            UgzDatabase::class,
            qualifier,
            parameters
        )
    }

}
