/*
 * Copies the fields of an emitted Audio value onto the main activity's player views, as a
 * coroutine body that takes two arguments. create makes a fresh instance for each emitted value
 * and stores that value in audio. invoke then runs invokeSuspend once and returns the unit value,
 * so each value is handled within that call. invokeSuspend updates the title, duration, position,
 * artwork, play state and seek bar maximum in turn, skipping any field that is null, and hands
 * seek progress to a separate coroutine. The title is written only when it differs from the last
 * one kept in the shared titleHolder.
 */
package app.core;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import androidx.lifecycle.LifecycleOwnerKt;
import com.ixnevia.zigap.R;
import com.ixnevia.zigap.model.music.Audio;
import com.ixnevia.zigap.ui.main.MainActivity;

public final class AudioInfoUpdater extends CoroutineLambda implements SuspendFunction2 {
    /**
     * Set by create to the emitted value, then read and cast to Audio in invokeSuspend.
     */
    public Object audio;
    public final MainActivity activity;
    /**
     * Every instance made by create receives this same holder, so the last shown title carries
     * over from one emitted value to the next.
     */
    public final GenderHolder titleHolder;

    public AudioInfoUpdater(Continuation2 completion, GenderHolder titleHolder, MainActivity activity) {
        // Arity two matches invoke's two arguments: the emitted value and the continuation.
        super(2, completion);
        this.activity = activity;
        this.titleHolder = titleHolder;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object value) {
        MainActivity activity = this.activity;
        AudioInfoUpdater audioInfoUpdater = new AudioInfoUpdater(completion, titleHolder, activity);
        audioInfoUpdater.audio = value;
        return audioInfoUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj is the emitted value and obj2 the continuation, which is the reverse of create's
        // parameter order.
        AudioInfoUpdater audioInfoUpdater = (AudioInfoUpdater) create((Continuation2) obj2, obj);
        UnitValue unitValue = UnitValue.INSTANCE;
        // The result is not used: invokeSuspend never returns the suspended marker, so the whole
        // update finishes inside this call.
        audioInfoUpdater.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any view is touched.
        SupportUtils.throwOnFailure(obj);
        Object value = this.audio;
        ExecutionContext context = this.context;
        RuntimeChecks.checkNotNull(context);
        // Throws a cancellation if the context's job is no longer active, so a value arriving
        // after cancellation does not overwrite the views.
        ChecksKt.ensureActive(context);
        Audio audio = (Audio) value;
        MainActivity activity = this.activity;
        ActivityMainBinding binding = activity.binding;
        // Reading binding before the activity has assigned it fails here with an
        // uninitialized-property error rather than a plain null dereference.
        if (binding == null) {
            RuntimeChecks.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String title = audio.getTitle();
        // Equal titles are skipped. For example, if the holder has "Song A", an audio titled "Song
        // A" writes nothing, while "Song B" is written and stored.
        if (title != null && !RuntimeChecks.areEqual(title, this.titleHolder.value)) {
            this.titleHolder.value = title;
            ActivityMainBinding activityMainBinding = activity.binding;
            if (activityMainBinding == null) {
                RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding.musicTitle.setText(title);
        }
        String duration = audio.getDuration();
        if (duration != null) {
            binding.musicDuration.setText(duration);
        }
        String currentPosition = audio.getCurrentPosition();
        if (currentPosition != null) {
            binding.musicCurrentTime.setText(currentPosition);
        }
        String image = audio.getImage();
        // Artwork loads asynchronously into the image view. The music note drawable serves as both
        // placeholder and error image, with a crossfade of 800, and memory and disk caching are
        // both enabled.
        if (image != null) {
            ImageFilterView imageView = binding.image;
            RuntimeChecks.checkNotNullExpressionValue(imageView, "image");
            ImageDisposable imageDisposable = AlignmentHorizontal.imageLoader(imageView.getContext());
            ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(imageView.getContext());
            imageRequestBuilder.data = image;
            imageRequestBuilder.target(imageView);
            imageRequestBuilder.prepare();
            imageRequestBuilder.crossfade(800);
            imageRequestBuilder.errorResId = R.drawable.round_music_note_24;
            imageRequestBuilder.errorDrawable = null;
            imageRequestBuilder.placeholderResId = R.drawable.round_music_note_24;
            imageRequestBuilder.placeholderDrawable = null;
            imageRequestBuilder.memoryCachePolicy = imageRequestBuilder.diskCachePolicy = CacheMode.ENABLED;
            imageDisposable.enqueue(imageRequestBuilder.build());
            ActivityMainBinding activityMainBinding2 = activity.binding;
            if (activityMainBinding2 == null) {
                RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The player view becomes visible (0 is View.VISIBLE) only once an image is present;
            // without an image its visibility is left as it was.
            activityMainBinding2.musicPlayerView.setVisibility(0);
        }
        Boolean booleanOrNull = audio.isPlaying();
        if (booleanOrNull != null) {
            boolean boolValue = booleanOrNull.booleanValue();
            // Shows the pause icon while playing and the play arrow while paused.
            binding.playPauseButton.setImageResource(boolValue ? R.drawable.ic_pause : R.drawable.round_play_arrow_24);
        }
        Number seekBarMax = audio.getSeekBarMax();
        if (seekBarMax != null) {
            // intValue drops any fraction; for example, 1234.9 gives a maximum of 1234.
            int intValue = seekBarMax.intValue();
            binding.musicSeekBar.setMax(intValue);
        }
        Number seekBarProgress = audio.getSeekBarProgress();
        if (seekBarProgress != null) {
            int intValue2 = seekBarProgress.intValue();
            // Progress is not set here but passed to a SeekProgressUpdater launched as its own
            // coroutine in the activity's lifecycle scope.
            AppUtils.startCoroutine(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new SeekProgressUpdater(binding, intValue2, null), 3);
        }
        return UnitValue.INSTANCE;
    }
}
