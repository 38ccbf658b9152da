package app.core

import app.core.p01

    private suspend fun PaymentStateCollector(
        runner: DelayedActionRunner,
        stateFlow: p01<PaymentState>
    ) {
        val state = stateFlow.value
        // Reads the value once; any state other than NONE resumes.
        if (state != PaymentState.NONE) {
            runner.resume()
        } else {
            runner.begin()
        }
    }
