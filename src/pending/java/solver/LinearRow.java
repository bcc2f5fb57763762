/*
 * One row of a linear system, in the form toString prints: pivot = constant plus coefficient times
 * variable for each term, with the coefficients held in a VariableRow owned by this row. The add
 * methods fill the row from a relation between variables. getPivotCandidate and updatePivot choose
 * a pivot and scale the row by its coefficient. removeVariable and updateFromRow fold a variable's
 * value or another row's definition into the constant and terms, and when that leaves no terms the
 * row is marked solved and the c_2 passed in gets b set to true.
 */
package solver;

import java.util.ArrayList;

import l.g1_2;

import solver.c_2;
import solver.f_2;

import text.PathJoiner;

public class LinearRow {
    public final VariableRow row;
    /**
     * Set by removeVariable and updateFromRow when the row runs out of terms; nothing here clears
     * it.
     */
    public boolean solved = false;
    public float constant = 0.0f;
    public final ArrayList rowVariables = new ArrayList();
    public f_2 pivot = null;

    public final void addSingleEquation(c_2 linearSystem, int index) {
        f_2 variable = linearSystem.j(index);
        this.row.setVariable(variable, 1.0f);
        variable = linearSystem.j(index);
        this.row.setVariable(variable, -1.0f);
    }

    /**
     * A nonzero margin stores its magnitude as the constant, and a negative margin flips every
     * sign. With margin -3 the constant becomes 3 and the coefficients are +1, -1, -1. Margin 0
     * leaves the constant as it was and uses -1, +1, +1.
     */
    public final void addGreaterThan(f_2 first, f_2 second, f_2 third, int margin) {
        boolean negative = false;
        if (margin != 0) {
            int amount = margin;
            if (margin < 0) {
                negative = true;
                amount = margin * -1;
            }
            this.constant = amount;
        }
        if (negative) {
            this.row.setVariable(first, 1.0f);
            this.row.setVariable(second, -1.0f);
            this.row.setVariable(third, -1.0f);
            return;
        }
        this.row.setVariable(first, -1.0f);
        this.row.setVariable(second, 1.0f);
        this.row.setVariable(third, 1.0f);
    }

    /**
     * Same scheme as addGreaterThan except that third takes the sign opposite to second's, so
     * margin 2 gives constant 2 and coefficients -1, +1, -1.
     */
    public final void addLowerThan(f_2 first, f_2 second, f_2 third, int margin) {
        boolean negative = false;
        if (margin != 0) {
            int amount = margin;
            if (margin < 0) {
                negative = true;
                amount = margin * -1;
            }
            this.constant = amount;
        }
        if (negative) {
            this.row.setVariable(first, 1.0f);
            this.row.setVariable(second, -1.0f);
            this.row.setVariable(third, 1.0f);
            return;
        }
        this.row.setVariable(first, -1.0f);
        this.row.setVariable(second, 1.0f);
        this.row.setVariable(third, -1.0f);
    }

    public f_2 pickPivot(boolean[] excluded) {
        return this.getPivotCandidate(excluded, null);
    }

    public boolean isEmpty() {
        if (this.pivot == null && this.constant == 0.0f && this.row.getSize() == 0) {
            return true;
        }
        return false;
    }

    // Picks the variable of type 3 or 4 with the most negative value
    public final f_2 getPivotCandidate(boolean[] excluded, f_2 skipped) {
        // Only negative coefficients qualify. Variables flagged in excluded at their k index are
        // passed over, and so is skipped itself. On a tie the earlier entry wins because the test
        // is strictly lower. Returns null when nothing qualifies, and pickPivot passes that on.
        int count = this.row.getSize();
        f_2 candidate = null;
        float lowest = 0.0f;
        for (int index = 0; index < count; index++) {
            float value = this.row.getValueAt(index);
            if (value < 0.0f) {
                f_2 variable = this.row.getVariableAt(index);
                if ((excluded == null || !excluded[variable.k]) && variable != skipped) {
                    int type = variable.u;
                    if ((type == 3 || type == 4) && value < lowest) {
                        lowest = value;
                        candidate = variable;
                    }
                }
            }
        }
        return candidate;
    }

