package app.core

/** StateFlowFactory, under the name OtpResendState calls its runScoped (coroutineScope { }) by. */
typealias FlowBuilders = StateFlowFactory
