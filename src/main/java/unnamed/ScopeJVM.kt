/*
 * Resolves a Koin instance from a Java Class by converting it to KClass; @JvmOverloads adds
 * overloads without the defaulted parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

@JvmOverloads
fun <T : Any> Scope.get(
    clazz: Class<*>,
    qualifier: Qualifier? = null,
    parameters: (() -> DefinitionParameters)? = null
): T = get(clazz.kotlin as KClass<T>, qualifier, parameters)
