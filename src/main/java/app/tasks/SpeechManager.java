/*
 * Reads a sequence of resource ids aloud with Android text-to-speech in Indonesian, and falls back
 * to playing recorded clips with SoundPlayer when the engine lacks the language. The constructor
 * starts the engine, which later calls onInit; onInit sets the language, picks an offline
 * Indonesian voice, sets ready and reports the outcome through the callback. speak then chooses
 * between queueing on the engine and handing raw clips to the sound player.
 */
package app.tasks;

import kotlin.jvm.functions.Function1;

import app.di.modules.FinishCallback;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechManager implements TextToSpeech.OnInitListener {
    public final Function1 callback;
    public final Context context;
    /**
     * Set only when onInit succeeds with the language available; speak checks it to choose the
     * engine or the sound player.
     */
    public boolean ready;
    public final List soundList;
    /**
     * Created lazily, by the fallback in onInit or by a speak call made before ready is set.
     */
    public SoundPlayer soundPlayer;
    public final TextToSpeech tts;

    public SpeechManager(Context context, ArrayList arrayList, Function1 resultHandler) {
        Intrinsics.checkNotNullParameter(arrayList, "soundList");
        this.context = context;
        this.soundList = arrayList;
        this.callback = resultHandler;
        // Passing this registers onInit; until that callback has run, ready stays false and speak
        // goes to the sound player.
        this.tts = new TextToSpeech(context, this);
    }

    @Override
    public final void onInit(int status) {
        Integer num;
        Function1 resultHandler = this.callback;
        // Status 0 is TextToSpeech.SUCCESS; any other status reports false.
        if (status != 0) {
            resultHandler.invoke(Boolean.FALSE);
            return;
        }
        Object found = null;
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            num = Integer.valueOf(textToSpeech.setLanguage(new Locale("id", "ID")));
        } else {
            num = null;
        }
        // Language data missing or not supported: fall back to the recorded sounds
        if ((num != null && num.intValue() == -1) || (num != null && num.intValue() == -2)) {
            // An existing sound player means a fallback is already running, so it is not started
            // again and false is reported.
            if (this.soundPlayer != null) {
                resultHandler.invoke(Boolean.FALSE);
                return;
            }
            this.soundPlayer = new SoundPlayer(this.context);
            this.soundPlayer.stop();
            SoundPlayer soundPlayer = this.soundPlayer;
            if (soundPlayer != null) {
                List list = this.soundList;
                Intrinsics.checkNotNullParameter(list, "newSoundList");
                soundPlayer.stop();
                soundPlayer.sounds = list;
                soundPlayer.index = 0;
            }
            SoundPlayer soundPlayer2 = this.soundPlayer;
            if (soundPlayer2 != null) {
                // Playback starts only for a non-empty list that is not already playing.
                if (soundPlayer2.sounds.isEmpty()) {
                    FinishCallback onFinished = soundPlayer2.onFinished;
                    if (onFinished != null) {
                        onFinished.call();
                    }
                } else if (!soundPlayer2.isPlaying) {
                    soundPlayer2.index = 0;
                    soundPlayer2.playCurrent();
                }
            }
            SoundPlayer soundPlayer3 = this.soundPlayer;
            if (soundPlayer3 != null) {
                // Attached after the first clip was started above, for the moment the clip chain
                // reaches its end.
                soundPlayer3.onFinished = new FinishCallback(this, 5);
                return;
            }
            return;
        }
        if (this.tts != null) {
            // Picks the first Indonesian voice that works offline; if none matches, the engine
            // keeps the voice it chose for the locale.
            Iterable voices = this.tts.getVoices();
            if (voices != null) {
                Iterator it = voices.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    Voice voice = (Voice) next;
                    // Only the language is compared, so any Indonesian country variant matches.
                    if (Intrinsics.areEqual(voice.getLocale().getLanguage(), "id") && !voice.isNetworkConnectionRequired()) {
                        found = next;
                        break;
                    }
                }
                Voice voice2 = (Voice) found;
                if (voice2 != null) {
                    this.tts.setVoice(voice2);
                }
            }
        }
        // The fallback branch returns before this line, so ready is set only when the engine can
        // speak Indonesian.
        this.ready = true;
        resultHandler.invoke(Boolean.TRUE);
    }

    /**
     * Speaks the given resource ids in order. Once text-to-speech is ready, a string id is read out
     * as text and any other id (a raw clip) is played as an earcon; before that, or without an
     * engine, the sound player plays the raw clips.
     */
    public final void speak(List ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        if (this.ready && this.tts != null) {
            for (Object item : ids) {
                int resId = ((Number) item).intValue();
                // The entry name serves as both the utterance id and the earcon key.
                String name = this.context.getResources().getResourceEntryName(resId);
                if ("string".equals(this.context.getResources().getResourceTypeName(resId))) {
                    // QUEUE_ADD appends after anything already queued, keeping the list's order
                    // within and across calls.
                    this.tts.speak(this.context.getString(resId), TextToSpeech.QUEUE_ADD, null, name);
                } else {
                    // addEarcon maps the name to this package's resource before playEarcon can use
                    // it.
                    this.tts.addEarcon(name, this.context.getPackageName(), resId);
                    this.tts.playEarcon(name, TextToSpeech.QUEUE_ADD, null, name);
                }
            }
            return;
        }
        // Without the engine only raw resources can be played, so other ids are dropped: for
        // [string, raw1, raw2] the player gets [raw1, raw2].
        ArrayList clips = new ArrayList();
        for (Object item : ids) {
            if ("raw".equals(this.context.getResources().getResourceTypeName(((Number) item).intValue()))) {
                clips.add(item);
            }
        }
        if (this.soundPlayer == null) {
            this.soundPlayer = new SoundPlayer(this.context);
        }
        // Stopping first cuts off any sequence in progress, so a new call replaces it rather than
        // queueing behind it.
        this.soundPlayer.stop();
        this.soundPlayer.sounds = clips;
        this.soundPlayer.index = 0;
        this.soundPlayer.playCurrent();
    }
}
