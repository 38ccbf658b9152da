/*
 * Decodes images through a shared DecodePipeline from one of two sources, chosen by kind: 0 means
 * a ByteBuffer and any other value means a ParcelFileDescriptor. handles decides whether a source
 * is accepted. decode wraps the source in a reader that carries the pipeline's header parsers and
 * array pool, then runs the pipeline's decode with no callbacks.
 */
package app.core;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageDecoder2 implements ResourceDecoder {
  public final DecodePipeline pipeline;

  public final int kind;

  public ImageDecoder2(DecodePipeline pipeline, int kind) {
    this.kind = kind;
    this.pipeline = pipeline;
  }

  /**
   * The casts assume the source type matches kind; a mismatch throws ClassCastException.
   */
  @Override public final boolean handles(Object source, DecodeOptions options) {
    switch (this.kind) {
      case 0:
        {
          ByteBuffer value = (ByteBuffer) source;
          DecodePipeline gz = this.pipeline;
          // getClass only dereferences the pipeline, so a null pipeline throws here. Apart from
          // that, every ByteBuffer is accepted.
          gz.getClass();
          return true;
        }
      default:
        {
          ParcelFileDescriptor fd = (ParcelFileDescriptor) source;
          DecodePipeline gz = this.pipeline;
          // Large descriptors are rejected on HUAWEI and HONOR devices.
          String manufacturer = Build.MANUFACTURER;
          boolean isHuaweiOrHonor =
              "HUAWEI".equalsIgnoreCase(manufacturer) || "HONOR".equalsIgnoreCase(manufacturer);
          // The limit is 512 × 1024 × 1024 = 536,870,912 bytes. On such a device a
          // 600,000,000-byte descriptor is refused before any other check.
          if (isHuaweiOrHonor && fd.getStatSize() > 512 * 1024 * 1024) {
            return false;
          }
          gz.getClass();
          // Descriptors are also refused when the build fingerprint is exactly robolectric.
          return !"robolectric".equals(Build.FINGERPRINT);
        }
    }
  }

  @Override public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
    switch (this.kind) {
      case 0:
        {
          ByteBuffer value = (ByteBuffer) source;
          DecodePipeline gz = this.pipeline;
          List types = gz.imageHeaderParsers;
          BufferPool byteArrayPool = gz.arrayPool;
          DrawerHolder reader = new DrawerHolder(value, types, byteArrayPool, 17);
          return gz.decode(reader, width, height, options, DecodePipeline.NO_CALLBACKS);
        }
      default:
        {
          ParcelFileDescriptor fd = (ParcelFileDescriptor) source;
          DecodePipeline gz = this.pipeline;
          List types = gz.imageHeaderParsers;
          BufferPool byteArrayPool = gz.arrayPool;
          ChargeItemBinding reader = new ChargeItemBinding();
          // Both the array pool and the parser list must be non-null before they are stored on the
          // reader.
          ArgumentChecks.checkNotNull(byteArrayPool, "Argument must not be null");
          reader.arrayPool = byteArrayPool;
          ArgumentChecks.checkNotNull(types, "Argument must not be null");
          reader.parsers = (List) types;
          reader.rewinder = new com.bumptech.glide.load.data.a_2(fd);
          return gz.decode(reader, width, height, options, DecodePipeline.NO_CALLBACKS);
        }
    }
  }
}
