/*
 * Builds a function object that looks up a UgzAPIInterface in Koin each time it is called, using
 * the qualifier and parameter supplier fixed at construction.
 */
package com.peldatix.android

import com.peldatix.android.api.UgzAPIInterface
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RefreshGamesTaskInjectApiClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UgzAPIInterface {

    // Resolves from the component's own scope, or the root scope otherwise
    override fun invoke(): UgzAPIInterface {
        val scope = (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // No instance is cached here; whether repeated calls return the same object depends on how
        // Koin defines UgzAPIInterface.
        return scope.get(
            UgzAPIInterface::class,
            qualifier,
            parameters
        )
    }

}
