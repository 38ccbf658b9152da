/*
 * Static lookup tables, filled once at class load, that map Paint.Style and Paint.Join ordinals to
 * small case numbers for switch statements. Constants that are not listed keep 0.
 */
package app.core;

import android.graphics.Paint;

public abstract class PaintSwitchMaps {
    public static final int[] $SwitchMap$android$graphics$Paint$Style;
    public static final int[] $SwitchMap$android$graphics$Paint$Join;

    static {
        int[] styles = new int[Paint.Style.values().length];
        // Each entry gets its own try block. A constant missing on the running platform raises
        // NoSuchFieldError for that entry alone, which stays 0.
        try {
            styles[Paint.Style.STROKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        int[] caps = new int[Paint.Cap.values().length];
        try {
            caps[Paint.Cap.BUTT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            caps[Paint.Cap.ROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            caps[Paint.Cap.SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // This field holds the Style table: STROKE=1.
        $SwitchMap$android$graphics$Paint$Style = styles;
        // Join table: MITER=1, BEVEL=2, ROUND=3. It is sized from values(), so every ordinal is a
        // valid index.
        int[] joins = new int[Paint.Join.values().length];
        try {
            joins[Paint.Join.MITER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            joins[Paint.Join.BEVEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            joins[Paint.Join.ROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$graphics$Paint$Join = joins;
    }
}
