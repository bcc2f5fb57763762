/*
 * On a playback error, skips the failing clip by advancing the SoundPlayer's index and playing the
 * next one.
 */
package app.tasks;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final SoundPlayer soundPlayer;

    public PlaybackErrorListener(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        SoundPlayer soundPlayer = this.soundPlayer;
        soundPlayer.index++;
        soundPlayer.playCurrent();
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener and advance the index a second time.
        return true;
    }
}
