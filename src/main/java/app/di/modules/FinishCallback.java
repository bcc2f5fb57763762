package app.di.modules;

import app.tasks.SpeechManager;

/**
 * A no-argument callback that runs one of several actions on its target, chosen by kind. Kind 5
 * runs when a SpeechManager's recorded sounds have finished playing and reports FALSE (nothing was
 * spoken by text-to-speech) to its handler.
 */
public final class FinishCallback {
    public final int kind;
    public final Object target;

    public FinishCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object call() {
        switch (this.kind) {
            case 5:
            default:
                return ((SpeechManager) this.target).callback.invoke(Boolean.FALSE);
        }
    }
}
