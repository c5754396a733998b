package com.taltator.flitrack.vts.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import java.util.Locale

/**
 * Speaks the voice message of an alert notification (extra "voiceSoundData") with the device's
 * text-to-speech engine, in the device language, then stops itself. Messages that arrive while one
 * is being spoken are queued after it.
 */
class NotificationTextToSpeechService : Service(), TextToSpeech.OnInitListener {

    private var textToSpeech: TextToSpeech? = null
    private var engineReady = false
    private val pending = ArrayList<String>()
    private var utteranceCount = 0
    private var lastStartId = 0

    override fun onCreate() {
        super.onCreate()
        textToSpeech = TextToSpeech(this, this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastStartId = startId
        val message = intent?.getStringExtra("voiceSoundData")
        if (message.isNullOrBlank()) {
            if (pending.isEmpty() && textToSpeech?.isSpeaking != true) stopSelf(startId)
            return START_NOT_STICKY
        }
        if (engineReady) speak(message) else pending.add(message)
        return START_NOT_STICKY
    }

    override fun onInit(status: Int) {
        val tts = textToSpeech
        if (status != TextToSpeech.SUCCESS || tts == null) {
            Log.e("TextToSpeech", "engine not available: $status")
            stopSelf()
            return
        }
        val result = tts.setLanguage(Locale.getDefault())
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            tts.setLanguage(Locale.ENGLISH)
        }
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            override fun onDone(utteranceId: String?) {
                if (utteranceId == "alert$utteranceCount") stopSelf(lastStartId)
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) {
                if (utteranceId == "alert$utteranceCount") stopSelf(lastStartId)
            }
        })
        engineReady = true
        val queued = ArrayList(pending)
        pending.clear()
        for (message in queued) speak(message)
    }

    private fun speak(message: String) {
        utteranceCount++
        textToSpeech?.speak(message, TextToSpeech.QUEUE_ADD, null, "alert$utteranceCount")
    }

    override fun onDestroy() {
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        textToSpeech = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
