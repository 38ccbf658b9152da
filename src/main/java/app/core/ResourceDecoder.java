/*
 * Decodes a source into a Resource of a given width and height, using Glide options, after handles
 * reports it accepts the source.
 */
package app.core;

import com.bumptech.glide.load.Options;
import java.io.IOException;

public abstract interface ResourceDecoder
{
  public abstract boolean handles(Object object, Options option)
    throws IOException;

  public abstract Resource decode(Object object, int width, int height, Options option)
    throws IOException;
}
