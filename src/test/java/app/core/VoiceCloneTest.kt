/*
 * Voice cloning is tested end to end against the local media server. Each test builds a repository
 * over that server's voice-cloning API and writes a synthetic WAV recording to a temp file. The
 * recording goes through the sample check, which yields a sample id. The id is turned into a named
 * voice, which is then renamed, listed or read back by its trace id. The last test checks that the
 * server's refusal reasons reach the caller as the result's exception message.
 */
package app.core

import android.app.Application
import com.ixnevia.zigap.model.voiceclonning.RetrieveVoiceResponse
import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryItem
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Voice cloning: a recorded sample is checked, a voice is made from it under a name, renamed and read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // until BaseApp compiles
class VoiceCloneTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = MediaServer.start()

        /**
         * A fresh repository is built for each call, all of them talking to the one server started
         * in startServer.
         */
        fun repository() = VoiceRepository(ApiVoiceCloningImpl(MediaServer.api(ApiVoiceCloning::class.java)))

        /** A 16 kHz mono WAV recording of a tone lasting [seconds]. */
        fun recording(seconds: Double): File {
            // The sample count is the duration times the 16000 Hz rate: 1.5 seconds gives 24000
            // samples, 0.5 gives 8000.
            val samples = (16000 * seconds).toInt()
            // The 44 bytes are the standard PCM WAV header, followed by two bytes per 16-bit
            // sample; 1.5 s gives 48044 bytes. WAV fields are little-endian.
            val wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
            // RIFF size is the file length minus 8 (36 + data bytes). The fmt chunk is 16 bytes:
            // PCM format 1, one channel, 16000 Hz, 32000 bytes per second (16000 × 2), block align
            // 2 and 16 bits. The data chunk size is the sample bytes.
            wav.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16)
                .putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(samples * 2)
            // Each sample is a sine of amplitude 9000, inside the 16-bit range, with a period of
            // 16π samples, about 50.
            repeat(samples) { wav.putShort((9000 * Math.sin(it / 8.0)).toInt().toShort()) }
            return File.createTempFile("recorded_voice_", ".wav").apply { writeBytes(wav.array()) }
        }
    }

    @Test
    fun recordedVoiceIsClonedRenamedAndReadBack() = runBlocking {
        val repository = repository()
        // The recorder sheet's continue button: the view model sends the recording to be checked.
        val viewModel = VoiceViewModel(repository)
        uploadAudioContinuation(viewModel, recording(1.5).path)
        // A successful check leaves a SuccessState whose data is the server's Long sample id,
        // which the next step needs as an Int.
        val sample = (viewModel.speakingState.value as SuccessState<*>).data as Long
        // The coroutine emits exactly one Result, so toList().single() collects it, and getOrThrow
        // yields the new voice's trace id or rethrows the failure.
        val voice = flow { UploadVoiceCoroutine(repository, sample.toInt(), "صدای من") }.toList().single().getOrThrow()
        flow { updateVoice("صدای تازه", repository, voice) }.toList().single().getOrThrow()
        // The voice is read straight from the service, so the asserts see what the server stored
        // rather than any cached state.
        val made = repository.api.service.retrieve(voice).body()!!.data!!
        assertEquals("صدای تازه", made.displayName)
        // The clone's audio address is expected under the server's own origin, at /media/<trace
        // id>.wav.
        assertEquals(MediaServer.server.origin() + "/media/$voice.wav", made.voiceCloningUrl)
    }

    @Test
    fun madeVoicesAreListedNewestFirstAndTheChosenOneIsReadBack() {
        val repository = repository()
        val voice = runBlocking {
            // Invoking the upload returns a flow with a single Result carrying the sample id, here
            // without going through the view model.
            val sample = VoiceCloneUpload(recording(1.5).path, repository)().toList().single().getOrThrow()
            flow { UploadVoiceCoroutine(repository, sample.toInt(), "صدای فهرست") }.toList().single().getOrThrow()
        }
        val viewModel = VoiceViewModel(repository)
        viewModel.loadVoices(false)
        // loadVoices works asynchronously, so the test polls until loadingState turns into a
        // success.
        MediaServer.await { viewModel.loadingState.value is SuccessState<*> }
        val listed = (viewModel.loadingState.value as SuccessState<*>).data as List<*>
        // The voice made just above must head the list, which is what "newest first" means here.
        assertEquals(voice, (listed.first() as VoiceHistoryItem).traceId)
        assertEquals("صدای فهرست", (listed.first() as VoiceHistoryItem).title)

        viewModel.selectVoice(voice)
        // selectVoice reports through typingState, not loadingState, and its data is the whole
        // retrieve response.
        MediaServer.await { viewModel.typingState.value is SuccessState<*> }
        val chosen = (viewModel.typingState.value as SuccessState<*>).data as RetrieveVoiceResponse
        assertEquals(MediaServer.server.origin() + "/media/$voice.wav", chosen.data!!.voiceCloningUrl)
    }

    @Test
    fun tooShortASampleIsRefusedWithTheServersReason() = runBlocking {
        // Half a second is 8000 samples, and the server refuses it. Its reason text comes back as
        // the failure's message.
        val checked = VoiceCloneUpload(recording(0.5).path, repository())().toList().single()
        assertEquals("The sample is shorter than a second", checked.exceptionOrNull()?.message)
        // A blank name is refused as well, and this failure carries only the HTTP status, 422, as
        // its message.
        val unnamed = flow { UploadVoiceCoroutine(repository(), 1, " ") }.toList().single()
        assertEquals("422", unnamed.exceptionOrNull()?.message)
    }
}
