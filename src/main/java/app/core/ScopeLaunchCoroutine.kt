/*
 * Builds a DetectorConfig from callbacks bound to stateHolder, with SessionConfigCallback variants
 * 0 and 1 and two content lambdas. It passes the config to JsonTypeAdapters.detect on the given
 * scope.
 */
package app.core

internal suspend fun runScopeLaunch(scope: SessionStore, stateHolder: SessionConfig) {
        val configLambda = SessionConfigLambda(stateHolder, 0)
        val primaryCallback = SessionConfigCallback(stateHolder, 0)
        val secondaryCallback = SessionConfigCallback(stateHolder, 1)
        val stateContent = ComposeContentLambda(19, stateHolder)
        val lambdaContent = ComposeContentLambda(12, configLambda)
        val adapter = CallbackAdapter3(primaryCallback, 0)
        val defaults = NoopCallbacks.instance
        val config = DetectorConfig(defaults, null, lambdaContent, stateContent, secondaryCallback, adapter, null)
        JsonTypeAdapters.detect(scope, config)
    }
