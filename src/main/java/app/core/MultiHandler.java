/*
 * Gathers unrelated handlers in one class: static helpers for image data URLs, clamped buffer
 * pools and length-prefixed protocol lists, and interface methods ranging from no-ops and fixed
 * results to key-chord translation, GIF writing, status-code parsing and scale math. Only get2 and
 * toString read kind; the other members behave the same for every kind.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.google.android.gms.tasks.Task;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import okhttp3.Protocol;

// Shared implementation of several small interfaces; `kind` selects the
// behaviour of the members that depend on it.
public final class MultiHandler implements Capability, Codec, ValueProvider2,
    Encoder, Fetcher, Mapper, Loader, RolloutSpec,
    Parser, Reader, Writer, Closer {
  public final int kind;

  public MultiHandler(int kind) {
    this.kind = kind;
  }

  /**
   * Only URLs whose header starts with data:image and ends with ;base64 are accepted, and
   * everything after the first comma is decoded. Each malformed shape throws
   * IllegalArgumentException, as does Base64.decode on a bad payload.
   */
  public static ByteArrayInputStream dataUrlToStream(String url) {
    if (!url.startsWith("data:image")) {
      throw new IllegalArgumentException("Not a valid image data URL.");
    }

    int commaIndex = url.indexOf(',');
    if (commaIndex == -1) {
      throw new IllegalArgumentException("Missing comma in data URL.");
    }

    String metadata = url.substring(0, commaIndex);
    // The test covers the whole header before the comma, so a parameter placed after ;base64 makes
    // the URL fail.
    if (!metadata.endsWith(";base64")) {
      throw new IllegalArgumentException("Not a base64 image data URL.");
    }

    String base64Data = url.substring(commaIndex + 1);
    byte[] imageBytes = Base64.decode(base64Data, Base64.DEFAULT);

    return new ByteArrayInputStream(imageBytes);
  }

  /**
   * Compares the java.vm.name property with Dalvik exactly; if the property is unset, equals gets
   * null and the result is false rather than an exception.
   */
  public static boolean isDalvikVm() {
    String vmName = System.getProperty("java.vm.name");
    return "Dalvik".equals(vmName);
  }

  /**
   * Creates a buffer pool whose capacity is clamped between 4 KiB and 1 MiB.
   */
  public static BufferPool createBuffer(int minSize) {
    // Clamp examples: minSize 100 becomes 4096, 2,000,000 becomes 1,048,576, and 65,536 is kept as
    // is.
    int maxSize = 1024 * 1024;
    int adjustedCapacity = Math.min(maxSize, Math.max(4096, minSize));
    Buffer2 buffer = new Buffer2();
    return new BufferPool(buffer, adjustedCapacity);
  }

  /**
   * Returns the wire names of the given protocols, leaving out HTTP_1_0.
   */
  public static ArrayList<String> filterProtocolNames(List<Protocol> protocols) {
    Intrinsics.checkNotNullParameter(protocols, "protocols");
    // Order is kept: HTTP_1_0 entries are dropped first, then each remaining protocol's toString
    // supplies its wire name, for example HTTP_2 gives h2.
    List<Protocol> result = new ArrayList<>();
    for (Protocol protocol : protocols) {
      if (protocol == Protocol.HTTP_1_0) continue;
      result.add(protocol);
    }
    ArrayList<String> wireNames = new ArrayList<>(
        IterablesKt.sizeOrDefault(result, 10));
    for (Protocol protocol : result) {
      wireNames.add(protocol.toString());
    }
    return wireNames;
  }

  // Encodes each wire name as a length byte followed by its UTF-8 text.
  public static byte[] encodeProtocols(List<Protocol> protocols) {
    Intrinsics.checkNotNullParameter(protocols, "protocols");
    Buffer2 out = new Buffer2();
    // For [HTTP_1_1, HTTP_2] the output is the byte 8, the text http/1.1, the byte 2, then h2.
    for (String wireName : filterProtocolNames(protocols)) {
      out.writeByte(wireName.length());
      out.writeUtf8(wireName);
    }
    return out.readByteArray(out.size);
  }

  /**
   * The empty overrides in this class need no action for any kind.
   */
  @Override
  public void clear() {
  }

  @Override
  public boolean isSupported() {
    return true;
  }

  @Override
  public void dispose() {
  }

  @Override
  public void onRegistered(Key2 key, DrawerHolder holder) {
  }

  @Override
  public void flush() {
  }

  @Override
  public Logger2 getLogger(String tag) {
    return Loggers.NOOP;
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public int translateKey(KeyEvent event) {
    int key = 0;
    // Shift+Alt is checked first, so the Alt-only branch never sees a Shift chord. For example,
    // Alt+3 gives 15 and Shift+Alt+3 gives 33.
    if (event.isShiftPressed() && event.isAltPressed()) {
      long key2 = MiscUtils.packToLong(event.getKeyCode());
      if (PackedSize.equalsPacked(key2, KeyCodes.KEY_1)) {
        return 41;
      } else if (PackedSize.equalsPacked(key2, KeyCodes.KEY_2)) {
        return 42;
      } else if (PackedSize.equalsPacked(key2, KeyCodes.KEY_3)) {
        return 33;
      } else if (PackedSize.equalsPacked(key2, KeyCodes.KEY_4)) {
        return 34;
      }
    } else if (event.isAltPressed()) {
      long key2 = MiscUtils.packToLong(event.getKeyCode());
      if (PackedSize.equalsPacked(key2, KeyCodes.KEY_1)) {
        return 9;
      } else if (PackedSize.equalsPacked(key2, KeyCodes.KEY_2)) {
        return 10;
      } else if (PackedSize.equalsPacked(key2, KeyCodes.KEY_3)) {
        return 15;
      } else if (PackedSize.equalsPacked(key2, KeyCodes.KEY_4)) {
        return 16;
      }
    }

    // Any chord not matched above reaches here with key still 0 and is left to the common key
    // mapping.
    if (key == 0) {
      key = DefaultKeyMapping.translateKey(event);
    }

    return key;
  }

  @Override
  public boolean write(Object value, File file, Options options) {
    // The value must be a Resource holding a GifDrawable; any other type fails the cast with
    // ClassCastException.
    Resource instance = (Resource) value;
    GifDrawable drawable = (GifDrawable) instance.get();
    boolean success = false;
    try {
      // A read-only view has its own position, so writing it to the file leaves the drawable's
      // buffer position as it was.
      ByteBuffer buffer = drawable.getBuffer().asReadOnlyBuffer();
      ByteBufferUtil.toFile(buffer, file);
      success = true;
    } catch (IOException e) {
      // An IOException makes the method return false; the failure is logged only when the
      // GifEncoder tag allows WARN.
      if (Log.isLoggable("GifEncoder", Log.WARN)) {
        io.sentry.android.core.r.s("GifEncoder", "Failed to encode GIF drawable data", e);
      }
    }
    return success;
  }

  @Override
  public Object get2() {
    // Kind 2 gives a new sorted TreeSet; every other kind, including 7 from the boolean
    // constructor, gives a new concurrent map. Each call creates a fresh object.
    switch (kind) {
      case 2:
        return new TreeSet<>();
      default:
        return new ConcurrentHashMap<>();
    }
  }

  @Override
  public int getSampleSize(long longNonce) {
    return 0;
  }

  @Override
  public void onEvent(int i, Object obj) {

  }

  @Override
  public File resolveFile(Key2 database) {
    return null;
  }

  @Override
  public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
    return io.sentry.android.sqlite.e.b(new FrameworkSQLiteOpenHelperFactory().create(config));
  }

  @Override
  public byte[] toBytes(Serializable value) {
    // A non-Integer argument fails this cast with ClassCastException before the
    // UnsupportedOperationException is thrown.
    Integer ignored = (Integer) value;
    throw new UnsupportedOperationException();
  }

  @Override
  public Task open(SourceSpec source, RequestParams params) {
    // Both open variants return an already-failed task carrying ErrorStatus -6, so no work is
    // started.
    return Coerce.immediateFailure(
        new ErrorStatus(-6));
  }

  @Override
  public Object parseStatusCode(byte[] statusBuffer) {
    // The first three bytes are read as ASCII digits, and any later bytes are ignored: "404" gives
    // 4*100 + 0*10 + 4 = 404. Fewer than three bytes throws NumberFormatException quoting them as
    // ASCII.
    if (statusBuffer.length < 3) {
      throw new NumberFormatException("Malformed status code ".concat(new String(statusBuffer, StandardCharsets.US_ASCII)));
    } else {
      return (statusBuffer[0] - 48) * 100 + (statusBuffer[1] - 48) * 10 + (statusBuffer[2] - 48);
    }
  }

  @Override
  public LocationTask complete(Object obj) {
    // Only null passes a cast to Void; the result is always a completed task holding TRUE.
    Void componentType = (Void) obj;
    return LifecycleScopes.immediate(Boolean.TRUE);
  }

  public String toString() {
    // Only kind 16 reports IdentityFunction, matching apply, which returns its argument unchanged
    // for every kind.
    switch (kind) {
      case 16:
        return "IdentityFunction";
      default:
        return super.toString();
    }
  }

  @Override
  public void onDetach() {

  }

  @Override
  public Object apply(Object obj) {
    return obj;
  }

  @Override
  public int sizeOf(Options encodeOptions) {
    return 1;
  }

  @Override
  public Task openWithArgs(SourceSpec sourceSpec, OpenConfig openConfig, Bundle bundle) {
    return Coerce.immediateFailure(
        new ErrorStatus(-6));
  }

  public int mapStatus(int status) {
    // Status 7 maps to 6; every other value, including 6 itself, maps to 3.
    return status == 7 ? 6 : 3;
  }

  public void appendEscaped(String str, StringBuilder sb) {
    // When the first character is a backslash, the rest is appended as is: a backslash followed by
    // *a appends *a. Other text goes through Escapes.escape. An empty string throws
    // StringIndexOutOfBoundsException at charAt(0).
    char charAt = str.charAt(0);
    if (charAt == '\\') {
      sb.append(str, 1, str.length());
    } else {
      sb.append(Escapes.escape(str));
    }
  }

  @Override
  public ValueProvider measure(long size, LayoutDirection layoutDirection, DensityScope density) {
    // 30sp in pixels widens the box on both sides. If 30sp is 90px and getHeight(size) is 200,
    // left is -90 and right is 290; top is 0 and bottom is getWidth(size).
    float dimension = density.spToPx(30f);
    return new ValueHolder(new Rect2(-dimension, 0.0f, PackedSize.getHeight(size) + dimension, PackedSize.getWidth(size)));
  }

  @Override
  public int read(ClientOptions cacheKey, ReadBuffer dataSource, int position) {
    // Sets the data source's state to 4 and returns -4 without reading anything.
    dataSource.state = 4;
    return -4;
  }

  @Override
  public long computeScale(long src, long dst) {
    // Takes the smaller of the two per-axis ratios dst/src and packs it into both halves. With src
    // 200 by 100 and dst 100 by 100, the ratios are 0.5 and 1.0, giving 0.5. A zero source axis
    // gives an infinite or NaN ratio, not an exception.
    float scale = Math.min(PackedSize.getHeight(dst) / PackedSize.getHeight(src), PackedSize.getWidth(dst) / PackedSize.getWidth(src));
    return ChecksKt.packFloats(scale, scale);
  }

  @Override
  public int transfer(SourceReader source, int length, Object sourceBuffer, int offset) {
    // Returns the offset just past the copied bytes: offset 10 with length 5 returns 15.
    byte[] byteArray = (byte[]) sourceBuffer;
    source.readInto(offset, length, byteArray);
    return offset + length;
  }

  @Override
  public void onRemoved(Object item) {

  }

  /**
   * The argument is ignored; kind is always 7, which takes the default branch in get2 and
   * toString.
   */
  public MultiHandler(boolean unused) {
    this.kind = 7;
  }
}
