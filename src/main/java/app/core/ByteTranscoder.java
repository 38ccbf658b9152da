package app.core;

/**
 * Turns length bytes of input, from offset, into another byte form, handing each piece of output to
 * output as it is made (AndroidUtils.transcodeBytes collects them).
 */
public interface ByteTranscoder {
    void transcode(byte[] input, int offset, int length, ByteFormat format, CollectingCallback output);
}
