/*
 * Holds a tasks object plus volatile state and initializer slots. One constructor fills all three
 * and registers a callback; the other keeps only the given metadata.
 */
package background;

import H1.j_2;

import P2.o_2;

import java.util.ArrayList;

public final class PendingTasks {
    public volatile Object state;
    public volatile Object initializer;
    public final Object tasks;

    public PendingTasks(o_2 configuration) {
        T2.b_2 initializeNow = new T2.b_2();
        j_2 initializeLazily = new j_2(11);

        this.initializer = initializeNow;
        this.tasks = new ArrayList<>();
        this.state = initializeLazily;
        // All fields are set before this instance is passed out to the callback.
        configuration.a(new PendingTasksCallback(this));
    }

    public PendingTasks(androidx.emoji2.text.j_2 metadata) {
        this.tasks = metadata;
    }
}
