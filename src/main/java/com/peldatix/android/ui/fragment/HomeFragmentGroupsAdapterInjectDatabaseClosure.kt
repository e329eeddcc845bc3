package com.peldatix.android.ui.fragment

import com.peldatix.android.database.UgzDatabase

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeFragmentGroupsAdapterInjectDatabaseClosure(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UgzDatabase {
    override fun invoke(): UgzDatabase {
        // Resolve from the component's own scope if it has one, otherwise from the root scope
        val scope =
            (component as? KoinScopeComponent)?.scope ?: component.getKoin().scopeRegistry.rootScope
        // The lookup runs on every call and nothing is cached. A null qualifier or null parameters
        // selects the plain definition.
        return scope.get(UgzDatabase::class, qualifier, parameters)
    }
}
