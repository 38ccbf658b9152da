/*
 * Mutable holder for one CountDownTimer, null until assigned.
 */
package app.core;

import android.os.CountDownTimer;

public final class TimerHolder {
    public CountDownTimer timer;
}
