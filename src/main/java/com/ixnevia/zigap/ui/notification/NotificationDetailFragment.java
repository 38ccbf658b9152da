/*
 * Shows one notification as a detail screen. onCreateView inflates the layout and fills the
 * binding. onViewCreated reads the title, description, media URLs and flags from the fragment
 * arguments and wires up the views, and onPause stops any voice playback. The description goes
 * through fixCardNumbersLTR and then addDollarSigns before a markdown renderer with heading, math
 * and other plugins draws it. Playback state lives in both the static VoicePlayer.playing flag and
 * the isTtsPlaying field, which toggleVoicePlayback and onPause both check and reset.
 */
package com.ixnevia.zigap.ui.notification;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.core.ActionWrapper;
import app.core.AddEntryAction;
import app.core.BaseFragment4;
import app.core.BindingViews;
import app.core.ChargeViewModelProvider;
import app.core.ClassReferences;
import app.core.ClickHandler3;
import app.core.ComposableLambdas;
import app.core.ContextPlugin;
import app.core.DelegatingHolder;
import app.core.DrawablesPlugin;
import app.core.HeadingSizePlugin;
import app.core.KClassRef;
import app.core.LazyMode;
import app.core.LazyViewModel;
import app.core.LifecycleScopes;
import app.core.MarkdownTextRenderer;
import app.core.MarkwonBuilder;
import app.core.MarkwonConfigBuilder;
import app.core.MathPluginConfig;
import app.core.MusicPlayerUtils;
import app.core.NotificationClickListener;
import app.core.NotificationDetailBinding;
import app.core.NotificationDetailFragmentCompanion;
import app.core.NumberParser;
import app.core.PipelineConfigurator;
import app.core.ProfileSettingsViewModel;
import app.core.StoreOwnerProvider;
import app.core.TextPattern;
import app.core.TextSizeConfig;
import app.core.ValueHolder3;
import app.core.ViewModelStoreLambda;
import app.core.VoicePlayer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ixnevia.zigap.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class NotificationDetailFragment extends BaseFragment4 {

    /**
     * Keys under which the notification's fields sit in the fragment's argument Bundle;
     * onViewCreated reads the same literal strings back.
     */
    private static final String ARG_TITLE = "arg_title";

    private static final String ARG_DESC = "arg_desc";

    private static final String ARG_IMAGE = "arg_image";

    private static final String ARG_VOICE = "arg_voice";

    private static final String ARG_VIDEO = "arg_video";

    private static final String ARG_PRIMARY_TITLE = "arg_primary_title";

    private static final String ARG_PRIMARY_LINK = "arg_primary_link";

    private static final String ARG_IS_SEEN = "arg_is_seen";

    private static final String ARG_MARK_AS_SEEN = "arg_mark_as_seen";

    private static final String ARG_PROMOTION_ID = "arg_promotion_id";

    public static final NotificationDetailFragmentCompanion Companion = new NotificationDetailFragmentCompanion();

    /**
     * Holds the views looked up in onCreateView and stays null until then, so onPause,
     * onViewCreated and the click helpers all depend on onCreateView having returned first.
     */
    public NotificationDetailBinding binding;

    /**
     * Set when this fragment starts voice playback; either this field or VoicePlayer.playing being
     * true makes the next tap, or onPause, stop playback instead of starting it.
     */
    public boolean isTtsPlaying;

    /**
     * Lazy holder for the ProfileSettingsViewModel; getProfileViewModel unwraps it on each call.
     */
    private final ValueHolder3 profileViewModel;

    public static final int $stable = 8;

    public NotificationDetailFragment() 
    {
        // Builds the lazy view-model delegate from a producer tied to this fragment, wrapped in a
        // spec created with LazyMode.NONE, plus the class reference, store lambdas and provider.
        // No view model is created here; that happens on the first getValue call.
        StoreOwnerProvider factoryProducer = new StoreOwnerProvider(this, 0);
        ValueHolder3 lazy = MusicPlayerUtils.createSpec(LazyMode.NONE, new ActionWrapper(factoryProducer, 14));
        KClassRef v1 = ClassReferences.of(ProfileSettingsViewModel.class);
        ViewModelStoreLambda function04 = new ViewModelStoreLambda(lazy, 20);
        ViewModelStoreLambda function05 = new ViewModelStoreLambda(lazy, 21);
        ChargeViewModelProvider function0 = new ChargeViewModelProvider(this, lazy, 10);
        LazyViewModel viewModelLazy = new LazyViewModel(v1, function04, function0, function05);
        this.profileViewModel = viewModelLazy;
    }

    // Normalizes line breaks and turns LaTeX \[ \] \( \) delimiters into $$ for the markdown renderer.
    private final String addDollarSigns(String text)
    {
        // Order matters: card numbers are handled on the raw text first, then the two-character
        // backslash-n and "/n" sequences become real newlines, and only then does every newline
        // gain two leading spaces as a markdown hard break. If that step ran earlier, the
        // converted breaks would miss it. For example "a\nb \(x^2\)" (backslash-n in the source)
        // becomes "a  " newline "b $$x^2$$".
        String st = NumberParser.replace(fixCardNumbersLTR(text), "\\n", "\n").replace("/n", "\n").replace("\n", "  \n").replace("\\[", "$$").replace("\\]", "$$").replace("\\(", "$$").replace("\\)", "$$");
        return st;
    }

    private final ProfileSettingsViewModel getProfileViewModel()
    {
        // The cast relies on the constructor having built the delegate for
        // ProfileSettingsViewModel.
        Object value7 = this.profileViewModel.getValue();
        return (ProfileSettingsViewModel)value7;
    }

    /**
     * Static entry points for the click listeners built in onViewCreated; each forwards the
     * fragment, URL and clicked view to its private helper.
     */
    public static void onVideoClick(NotificationDetailFragment fragment, String videoUrl, View view)
    {
        openVideo(videoUrl, fragment, view);
    }

    public static void onVoiceClick(NotificationDetailFragment fragment, String voiceUrl, View view)
    {
        toggleVoicePlayback(fragment, voiceUrl, view);
    }

    public static void onGotItClick(NotificationDetailFragment fragment, View view)
    {
        closeFragment(fragment, view);
    }

    private static final void toggleVoicePlayback(NotificationDetailFragment fragment, String voiceUrl, View view)
    {
        // Treats either flag as playing, so a tap releases the player and restores the idle icon
        // rather than starting a second stream.
        if(fragment.isTtsPlaying || VoicePlayer.playing) {
            VoicePlayer.release();
            fragment.isTtsPlaying = false;
            ImageView ivTtsIcon = fragment.binding.ivTtsIcon;
            ivTtsIcon.setImageResource(R.drawable.ic_volume);
            return;
        }
        // The flag and the loud icon are set before VoicePlayer.play, so the button shows the
        // playing state at once; the DelegatingHolder built with this fragment is passed to the
        // player.
        fragment.isTtsPlaying = true;
        ImageView i1 = fragment.binding.ivTtsIcon;
        i1.setImageResource(R.drawable.ic_volume_loud_card);
        VoicePlayer.play(voiceUrl, new DelegatingHolder(7, fragment), false);
    }

    private static final void openVideo(String url, NotificationDetailFragment fragment, View view) {
        try {
            // Hands the URL to another app through an ACTION_VIEW intent. If no activity can
            // handle it, or startActivity throws for another reason, the exception is printed and
            // the tap has no other effect.
            Intent c2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
            fragment.startActivity(c2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static final void closeFragment(NotificationDetailFragment notificationDetailFragment, View v) {
        // Pops the parent fragment manager's back stack, returning to the screen that added this
        // fragment.
        notificationDetailFragment.getParentFragmentManager().popBackStack();
    }

    private static final void configureBuilder(MarkwonConfigBuilder markwonConfigBuilder) {
        // Sets the flag before onViewCreated wraps this builder in MathPluginConfig.
        markwonConfigBuilder.enabled = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_detail, container, false);
        // id always holds the resource currently being looked up, so when a lookup returns null
        // the exception names that view; for example, a layout without iv_banner fails with
        // R.id.iv_banner's name.
        int id = R.id.banner_container;
        MaterialCardView bannerContainer = (MaterialCardView) BindingViews.findChildViewById(view, R.id.banner_container);
        if (bannerContainer != null) {
            id = R.id.btn_got_it;
            MaterialButton btnGotIt = (MaterialButton) BindingViews.findChildViewById(view, R.id.btn_got_it);
            if (btnGotIt != null) {
                id = R.id.btn_tts;
                MaterialCardView btnTts = (MaterialCardView) BindingViews.findChildViewById(view, R.id.btn_tts);
                if (btnTts != null) {
                    id = R.id.content_scroll;
                    // The scroll view must exist in the layout but is not stored in the binding.
                    if ((NestedScrollView) BindingViews.findChildViewById(view, R.id.content_scroll) != null) {
                        id = R.id.iv_banner;
                        ImageView ivBanner = (ImageView) BindingViews.findChildViewById(view, R.id.iv_banner);
                        if (ivBanner != null) {
                            id = R.id.iv_play_video;
                            ImageView ivPlayVideo = (ImageView) BindingViews.findChildViewById(view, R.id.iv_play_video);
                            if (ivPlayVideo != null) {
                                id = R.id.iv_title_icon;
                                ImageView ivTitleIcon = (ImageView) BindingViews.findChildViewById(view, R.id.iv_title_icon);
                                if (ivTitleIcon != null) {
                                    id = R.id.iv_tts_icon;
                                    ImageView ivTtsIcon = (ImageView) BindingViews.findChildViewById(view, R.id.iv_tts_icon);
                                    if (ivTtsIcon != null) {
                                        id = R.id.tv_full_description;
                                        TextView tvFullDescription = (TextView) BindingViews.findChildViewById(view, R.id.tv_full_description);
                                        if (tvFullDescription != null) {
                                            id = R.id.tv_title;
                                            TextView tvTitle = (TextView) BindingViews.findChildViewById(view, R.id.tv_title);
                                            if (tvTitle != null) {
                                                // The layout's root element must be a
                                                // ConstraintLayout or this cast throws.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                this.binding = new NotificationDetailBinding(constraintLayout, bannerContainer, btnGotIt,
                                                        btnTts, ivBanner, ivPlayVideo, ivTitleIcon, ivTtsIcon, tvFullDescription, tvTitle);
                                                return constraintLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required children is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops audio when the fragment leaves the foreground, so it does not keep playing over
        // another screen, and resets the icon so a returning user sees the idle state.
        if (this.isTtsPlaying || VoicePlayer.playing) {
            VoicePlayer.release();
            this.isTtsPlaying = false;
            ImageView ivTtsIcon = this.binding.ivTtsIcon;
            ivTtsIcon.setImageResource(R.drawable.ic_volume);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String title;
        String desc_val;
        String str;
        Object obj;
        // Each string argument falls back to an empty string when there are no arguments or the
        // key is absent; an empty voice or video value later hides its control.
        Bundle arguments2 = this.getArguments();
        if (arguments2 == null || (obj = arguments2.getString("arg_title")) == null) {
            title = "";
        } else {
            title = (String) obj;
        }

        Bundle arguments3 = this.getArguments();
        if (arguments3 == null || (obj = arguments3.getString("arg_desc")) == null) {
            desc_val = "";
        } else {
            desc_val = (String) obj;
        }

        Bundle arguments4 = this.getArguments();
        if (arguments4 == null || (obj = arguments4.getString("arg_image")) == null) {
            str = "";
        } else {
            str = (String) obj;
        }

        String image = str;

        String desc = desc_val;

        Bundle arguments5 = this.getArguments();
        if (arguments5 == null || (obj = arguments5.getString("arg_voice")) == null) {
            str = "";
        } else {
            str = (String) obj;
        }

        String voice = str;

        Bundle arguments6 = this.getArguments();
        if (arguments6 == null || (obj = arguments6.getString("arg_video")) == null) {
            str = "";
        } else {
            str = (String) obj;
        }

        String video = str;

        Bundle arguments7 = this.getArguments();
        if(arguments7 != null) { arguments7.getString("arg_primary_title"); }

        Bundle arguments8 = this.getArguments();
        if(arguments8 != null) {arguments8.getString("arg_primary_link");}

        Bundle arguments9 = this.getArguments();
        // Without arguments both flags default to false and the promotion id to 0, which hides the
        // seen icon and skips the mark-as-seen request.
        boolean isSeen = arguments9 != null ? arguments9.getBoolean("arg_is_seen") : false;

        Bundle arguments10 = this.getArguments();
        boolean markAsSeen = arguments10 != null ? arguments10.getBoolean("arg_mark_as_seen") : false;

        Bundle arguments11 = this.getArguments();
        int id = arguments11 != null ? arguments11.getInt("arg_promotion_id") : 0;

        // Sends the mark-as-seen request only on first creation: a non-null savedInstanceState
        // means the view is being restored, for example after rotation, and this check keeps the
        // request from repeating. An id of 0 means no promotion id was passed.
        if(savedInstanceState == null && markAsSeen && id != 0) {
            getProfileViewModel().deleteContacts(LifecycleScopes.of(id), ComposableLambdas.markSeenCallback);
        }

        this.binding.tvTitle.setText(title);

        // 0 and 8 are View.VISIBLE and View.GONE.
        if(isSeen) {
            ImageView ivTitleIcon = binding.ivTitleIcon;
            ivTitleIcon.setVisibility(0);
        }else {
            ImageView ivTitleIcon = binding.ivTitleIcon;
            ivTitleIcon.setVisibility(8);
        }

        Context c = this.requireContext();
        MarkwonBuilder markwonBuilder = MarkdownTextRenderer.builder(c);
        // Heading sizes and the math text size both come from the description view's current text
        // size, so headings and formulas scale with that view's style.
        float FullDescription = this.binding.tvFullDescription.getTextSize();
        HeadingSizePlugin headingSizePlugin = new HeadingSizePlugin(FullDescription);
        markwonBuilder.usePlugin(headingSizePlugin);
        Context context = this.requireContext();
        markwonBuilder.usePlugin(new ContextPlugin(context));
        markwonBuilder.usePlugin(PipelineConfigurator.createDefault());
        float var0 = this.binding.tvFullDescription.getTextSize();
        TextSizeConfig config = new TextSizeConfig(var0);
        MarkwonConfigBuilder markwonConfigBuilder = new MarkwonConfigBuilder(config);
        configureBuilder(markwonConfigBuilder);
        MathPluginConfig mathPluginConfig = new MathPluginConfig(markwonConfigBuilder);
        markwonBuilder.usePlugin(new DrawablesPlugin(mathPluginConfig));
        markwonBuilder.usePlugin(new AddEntryAction(7));
        // The renderer is fixed at build time, with plugins registered in the order of the
        // usePlugin calls above.
        MarkdownTextRenderer markdownTextRenderer = markwonBuilder.build();

        String markdown = addDollarSigns(desc);
        markdownTextRenderer.setMarkdown(this.binding.tvFullDescription, markdown);

        MaterialCardView bannerContainer = this.binding.bannerContainer;
        // The banner card is shown even when no image URL was passed. Glide shows a gray
        // placeholder while loading and the logo drawable if the load fails, cropping to fill the
        // view.
        bannerContainer.setVisibility(0);

        RequestBuilder requestBuilder1 = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(image).placeholder(android.R.color.darker_gray)).error(R.drawable.zigap_logo)).transform(new CenterCrop());
        ImageView iv = this.binding.ivBanner;
        requestBuilder1.into(iv);

        // The voice button appears only when a voice URL was passed, and its listener carries that
        // URL to onVoiceClick's path.
        if(voice.length() > 0) {
            MaterialCardView btnTts = this.binding.btnTts;
            btnTts.setVisibility(0);
            NotificationClickListener notificationClickListener = new NotificationClickListener(this, voice);
            btnTts.setOnClickListener(notificationClickListener);
        }else {
            MaterialCardView btnTts = this.binding.btnTts;
            btnTts.setVisibility(8);
        }

        // The click goes on the whole banner card, and ivPlayVideo only marks that a video exists.
        // Without a video the listener is cleared, so tapping the banner does nothing.
        if(video.length() > 0) {
            ImageView btnPlayVideo = this.binding.ivPlayVideo;
            btnPlayVideo.setVisibility(0);
            NotificationClickListener videoClickListener = new NotificationClickListener(video, this);
            bannerContainer.setOnClickListener(videoClickListener);
        }else {
            ImageView btnPlayVideo = this.binding.ivPlayVideo;
            btnPlayVideo.setVisibility(8);
            bannerContainer.setOnClickListener(null);
        }

        MaterialButton gotItButton = this.binding.btnGotIt;
        // The button label is a fixed string set in code, replacing whatever text the layout gives
        // it.
        String gotit = "\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645";
        gotItButton.setText(gotit);
        ClickHandler3 gotItClickListener = new ClickHandler3(17, this);
        gotItButton.setOnClickListener(gotItClickListener);
    }

    private final String fixCardNumbersLTR(String text) {
        // Matches four groups of four characters, each an ASCII digit, a Persian digit ۰ to ۹, or
        // '*'. The groups may be separated by any run of whitespace, no-break spaces or hyphens,
        // including none. For example "6037-9912 3456 ****" and "1234567890123456" match, but a
        // three-group "1234 5678 9012" does not. Each match is passed to cardNumberLtrTransform.
        Object obj = new TextPattern("([0-9۰-۹*]{4}[\\s\\u00A0-]*[0-9۰-۹*]{4}[\\s\\u00A0-]*[0-9۰-۹*]{4}[\\s\\u00A0-]*[0-9۰-۹*]{4})").replace(text, ComposableLambdas.cardNumberLtrTransform);
        return (String)obj;
    }
}
