package app.core;

/**
 * media3's SubtitleParser.Factory under R8's names: whether a format is supported, its cue
 * replacement behaviour, and a parser for it (FeatureDispatcher is the factory that supports none).
 */
public interface SubtitleParserFactory {
    boolean isSupported(ErrorInfo format);

    int getPriority(ErrorInfo format);

    SubtitleParser createParser(ErrorInfo format);
}
