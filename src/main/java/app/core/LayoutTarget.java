package app.core;

/** What a density is handed to (a layout node). */
public interface LayoutTarget {
    void setDensity(ScreenDensity density);
}
