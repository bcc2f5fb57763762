/*
 * Sparse coefficient row for LinearRow. Entries live in the parallel arrays variables, values and
 * nextIndexes, linked from head, and a removed entry's slot is marked with -1 in variables. New
 * entries go in tail+1 while slots are used in order; once the arrays fill, tailFixed switches to
 * reusing freed slots, then to a scan for -1, and finally to doubling capacity. Each insertion
 * increments the variable's t and calls a with the owning LinearRow, each removal decrements t and
 * calls b when updateRow asks for it, and cache.m maps a stored k back to its variable.
 */
package solver;

import java.util.Arrays;

import l.g1_2;

import solver.f_2;

import text.PathJoiner;

// Entries form a linked list through nextIndexes, kept ordered by variable id.
public final class VariableRow {
    /**
     * Slot of the first entry, or -1 when the row has no entries.
     */
    public int head = -1;
    public int[] nextIndexes;
    /**
     * Number of linked entries; every walk also stops after size steps.
     */
    public int size = 0;
    /**
     * False while slots are used in order and tail is the last one used. True once the arrays have
     * filled, after which tail holds a freed slot to reuse.
     */
    public boolean tailFixed = false;
    public final g1_2 cache;
    /**
     * Length of the three arrays, starting at 8 and doubling on growth.
     */
    public int capacity = 8;
    public float[] values;
    public int tail = -1;
    public int[] variables;
    public final LinearRow system;

