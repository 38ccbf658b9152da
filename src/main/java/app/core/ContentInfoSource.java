/*
 * Read-only view of a content payload: its clip, source, flags and platform ContentInfo.
 */
package app.core;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
	ClipData getClip();

	int getContentSource();

	ContentInfo getContentInfo();

	int getFlags();
}
