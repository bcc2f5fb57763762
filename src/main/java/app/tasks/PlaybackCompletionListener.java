/*
 * When a clip finishes, advances the shared SoundPlayer's index and starts the next clip, so the
 * player walks its list one clip at a time.
 */
package app.tasks;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SoundPlayer soundPlayer;

    public PlaybackCompletionListener(SoundPlayer soundPlayer, int soundResId) {
        this.soundPlayer = soundPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.soundPlayer.index++;
        this.soundPlayer.playCurrent();
    }
}
