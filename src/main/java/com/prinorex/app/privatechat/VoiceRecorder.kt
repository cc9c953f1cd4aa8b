package com.prinorex.app.privatechat

import android.media.MediaRecorder
import android.os.SystemClock
import android.util.Log
import java.io.File

/**
 * Records one voice message at a time into an AAC file under [dir].
 */
class VoiceRecorder(private val dir: File) {

    class Result(val path: String, val durationSec: Int)

    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var startTime = 0L

    /** Peak amplitude since the last read, 0 when not recording. */
    val amplitude: Int
        get() = try {
            recorder?.maxAmplitude ?: 0
        } catch (e: IllegalStateException) {
            0
        }

    /** Starts a new recording, dropping any unfinished one; false when the recorder cannot start. */
    fun start(): Boolean {
        cancel()
        val out = File(dir, "voice_${System.currentTimeMillis()}.m4a")
        @Suppress("DEPRECATION")
        val r = MediaRecorder()
        return try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(out.absolutePath)
            r.prepare()
            r.start()
            recorder = r
            file = out
            startTime = SystemClock.elapsedRealtime()
            true
        } catch (e: Exception) {
            Log.e("VoiceRecorder", "start failed", e)
            r.release()
            out.delete()
            false
        }
    }

    /** Finishes the recording; null when nothing was being recorded or it could not be saved. */
    fun stopAndGetResult(): Result? {
        val r = recorder ?: return null
        val out = file
        val durationSec = ((SystemClock.elapsedRealtime() - startTime) / 1000).toInt()
        recorder = null
        file = null
        return try {
            r.stop()
            r.release()
            if (out == null) null else Result(out.absolutePath, durationSec)
        } catch (e: Exception) {
            Log.e("VoiceRecorder", "stop failed", e)
            r.release()
            out?.delete()
            null
        }
    }

    /** Drops the recording in progress and its file. */
    fun cancel() {
        val r = recorder ?: return
        recorder = null
        try {
            r.stop()
        } catch (_: Exception) {
        }
        r.release()
        file?.delete()
        file = null
    }
}