    public final void addVariable(f_2 variable, float value, boolean updateRow) {
        // Additions smaller than 0.001 in magnitude are ignored, so a value such as 0.0005 never
        // creates an entry.
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        int current = this.head;
        LinearRow linearRow = this.system;
        // With no entries, the new one goes in slot 0 and becomes the whole list.
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variables[0] = variable.k;
            this.nextIndexes[0] = -1;
            variable.t = variable.t + 1;
            variable.a(linearRow);
            this.size = this.size + 1;
            if (!this.tailFixed) {
                current = this.tail + 1;
                this.tail = current;
                if (current >= this.variables.length) {
                    this.tailFixed = true;
                    this.tail = this.variables.length - 1;
                }
            }
            return;
        }
        int previous = -1;
        int counter = 0;
        do {
            // Reaching the end of the list, or taking size steps, means variable is absent. A new
            // entry is then linked in after previous, the last entry whose k is below variable.k.
            if (current == -1 || counter >= this.size) {
                int slot = this.tail;
                // The candidate slot is tail+1 while slots fill in order. With tailFixed it is
                // tail itself if that slot is marked free, otherwise a past-the-end value that
                // forces the scan or the growth below.
                slot = this.tailFixed ? (this.variables[slot] == -1 ? slot : this.variables.length) : (slot + 1);
                // Past the end: reuse the first free slot if one exists
                if (slot >= this.variables.length && this.size < this.variables.length) {
                    int search = 0;
                    do {
                        if (search >= this.variables.length) break;
                        if (this.variables[search] == -1) {
                            slot = search;
                            break;
                        }
                        ++search;
                    } while (true);
                }
                // On growth with 8 full slots, every array is copied to capacity 16 and the new
                // entry goes in slot 8; tail restarts at 7 so the increment below makes it 8.
                if (slot >= this.variables.length) {
                    slot = this.variables.length;
                    this.tailFixed = false;
                    this.tail = slot - 1;
                    this.values = Arrays.copyOf(this.values, this.capacity *= 2);
                    this.variables = Arrays.copyOf(this.variables, this.capacity);
                    this.nextIndexes = Arrays.copyOf(this.nextIndexes, this.capacity);
                }
                this.variables[slot] = variable.k;
                this.values[slot] = value;
                // previous stays -1 when every existing k is larger, so the entry becomes the new
                // head.
                if (previous != -1) {
                    int[] links = this.nextIndexes;
                    links[slot] = links[previous];
                    links[previous] = slot;
                } else {
                    this.nextIndexes[slot] = this.head;
                    this.head = slot;
                }
                variable.t = variable.t + 1;
                variable.a(linearRow);
                this.size = this.size + 1;
                if (!this.tailFixed) {
                    this.tail = this.tail + 1;
                }
                // Clamps tail once the in-order fill reaches the array end, which switches
                // insertion to slot reuse.
                if (this.tail >= this.variables.length) {
                    this.tailFixed = true;
                    this.tail = this.variables.length - 1;
                }
                return;
            }
            int id = this.variables[current];
            // An existing entry is summed, and a sum within 0.001 of zero is snapped to 0 and
            // unlinked. With 0.5 stored, adding -0.4995 leaves 0.0005 and removes the entry.
            if (id == variable.k) {
                float[] entries = this.values;
                float sum = entries[current] + value;
                if (sum > -0.001f && sum < 0.001f) {
                    sum = 0.0f;
                }
                entries[current] = sum;
                if (sum == 0.0f) {
                    if (current == this.head) {
                        this.head = this.nextIndexes[current];
                    } else {
                        int[] links = this.nextIndexes;
                        links[previous] = links[current];
                    }
                    if (updateRow) {
                        variable.b(linearRow);
                    }
                    // With tailFixed, the freed slot becomes tail so the next insertion reuses it.
                    if (this.tailFixed) {
                        this.tail = current;
                    }
                    variable.t = variable.t - 1;
                    this.size = this.size - 1;
                    this.variables[current] = -1;
                }
                return;
            }
            if (id < variable.k) {
                previous = current;
            }
            current = this.nextIndexes[current];
            ++counter;
        } while (true);
    }

    /**
     * Notifies each variable that cache.m resolves by calling b, then forgets the list by
     * resetting head, tail, tailFixed and size. The arrays keep their contents and capacity.
     */
    public final void clear() {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.size) {
            f_2 variable = ((f_2[])this.cache.m)[this.variables[current]];
            if (variable != null) {
                variable.b(this.system);
            }
            current = this.nextIndexes[current];
            ++counter;
        }
        this.head = -1;
        this.tail = -1;
        this.tailFixed = false;
        this.size = 0;
    }

    public final float getVariableValue(f_2 variable) {
        // Linear walk by k; an absent variable yields 0.
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.size) {
            if (this.variables[current] == variable.k) {
                return this.values[current];
            }
            current = this.nextIndexes[current];
            ++counter;
        }
        return 0.0f;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * The index counts positions along the linked list, not array slots. Each call walks from
     * head, so LinearRow's loops over every index take quadratic steps. An out-of-range index
     * returns null.
     */
    public final f_2 getVariableAt(int index) {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.size) {
            if (counter == index) {
                return ((f_2[])this.cache.m)[this.variables[current]];
            }
            current = this.nextIndexes[current];
            ++counter;
        }
        return null;
    }

    /**
     * Same positional walk as getVariableAt; an out-of-range index gives 0.
     */
    public final float getValueAt(int index) {
        int current = this.head;
        int counter = 0;
        while (current != -1 && counter < this.size) {
            if (counter == index) {
                return this.values[current];
            }
            current = this.nextIndexes[current];
            ++counter;
        }
        return 0.0f;
    }

    public final void setVariable(f_2 variable, float value) {
        // Setting 0 removes the entry and always notifies the variable through b.
        if (value == 0.0f) {
            this.removeVariable(variable, true);
            return;
        }
        int current = this.head;
        LinearRow linearRow = this.system;
        if (current == -1) {
            this.head = 0;
            this.values[0] = value;
            this.variables[0] = variable.k;
            this.nextIndexes[0] = -1;
            variable.t = variable.t + 1;
            variable.a(linearRow);
            this.size = this.size + 1;
            if (!this.tailFixed) {
                current = this.tail + 1;
                this.tail = current;
                if (current >= this.variables.length) {
                    this.tailFixed = true;
                    this.tail = this.variables.length - 1;
                }
            }
            return;
        }
        int previous = -1;
        int counter = 0;
        do {
            if (current == -1 || counter >= this.size) {
                int slot = this.tail;
                slot = this.tailFixed ? (this.variables[slot] == -1 ? slot : this.variables.length) : (slot + 1);
                // Past the end: reuse the first free slot if one exists
                if (slot >= this.variables.length && this.size < this.variables.length) {
                    int search = 0;
                    do {
                        if (search >= this.variables.length) break;
                        if (this.variables[search] == -1) {
                            slot = search;
                            break;
                        }
                        ++search;
                    } while (true);
                }
                if (slot >= this.variables.length) {
                    slot = this.variables.length;
                    this.tailFixed = false;
                    this.tail = slot - 1;
                    this.values = Arrays.copyOf(this.values, this.capacity *= 2);
                    this.variables = Arrays.copyOf(this.variables, this.capacity);
                    this.nextIndexes = Arrays.copyOf(this.nextIndexes, this.capacity);
                }
                this.variables[slot] = variable.k;
                this.values[slot] = value;
                if (previous != -1) {
                    int[] links = this.nextIndexes;
                    links[slot] = links[previous];
                    links[previous] = slot;
                } else {
                    this.nextIndexes[slot] = this.head;
                    this.head = slot;
                }
                variable.t = variable.t + 1;
                variable.a(linearRow);
                int newSize = this.size + 1;
                this.size = newSize;
                if (!this.tailFixed) {
                    this.tail = this.tail + 1;
                }
                // Here tailFixed also turns on once size reaches the array length, so the next
                // insertion looks for a freed slot instead of using tail+1.
                if (newSize >= this.variables.length) {
                    this.tailFixed = true;
                }
                if (this.tail >= this.variables.length) {
                    this.tailFixed = true;
                    this.tail = this.variables.length - 1;
                }
                return;
            }
            int id = this.variables[current];
            // Unlike addVariable, an existing entry is overwritten rather than summed.
            if (id == variable.k) {
                this.values[current] = value;
                return;
            }
            if (id < variable.k) {
                previous = current;
            }
            current = this.nextIndexes[current];
            ++counter;
        } while (true);
    }

    public final float removeVariable(f_2 variable, boolean updateRow) {
        int current = this.head;
        if (current != -1) {
            int counter = 0;
            int previous = -1;
            // Unlinking needs the previous slot, so previous is tracked on every step.
            while (current != -1 && counter < this.size) {
                if (this.variables[current] == variable.k) {
                    if (current == this.head) {
                        this.head = this.nextIndexes[current];
                    } else {
                        int[] links = this.nextIndexes;
                        links[previous] = links[current];
                    }
                    if (updateRow) {
                        variable.b(this.system);
                    }
                    variable.t = variable.t - 1;
                    this.size = this.size - 1;
                    // Only variables is cleared, and values keeps the old number, which is what
                    // this method returns. Returns 0 when variable is absent.
                    this.variables[current] = -1;
                    if (this.tailFixed) {
                        this.tail = current;
                    }
                    return this.values[current];
                }
                previous = current;
                current = this.nextIndexes[current];
                ++counter;
            }
        }
        return 0.0f;
    }

    @Override
    public final String toString() {
        int current = this.head;
        String result = "";
        int counter = 0;
        while (current != -1 && counter < this.size) {
            // Each entry appends " -> ", the value, " : " and the variable from cache.m, so the
            // text begins with " -> ".
            result = StringBuilds.of(StringBuilds.of(PathJoiner.concat(result, " -> ")).append(this.values[current]).append(" : ").toString())
                    .append(((f_2[])this.cache.m)[this.variables[current]])
                    .toString();
            current = this.nextIndexes[current];
            ++counter;
        }
        return result;
    }

    public VariableRow(LinearRow linearRow, g1_2 cache) {
        this.variables = new int[this.capacity];
        this.nextIndexes = new int[this.capacity];
        this.values = new float[this.capacity];
        this.system = linearRow;
        this.cache = cache;
    }
}
