/*
 * Runnable that acts on a TextInputLayout when it runs, chosen by action: 0 clicks the end icon
 * and then snaps its drawable state, and any other value asks the edit text for a new layout pass.
 */
package app.textinput;

import com.google.android.material.textfield.TextInputLayout;

public final class DelayedEndIconAction implements Runnable {
    public final int action;
    public final TextInputLayout textInputLayout;

    public DelayedEndIconAction(TextInputLayout textInputLayout, int action) {
        this.action = action;
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // Replays a click on the end icon without animating it
                TextInputLayout layout = this.textInputLayout;
                layout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
                // Jumping drawables to their current state after the click drops the pressed-state
                // transition the click would start.
                layout.findViewById(com.google.android.material.R.id.text_input_end_icon).jumpDrawablesToCurrentState();
                return;
            }
            default:
                // getEditText is dereferenced directly, so this branch needs an attached edit
                // text.
                this.textInputLayout.getEditText().requestLayout();
                return;
        }

    }
}
