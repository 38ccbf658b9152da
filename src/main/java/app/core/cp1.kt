package app.core

import java.security.cert.Certificate
import okhttp3.Handshake
import okhttp3.internal.connection.RealConnection

/** R8's name of OkHttp's RealConnection (SwitchLambda's case 21, the peer certificates for the pinner); e its handshake. */
typealias cp1 = RealConnection

val RealConnection.e: Handshake? get() = handshake()

/** The handshake's peer certificates. */
fun Handshake.a(): List<Certificate> = peerCertificates
