package app.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activities' base. {@code injected} is set once Hilt has injected the activity.
 */
public abstract class ActivityBase extends AppCompatActivity {
    public boolean injected = false;
}