    public final void updatePivot(f_2 variable) {
        // An existing pivot goes back into the terms with coefficient -1 and gets l = -1 before
        // the new pivot is taken.
        f_2 previousPivot = this.pivot;
        if (previousPivot != null) {
            this.row.setVariable(previousPivot, -1.0f);
            this.pivot.l = -1;
            this.pivot = null;
        }
        // The new pivot's coefficient is removed from the terms and negated to give the divisor.
        // With coefficient -2 and constant 6, the divisor is 2, the constant becomes 3 and every
        // remaining coefficient is halved. A coefficient of -1 gives divisor 1, and the row is
        // left unscaled.
        float divisor = this.row.removeVariable(variable, true) * -1.0f;
        this.pivot = variable;
        if (divisor == 1.0f) {
            return;
        }
        this.constant /= divisor;
        VariableRow variableRow = this.row;
        int current = variableRow.head;
        int counter = 0;
        while (current != -1 && counter < variableRow.size) {
            float[] entries = variableRow.values;
            entries[current] = entries[current] / divisor;
            current = variableRow.nextIndexes[current];
            ++counter;
        }
    }

    public final void removeVariable(c_2 linearSystem, f_2 variable, boolean updateRow) {
        // Acts only when variable.o is set: n times the coefficient moves into the constant and
        // the term is dropped, so n 5, coefficient 2 and constant 1 give constant 11.
        if (variable.o) {
            float value = this.row.getVariableValue(variable);
            this.constant += variable.n * value;
            this.row.removeVariable(variable, updateRow);
            if (updateRow) {
                variable.b(this);
            }
            if (this.row.getSize() == 0) {
                this.solved = true;
                linearSystem.b = true;
            }
        }
    }

    public void updateFromRow(c_2 linearSystem, LinearRow definition, boolean updateRow) {
        VariableRow variableRow = this.row;
        // Substitutes definition into this row: amount is the coefficient of definition's pivot
        // here, and it scales every term and the constant of definition before they are added in.
        // With amount 3, a definition term y of 2 and constant 4, y gains 6 and the constant gains
        // 12. If the pivot is absent here, amount is 0 and nothing changes.
        float amount = variableRow.getVariableValue(definition.pivot);
        variableRow.removeVariable(definition.pivot, updateRow);
        VariableRow definitionRow = definition.row;
        int count = definitionRow.getSize();
        for (int index = 0; index < count; index++) {
            f_2 variable = definitionRow.getVariableAt(index);
            variableRow.addVariable(variable, definitionRow.getVariableValue(variable) * amount, updateRow);
        }
        this.constant += definition.constant * amount;
        if (updateRow) {
            definition.pivot.b(this);
        }
        if (this.pivot != null && this.row.getSize() == 0) {
            this.solved = true;
            linearSystem.b = true;
        }
    }

    @Override
    public String toString() {
        // The text starts with the pivot, or "0" when there is none, then " = ", the constant when
        // it is nonzero, and each nonzero term. A leading negative term is written "- ", later
        // terms get " + " or " - ", and a magnitude of 1 omits the number. A pivot printing as x
        // with terms y at -1 and z at 2 gives "x = - y + 2.0 z".
        String result = PathJoiner.concat(this.pivot == null ? "0" : "" + this.pivot, " = ");
        boolean hasTerms = false;
        if (this.constant != 0.0f) {
            result = StringBuilds.of(result).append(this.constant).toString();
            hasTerms = true;
        }
        int count = this.row.getSize();
        for (int index = 0; index < count; index++) {
            f_2 variable = this.row.getVariableAt(index);
            if (variable != null) {
                float amount = this.row.getValueAt(index);
                if (amount != 0.0f) {
                    String name = variable.toString();
                    if (!hasTerms) {
                        if (amount < 0.0f) {
                            result = PathJoiner.concat(result, "- ");
                            amount *= -1.0f;
                        }
                    } else if (amount > 0.0f) {
                        result = PathJoiner.concat(result, " + ");
                    } else {
                        result = PathJoiner.concat(result, " - ");
                        amount *= -1.0f;
                    }
                    if (amount == 1.0f) {
                        result = PathJoiner.concat(result, name);
                    } else {
                        result = result + amount + " " + name;
                    }
                    hasTerms = true;
                }
            }
        }
        // A row with no constant and no terms prints its right side as "0.0".
        if (!hasTerms) {
            return PathJoiner.concat(result, "0.0");
        }
        return result;
    }

    public LinearRow(g1_2 cache) {
        this.row = new VariableRow(this, cache);
    }
}
