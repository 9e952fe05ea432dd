package speech

/** What the speech session reports while it records: the heard text, the input level, its start and end, or an error. */
sealed class SpeechEvent {
    /** The partial transcript so far. */
    data class TranscriptUpdate(val text: String) : SpeechEvent()

    /** The settled transcript of the recording. */
    data class FinalTranscript(val text: String) : SpeechEvent()

    /** The microphone level, in the recognizer's dB units. */
    data class AudioLevel(val level: Float) : SpeechEvent()

    data object SpeechStarted : SpeechEvent()

    data object SpeechStopped : SpeechEvent()

    /** The recognizer has finished and waits for the next recording. */
    data object SpeechIdle : SpeechEvent()

    data class SpeechError(val message: String) : SpeechEvent()
}
