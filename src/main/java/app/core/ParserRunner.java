package app.core;

/** Runs one of Clarity's parsers on a reader. */
public final class ParserRunner {
    public static Object parse(ThresholdChatHelper parser, DataReader reader) {
        return parser.parse(reader);
    }
}
