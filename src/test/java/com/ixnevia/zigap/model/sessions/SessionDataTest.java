/*
 * Chat sessions are parsed from server-style JSON with Gson, running under Robolectric so the
 * app's resources are loaded. The test checks the app name resource and parses a two-item array
 * into SessionData. It then checks the first item's pinned flag, removes the second item by
 * position and checks the size that remains.
 */
package com.ixnevia.zigap.model.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.ixnevia.zigap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat-history list, as the app reads it from the server's JSON, under the app's own resources. */
@RunWith(RobolectricTestRunner.class)
public class SessionDataTest {

    @Test
    public void sessionsParseAndRemoveByPosition() {
        Application app = RuntimeEnvironment.getApplication();
        // Checking the app name confirms the test runs with the app's own resources.
        assertEquals("Zigap", app.getString(R.string.app_name));

        SessionData sessions = new Gson().fromJson(
                "[{\"id\":7,\"isPinned\":true,\"isSecured\":false,\"title\":\"a\",\"userId\":1,\"updatedOn\":\"x\"},"
                        + "{\"id\":9,\"isPinned\":false,\"isSecured\":false,\"title\":\"b\",\"userId\":1,\"updatedOn\":\"y\"}]",
                SessionData.class);
        assertEquals(2, sessions.size());
        assertTrue(sessions.get(0).isPinned());
        // removeItemAt returns the removed item, so the id 9 shows the second element was taken
        // out.
        assertEquals(9, sessions.removeItemAt(1).getId());
        // getSize gives the same count as size(), one after the removal.
        assertEquals(1, sessions.getSize());
    }
}
