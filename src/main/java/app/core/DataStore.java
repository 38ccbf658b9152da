/*
 * Declares string-keyed operations to put, list, count and remove values, plus listener
 * registration, session creation and notification with a Bundle.
 */
package app.core;

import android.os.Bundle;

import java.util.List;

public interface DataStore {
   void putValue(String key, String value);

   List listItems(String key);

   int getCount(String key);

   void remove(String key);

   void registerListener(LogListener listener);

   LogSession createSession(String key, ResultCallback9 callback);

   void notifyWithExtras(String key, String value, Bundle extras);
}
