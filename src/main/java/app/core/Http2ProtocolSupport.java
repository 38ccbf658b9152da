/*
 * Configures ALPN on TLS sockets through the standard SSLParameters API and reads back the
 * negotiated protocol. The static supportsAlpn flag is true when java.specification.version parses
 * to 9 or more. When the property is missing or not an integer, the flag instead depends on
 * SSLSocket declaring getApplicationProtocol.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import kotlin.text.StringsKt;
import okhttp3.Protocol;

public final class Http2ProtocolSupport extends TlsPlatform {
  public static final boolean supportsAlpn;
  static {
    String specVersion = System.getProperty("java.specification.version");
    Integer majorVersion;
    if (specVersion != null) {
      // Dotted versions such as "1.8" parse to null and go to the reflection probe, while "11"
      // parses to 11 and passes.
      majorVersion = StringsKt.toIntOrNull(specVersion);
    } else {
      majorVersion = null;
    }

    boolean supported = false;
    boolean atLeastNine = false;
    if (majorVersion != null) {
      if (majorVersion >= 9) {
        atLeastNine = true;
      }

      supported = atLeastNine;
    } else {
      // Without a parsable version, probe for the ALPN accessor directly.
      try {
        SSLSocket.class.getMethod("getApplicationProtocol");
        supported = true;
      } catch (NoSuchMethodException e) {
      }
    }

    supportsAlpn = supported;
  }

  public Http2ProtocolSupport() {
    super();
  }

  @Override
  public final void configureTlsExtensions(SSLSocket sslSocket, String hostName, List protocols) {
    // The protocols must not be null. They arrive as OkHttp Protocol values.
    NullChecks.checkParameter(protocols, "protocols");
    SSLParameters sslParameters = sslSocket.getSSLParameters();
    Iterable protocolItems = (Iterable)protocols;
    ArrayList filtered = new ArrayList();

    for (Object element : protocolItems) {
      // HTTP/1.0 entries are left out of the advertised list; the other protocols keep their
      // order.
      if ((Protocol)element != Protocol.HTTP_1_0) {
        filtered.add(element);
      }
    }

    ArrayList names = new ArrayList(CollectionSizes.sizeOrDefault(filtered, 10));

    for (Protocol protocol : (ArrayList<Protocol>)filtered) {
      // Protocol.toString gives the identifier OkHttp uses on the wire, such as "h2" or
      // "http/1.1".
      names.add(protocol.toString());
    }

    sslParameters.setApplicationProtocols((String[])names.toArray(new String[0]));
    sslSocket.setSSLParameters(sslParameters);
  }

  @Override
  public final String getSelectedProtocol(SSLSocket sslSocket) {
    String protocol;
    try {
      // Socket implementations without ALPN support throw UnsupportedOperationException, and that
      // is treated as no selection.
      protocol = sslSocket.getApplicationProtocol();
    } catch (UnsupportedOperationException e) {
      protocol = null;
    }

    if (protocol != null) {
      String selected = protocol;
      // The standard API returns an empty string when no protocol was negotiated, so that is also
      // reported as null.
      if (!NullChecks.areEqual(protocol, "")) {
        return selected;
      }
    }

    protocol = null;
    return protocol;
  }
}
