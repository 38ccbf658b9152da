package app.core;

import coil.decode.ImageSource;
import coil.request.Options;

/**
 * coil-svg's SvgDecoder as its decode step (SwitchTask, case 6) reads it: the image source, the
 * request's options and whether the view box gives the intrinsic size.
 */
public final class SvgDecodeTask {
    public final ImageSource imageSource;
    public final Options options;
    public final boolean useViewBoundsAsIntrinsicSize;

    public SvgDecodeTask(ImageSource imageSource, Options options, boolean useViewBoundsAsIntrinsicSize) {
        this.imageSource = imageSource;
        this.options = options;
        this.useViewBoundsAsIntrinsicSize = useViewBoundsAsIntrinsicSize;
    }
}
