package app.core;

/**
 * A class R8 merged several into: the helpers below, under the names their callers use.
 */
public class ViewModelScopes {

    protected ViewModelScopes() {
    }

    /** The rect at a packed float offset (x high) with a packed float size (width high). */
    public static BoundsRect rectFromOrigin(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new BoundsRect(left, top, left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }

    /**
     * R8 merged WindowInsetsControllerCompat's implementations into this class: LoginActivity holds
     * its window helpers (Api30WindowHelper, ...) under this type. Light status-bar icons when true.
     */
    public void setLightStatusBars(boolean light) {
    }

    /** A resource font (Compose's Font(resId)); the weight and style take their defaults. */
    public static androidx.compose.ui.text.font.Font font(int resId, Object weight, int defaults) {
        return OnboardingNamesKt.resourceFont(resId);
    }

    // As osmdroid's configuration (FeatureDispatcher's tile download reads it): the user agent, the
    // extra request headers and whether redirects are followed, as they stand when getInstance is
    // called.
    public String userAgent;
    public java.util.Map<String, String> requestProperties;
    public boolean followRedirects;
    private String normalizedUserAgent;

    /** osmdroid's configuration (Configuration.getInstance) as it stands now. */
    public static ViewModelScopes getInstance() {
        org.osmdroid.config.IConfigurationProvider configuration = org.osmdroid.config.Configuration.getInstance();
        ViewModelScopes settings = new ViewModelScopes();
        settings.userAgent = configuration.getUserAgentValue();
        settings.requestProperties = configuration.getAdditionalHttpRequestProperties();
        settings.followRedirects = configuration.isMapTileDownloaderFollowRedirects();
        settings.normalizedUserAgent = configuration.getNormalizedUserAgent();
        return settings;
    }

    public String getNormalizedUserAgent() {
        return normalizedUserAgent;
    }
}
