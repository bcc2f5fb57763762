package com.nornetia.qram.util.firebase

import app.tasks.SpeechManager

/**
 * The service's speech set-up, as case 10 of the R8-merged app.qrpay.ui.RefreshTokenResultHandler
 * does it for an incoming "trx" intent (that handler imports screens of every area and stays
 * pending): while the service holds no speech manager, it makes one for the service (Indonesian
 * text-to-speech, falling back to the recorded word clips), which the service's collector then
 * speaks the amount through.
 */
object PushSpeech {
    fun prepare(message: PermataFirebaseMessage) {
        if (message.speechManager == null) {
            message.speechManager = SpeechManager(message, ArrayList<Int>()) { _: Boolean -> }
        }
    }
}
