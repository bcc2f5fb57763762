/*
 * Plays a list of raw sound resource ids one after another with MediaPlayer, keeping one player
 * alive at a time. playCurrent releases the previous player and starts the clip at index. The
 * completion and error listeners advance index and call playCurrent again, so the chain runs until
 * index passes the end; then isPlaying clears and onFinished is called. stop halts and releases
 * the current player without calling onFinished.
 */
package app.tasks;

import kotlin.ResultKt;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import app.di.modules.FinishCallback;

import kotlin.collections.EmptyList;

import java.util.List;

public final class SoundPlayer {
    public final Context context;
    public int index;
    public boolean isPlaying;
    public FinishCallback onFinished;
    public MediaPlayer player;
    public List sounds;

    public SoundPlayer(Context context) {
        this.context = context;
        this.sounds = EmptyList.INSTANCE;
    }

    public final void playCurrent() {
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            // Releasing before the next clip is created keeps only one native player held at a
            // time.
            mediaPlayer.release();
        }
        this.player = null;
        // An empty list or an index past the end means the sequence is over.
        if (this.index >= this.sounds.size()) {
            this.isPlaying = false;
            FinishCallback finishCallback = this.onFinished;
            if (finishCallback != null) {
                finishCallback.call();
                return;
            }
            return;
        }
        this.isPlaying = true;
        // Each entry must be a Number holding a resource id.
        int intValue = ((Number) this.sounds.get(this.index)).intValue();
        MediaPlayer create = MediaPlayer.create(this.context, intValue);
        create.setOnCompletionListener(new PlaybackCompletionListener(this, intValue));
        create.setOnErrorListener(new PlaybackErrorListener(this));
        PlaybackParams playbackParams = new PlaybackParams();
        playbackParams.setSpeed(1.0f);
        create.setPlaybackParams(playbackParams);
        create.start();
        this.player = create;
    }

    public final void stop() {
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (Throwable th) {
            // MediaPlayer.stop can throw in some player states; the failure is wrapped and
            // discarded so that release below still runs.
            ResultKt.createFailure(th);
        }
        MediaPlayer mediaPlayer2 = this.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        this.player = null;
        this.isPlaying = false;
    }
}
