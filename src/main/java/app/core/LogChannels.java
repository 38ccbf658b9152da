/*
 * Holds nine loggers set once at construction: one each for levels one and four, a default, and
 * three each for levels two and three (plain, error and ended).
 */
package app.core;

/**
 * The loggers of each level (DelegatingHolder.logEventWithParams picks one): levels 2 and 3 have
 * their own for errors and for ended work.
 */
public final class LogChannels {
    public final LogChannel firstLevel;
    public final LogChannel secondLevel;
    public final LogChannel secondLevelError;
    public final LogChannel secondLevelEnded;
    public final LogChannel thirdLevel;
    public final LogChannel thirdLevelError;
    public final LogChannel thirdLevelEnded;
    public final LogChannel fourthLevel;
    public final LogChannel defaultLevel;

    /**
     * Arguments go in the same order as the fields; every field is final, so the loggers can't
     * change after construction, and none is checked for null.
     */
    public LogChannels(LogChannel firstLevel, LogChannel secondLevel, LogChannel secondLevelError, LogChannel secondLevelEnded,
            LogChannel thirdLevel, LogChannel thirdLevelError, LogChannel thirdLevelEnded, LogChannel fourthLevel, LogChannel defaultLevel) {
        this.firstLevel = firstLevel;
        this.secondLevel = secondLevel;
        this.secondLevelError = secondLevelError;
        this.secondLevelEnded = secondLevelEnded;
        this.thirdLevel = thirdLevel;
        this.thirdLevelError = thirdLevelError;
        this.thirdLevelEnded = thirdLevelEnded;
        this.fourthLevel = fourthLevel;
        this.defaultLevel = defaultLevel;
    }
}
