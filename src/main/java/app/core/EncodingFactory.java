/*
 * Creates Codec instances only for the encodings in the set it was given, handing each new codec
 * the same shared converter and options. Any other encoding is rejected with an exception.
 */
package app.core;

import java.util.Set;

public final class EncodingFactory implements CodecFactory {
   public final Set supportedEncodings;
   public final EncodingConverter converter;
   public final CodecOptions options;

   public EncodingFactory(Set supportedEncodings, EncodingConverter converter, CodecOptions options) {
      this.supportedEncodings = supportedEncodings;
      this.converter = converter;
      this.options = options;
   }

   public Codec createCodec(String encodingSuite, EncodingType encoding, PayloadTransformer callback) {
      // Membership uses the set's contains, so the encoding must equal an element of the set. An
      // unsupported encoding throws IllegalArgumentException rather than returning null.
      if (!this.supportedEncodings.contains(encoding)) {
         throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", encoding, this.supportedEncodings));
      } else {
         return new Codec(this.converter, encodingSuite, encoding, callback, this.options);
      }
   }
}
