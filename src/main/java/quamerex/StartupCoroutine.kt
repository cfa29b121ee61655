/*
 * Startup routine run in a coroutine scope: while TargetSelector is inactive it may notify the
 * user, then Setup is prepared and started before any targets are loaded.
 */
package quamerex

import kotlinx.coroutines.CoroutineScope

internal val startupCoroutine: suspend CoroutineScope.() -> Unit = {
    if (!TargetSelector.isActive()) {
        val reporter = ErrorReporter.reporter
        // Notify only when the current code is 6 or 7
        if (reporter.isReported(ErrorReporter.reporter.getCode(), 6, 7)) {
            Notifier.notifyUser()
        }
    }
    Setup.prepare()
    Setup.start()
    TargetSelector.getTargets()?.let { targets ->
        Setup.load(targets)
        Reporter.log(targets)
    }
}
