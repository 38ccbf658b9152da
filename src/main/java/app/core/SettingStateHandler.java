/*
 * Pushes values from the settings screen's flows into SettingFragment's views, as one collector
 * whose behaviour is picked by the kind given at construction. Kind 0 takes a Boolean for the
 * input-mode switch. Kind 1 takes the profile load state: it shows or hides the progress bar and
 * content, toasts errors, and copies a loaded Profile's settings into the switches, voice text,
 * speed picker and fragment fields. Kinds 2 and 3 apply the results of the TTS and share toggles
 * to their switches, and any other kind only drives the progress bar. Every branch reads
 * fragment.binding afresh and returns UnitValue.INSTANCE.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.language.Language;
import com.ixnevia.zigap.model.profile.Profile;
import com.ixnevia.zigap.model.toggle_share.ResponseToggleShare;
import com.ixnevia.zigap.model.tts.ResponseTTS;
import com.ixnevia.zigap.model.usersetting.UserSetting;
import com.ixnevia.zigap.ui.login.profile.SettingFragment;

import java.util.Iterator;

public final class SettingStateHandler implements FlowCollector2 {
    /**
     * Selects the branch of invoke. Values other than 0 to 3 fall to the default branch, which
     * only shows or hides the progress bar.
     */
    public final int kind;
    /**
     * Fragment whose binding and state fields are written. Its binding is read on each call, so
     * the binding current at that moment is used.
     */
    public final SettingFragment fragment;

    /**
     * Arguments come fragment first and kind second, the reverse of the field order.
     */
    public SettingStateHandler(SettingFragment settingFragment, int kind) {
        this.kind = kind;
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke(Object obj, Continuation2 continuation2) {
        switch (this.kind) {
            case 0: {
                // Unboxing throws NullPointerException if a null Boolean arrives.
                boolean inputMode = (Boolean) obj;
                FragmentSettingBinding fragmentSettingBinding = this.fragment.binding;
                // A null binding is handed to NullChecks.throwUninitialized, and the throw null
                // after it ends the path even if that call returns, so no view is touched without
                // a binding. The same guard comes before every binding access below.
                if (fragmentSettingBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                fragmentSettingBinding.inputModeSwitch.setChecked(inputMode);
                // Every branch returns the same UnitValue.INSTANCE, so the caller gets no sign of
                // which path ran.
                return UnitValue.INSTANCE;
            }
            case 1: {
                UiState it = (UiState) obj;
                String string;
                // In the Profile branch, i counts positions while allowedSpeeds is scanned and
                // ends as the match index or -1.
                int i = 0;
                SettingFragment settingFragment = this.fragment;
                // While loading, the progress bar is shown and the root view is set to GONE. The
                // idle and error branches below reverse both.
                if (it instanceof Loading) {
                    FragmentSettingBinding fragmentSettingBinding2 = settingFragment.binding;
                    if (fragmentSettingBinding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View progressBar = fragmentSettingBinding2.progressBar;
                    NullChecks.checkExpressionValue(progressBar, "progressBar");
                    progressBar.setVisibility(View.VISIBLE);
                    FragmentSettingBinding rootBinding = settingFragment.binding;
                    if (rootBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View root = rootBinding.root;
                    NullChecks.checkExpressionValue(root, "getRoot(...)");
                    root.setVisibility(View.GONE);
                } else if (it instanceof ContactIdle) {
                    FragmentSettingBinding fragmentSettingBinding3 = settingFragment.binding;
                    if (fragmentSettingBinding3 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View progressBar2 = fragmentSettingBinding3.progressBar;
                    NullChecks.checkExpressionValue(progressBar2, "progressBar");
                    progressBar2.setVisibility(View.GONE);
                    FragmentSettingBinding rootBinding2 = settingFragment.binding;
                    if (rootBinding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View root2 = rootBinding2.root;
                    NullChecks.checkExpressionValue(root2, "getRoot(...)");
                    root2.setVisibility(View.VISIBLE);
                } else if (it instanceof ErrorState) {
                    FragmentSettingBinding fragmentSettingBinding4 = settingFragment.binding;
                    if (fragmentSettingBinding4 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View progressBar3 = fragmentSettingBinding4.progressBar;
                    NullChecks.checkExpressionValue(progressBar3, "progressBar");
                    progressBar3.setVisibility(View.GONE);
                    FragmentSettingBinding rootBinding3 = settingFragment.binding;
                    if (rootBinding3 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View root3 = rootBinding3.root;
                    NullChecks.checkExpressionValue(root3, "getRoot(...)");
                    root3.setVisibility(View.VISIBLE);
                    FragmentActivity activity = settingFragment.getActivity();
                    // The message comes from the server_error entry of AppState.policyCache when
                    // that entry and its value are both non-null. Otherwise the bundled
                    // R.string.server_error resource is used.
                    Language language = (Language) AppState.policyCache.get("server_error");
                    if (language == null || (string = language.getValue()) == null) {
                        string = settingFragment.getString(R.string.server_error);
                        NullChecks.checkExpressionValue(string, "getString(...)");
                    }
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, string, 0).show();
                } else if (it instanceof SuccessState) {
                    SuccessState success = (SuccessState) it;
                    if (success.data instanceof Profile) {
                        FragmentSettingBinding fragmentSettingBinding5 = settingFragment.binding;
                        if (fragmentSettingBinding5 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        View progressBar4 = fragmentSettingBinding5.progressBar;
                        NullChecks.checkExpressionValue(progressBar4, "progressBar");
                        progressBar4.setVisibility(View.GONE);
                        FragmentSettingBinding rootBinding4 = settingFragment.binding;
                        if (rootBinding4 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        View root4 = rootBinding4.root;
                        NullChecks.checkExpressionValue(root4, "getRoot(...)");
                        root4.setVisibility(View.VISIBLE);
                        Profile profile = (Profile) success.data;
                        UserSetting setting = profile.getSetting();
                        // memory is written to the fragment field and to AppPreferences together,
                        // and only when the profile has a setting object. A missing setting leaves
                        // both unchanged.
                        if (setting != null) {
                            boolean memory = setting.getMemory();
                            settingFragment.memory = memory;
                            AppPreferences.setMemoryEnabled(memory);
                        }
                        UserSetting setting2 = profile.getSetting();
                        if (setting2 != null) {
                            // Each switch is set only for a non-null value, so a missing field
                            // keeps the switch in its current state.
                            Boolean ttsAutoPlay = setting2.getTtsAutoPlay();
                            if (ttsAutoPlay != null) {
                                boolean booleanValue = ttsAutoPlay;
                                FragmentSettingBinding fragmentSettingBinding6 = settingFragment.binding;
                                if (fragmentSettingBinding6 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                fragmentSettingBinding6.ttsAutoPlaySwitch.setChecked(booleanValue);
                            }
                        }
                        UserSetting setting3 = profile.getSetting();
                        if (setting3 != null) {
                            Boolean avatarAutoShow = setting3.getAvatarAutoShow();
                            if (avatarAutoShow != null) {
                                boolean booleanValue2 = avatarAutoShow;
                                FragmentSettingBinding fragmentSettingBinding7 = settingFragment.binding;
                                if (fragmentSettingBinding7 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                fragmentSettingBinding7.avatarAutoShowSwitch.setChecked(booleanValue2);
                            }
                        }
                        FragmentSettingBinding bind = settingFragment.binding;
                        if (bind == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        // getVoiceLabel receives null when the profile has no setting, and its
                        // result is shown as the voice text either way.
                        UserSetting setting4 = profile.getSetting();
                        String voiceLabel = settingFragment.getVoiceLabel(setting4 != null ? setting4.getTtsVoiceGender() : null);
                        bind.voiceGenderText.setText(voiceLabel);
                        UserSetting setting5 = profile.getSetting();
                        Float ttsSpeed;
                        float f;
                        // A missing setting or missing speed falls back to 1.0f.
                        if (setting5 != null && (ttsSpeed = setting5.getTtsSpeed()) != null) {
                            f = ttsSpeed;
                        } else {
                            f = 1.0f;
                        }
                        // Searches allowedSpeeds in a straight line using exact float equality.
                        // For example, if the list were 0.5, 0.75, 1.0, 1.25 and f were 1.0, the
                        // loop would stop with i = 2. A value absent from the list runs to the end
                        // and sets i to -1.
                        Iterator it2 = settingFragment.allowedSpeeds.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                i = -1;
                                break;
                            }
                            // Casting to Number lets the list hold any boxed numeric type, and
                            // floatValue narrows it before the comparison.
                            if (((Number) it2.next()).floatValue() == f) {
                                break;
                            }
                            i++;
                        }
                        // Boxing i and clearing it on -1 turns not-found into null for the
                        // fallback below.
                        Integer index = new Integer(i);
                        if (index.intValue() == -1) {
                            index = null;
                        }
                        // A speed missing from the allowed list falls back to position 2.
                        int position = index != null ? index.intValue() : 2;
                        FragmentSettingBinding fragmentSettingBinding8 = settingFragment.binding;
                        if (fragmentSettingBinding8 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        // The picker receives the list position, not the speed itself.
                        fragmentSettingBinding8.speedPicker.setValue(position);
                        // values holds the speed actually used, including the 1.0f default. When
                        // the picker fell back to position 2, that speed differs from the entry
                        // the picker shows.
                        settingFragment.values = LifecycleScopes.singletonList(new Float(f));
                        UserSetting setting7 = profile.getSetting();
                        // gender keeps the raw voice gender, which is null when there is no
                        // setting, apart from the label text shown above.
                        settingFragment.gender = setting7 != null ? setting7.getTtsVoiceGender() : null;
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Kind 2 handles the TTS auto-play toggle. Loading shows the progress bar, an error
            // hides it, and a ResponseTTS success applies its value to the switch.
            case 2: {
                UiState it3 = (UiState) obj;
                SettingFragment settingFragment2 = this.fragment;
                // Unlike kind 1, kinds 2 and 3 and the default never show or hide the root view.
                if (it3 instanceof Loading) {
                    FragmentSettingBinding fragmentSettingBinding9 = settingFragment2.binding;
                    if (fragmentSettingBinding9 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View progressBar5 = fragmentSettingBinding9.progressBar;
                    NullChecks.checkExpressionValue(progressBar5, "progressBar");
                    progressBar5.setVisibility(View.VISIBLE);
                } else if (it3 instanceof ErrorState) {
                    FragmentSettingBinding fragmentSettingBinding10 = settingFragment2.binding;
                    if (fragmentSettingBinding10 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View progressBar6 = fragmentSettingBinding10.progressBar;
                    NullChecks.checkExpressionValue(progressBar6, "progressBar");
                    progressBar6.setVisibility(View.GONE);
                } else if (!(it3 instanceof ContactIdle) && (it3 instanceof SuccessState)) {
                    Object data = ((SuccessState) it3).data;
                    if (data instanceof ResponseTTS) {
                        Boolean value = ((ResponseTTS) data).getValue();
                        // The progress bar is hidden only together with a non-null value. A
                        // success with a null value, or with other data, leaves it visible.
                        if (value != null) {
                            boolean booleanValue3 = value;
                            FragmentSettingBinding fragmentSettingBinding11 = settingFragment2.binding;
                            if (fragmentSettingBinding11 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            View progressBar7 = fragmentSettingBinding11.progressBar;
                            NullChecks.checkExpressionValue(progressBar7, "progressBar");
                            progressBar7.setVisibility(View.GONE);
                            FragmentSettingBinding fragmentSettingBinding12 = settingFragment2.binding;
                            if (fragmentSettingBinding12 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            fragmentSettingBinding12.ttsAutoPlaySwitch.setChecked(booleanValue3);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Kind 3 mirrors kind 2 for the share toggle, writing a ResponseToggleShare value to
            // the avatar auto-show switch.
            case 3: {
                UiState it4 = (UiState) obj;
                SettingFragment settingFragment3 = this.fragment;
                if (it4 instanceof Loading) {
                    FragmentSettingBinding fragmentSettingBinding13 = settingFragment3.binding;
                    if (fragmentSettingBinding13 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View progressBar8 = fragmentSettingBinding13.progressBar;
                    NullChecks.checkExpressionValue(progressBar8, "progressBar");
                    progressBar8.setVisibility(View.VISIBLE);
                } else if (it4 instanceof ErrorState) {
                    FragmentSettingBinding fragmentSettingBinding14 = settingFragment3.binding;
                    if (fragmentSettingBinding14 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View progressBar9 = fragmentSettingBinding14.progressBar;
                    NullChecks.checkExpressionValue(progressBar9, "progressBar");
                    progressBar9.setVisibility(View.GONE);
                } else if (!(it4 instanceof ContactIdle) && (it4 instanceof SuccessState)) {
                    Object data2 = ((SuccessState) it4).data;
                    if (data2 instanceof ResponseToggleShare) {
                        Boolean value2 = ((ResponseToggleShare) data2).getValue();
                        // As in kind 2, a null value leaves the progress bar visible.
                        if (value2 != null) {
                            boolean booleanValue4 = value2;
                            FragmentSettingBinding fragmentSettingBinding15 = settingFragment3.binding;
                            if (fragmentSettingBinding15 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            View progressBar10 = fragmentSettingBinding15.progressBar;
                            NullChecks.checkExpressionValue(progressBar10, "progressBar");
                            progressBar10.setVisibility(View.GONE);
                            FragmentSettingBinding fragmentSettingBinding16 = settingFragment3.binding;
                            if (fragmentSettingBinding16 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            fragmentSettingBinding16.avatarAutoShowSwitch.setChecked(booleanValue4);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Any other kind only tracks request progress: the bar is shown while loading and
            // hidden on an error or a success, whatever the success data is.
            default: {
                UiState it5 = (UiState) obj;
                SettingFragment settingFragment4 = this.fragment;
                if (it5 instanceof Loading) {
                    FragmentSettingBinding fragmentSettingBinding17 = settingFragment4.binding;
                    if (fragmentSettingBinding17 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View progressBar11 = fragmentSettingBinding17.progressBar;
                    NullChecks.checkExpressionValue(progressBar11, "progressBar");
                    progressBar11.setVisibility(View.VISIBLE);
                } else if (it5 instanceof ErrorState) {
                    FragmentSettingBinding fragmentSettingBinding18 = settingFragment4.binding;
                    if (fragmentSettingBinding18 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View progressBar12 = fragmentSettingBinding18.progressBar;
                    NullChecks.checkExpressionValue(progressBar12, "progressBar");
                    progressBar12.setVisibility(View.GONE);
                } else if (it5 instanceof SuccessState) {
                    FragmentSettingBinding fragmentSettingBinding19 = settingFragment4.binding;
                    if (fragmentSettingBinding19 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View progressBar13 = fragmentSettingBinding19.progressBar;
                    NullChecks.checkExpressionValue(progressBar13, "progressBar");
                    progressBar13.setVisibility(View.GONE);
                } else if (it5 instanceof ContactIdle) {
                    // The idle state leaves the UI unchanged.
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
