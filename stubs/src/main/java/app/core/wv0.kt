package app.core

import java.util.logging.Logger

/** Stand-in: R8's name of gRPC's channelz; d is its logger. */
object wv0 {
    @JvmField
    val d: Logger = Logger.getLogger("io.grpc.InternalChannelz")
}
