package app.core;

import com.google.android.material.slider.Slider;
import com.ixnevia.zigap.model.voice_setting.BodyVoiceSetting;
import com.ixnevia.zigap.ui.login.profile.SettingFragment;

/**
 * The settings' speed slider: when the user lets go of it, the speed it points at is saved with the
 * assistant's voice.
 */
public final class SettingFragmentHolder implements Slider.OnSliderTouchListener {
  /** The speeds the slider's steps stand for, as the settings screen labels them. */
  private static final float[] SPEEDS = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};

  /**
   * Final, so the referenced fragment is never replaced.
   */
  public final SettingFragment fragment;

  public SettingFragmentHolder(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStartTrackingTouch(Slider slider) {
  }

  @Override
  public void onStopTrackingTouch(Slider slider) {
    int step = Math.max(0, Math.min(SPEEDS.length - 1, (int) slider.getValue()));
    Boolean memory = (Boolean) AppPreferences.memoryEnabledState.getValue();
    fragment.getViewModel().saveVoiceSetting(new BodyVoiceSetting(fragment.gender, SPEEDS[step], memory));
  }
}
