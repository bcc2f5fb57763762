package app.util

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CalendarFormatter {

    /**
     * The first parameter passed at lookup to a definition written as `factory { (value: T) -> }`:
     * the scope and the parameters must not be null, and the value must be of the given type.
     */
    @JvmStatic
    fun <T : Any> resolveDestructured(scope: Scope?, scopeName: String, params: ParametersHolder?, paramsName: String, type: Class<T>): T {
        requireNotNull(scope) { "Parameter specified as non-null is null: $scopeName" }
        requireNotNull(params) { "Parameter specified as non-null is null: $paramsName" }
        return params.elementAt(0, type.kotlin)
    }
}
