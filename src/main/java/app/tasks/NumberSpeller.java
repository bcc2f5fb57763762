/*
 * Spells integers from zero up as Indonesian number words, and holds a map from those words to
 * integer resource ids. spell answers 0 to 11 directly and 12 to 19 as a unit word plus belas.
 * Larger ranges go to spellScaled, which splits the number into a count of a scale unit and a
 * remainder and spells both by calling back into spell, so the recursion descends one scale per
 * step.
 */
package app.tasks;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public abstract class NumberSpeller {

    public static final LinkedHashMap wordResIds;

    static {
        // Twenty word-to-id pairs; the loop below reads exactly this many.
        Pair[] pairs = {new Pair("belas", 2131886080), new Pair("delapan", 2131886082), new Pair("dua", 2131886085), new Pair("empat", 2131886086), new Pair("enam", 2131886087), new Pair("juta", 2131886089), new Pair("lima", 2131886090), new Pair("nol", 2131886092), new Pair("puluh", 2131886096), new Pair("ratus", 2131886097), new Pair("ribu", 2131886099), new Pair("rupiah", 2131886100), new Pair("satu", 2131886101), new Pair("sebelas", 2131886102), new Pair("sembilan", 2131886103), new Pair("sepuluh", 2131886104), new Pair("seratus", 2131886105), new Pair("seribu", 2131886106), new Pair("tiga", 2131886107), new Pair("tujuh", 2131886108)};
        // mapCapacity sizes the map so twenty entries fit without rehashing, and the LinkedHashMap
        // keeps the pairs in this order.
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(20));
        for (int i = 0; i < 20; i++) {
            Pair pair = pairs[i];
            map.put(pair.getFirst(), pair.getSecond());
        }
        wordResIds = map;
    }

    // Spells "<count> <unitWord> <rest>", leaving out a count of one and a rest of zero
    public static final String spellScaled(String str, int number, int unit) {
        // For 2345 with unit 1000, count 2 and rest 345 give "dua ribu", then spell(345) adds
        // "tiga ratus empat puluh lima".
        int count = number / unit;
        int rest = number % unit;
        // A count of one leaves the unit word alone, which is why the 100 to 199 and 1000 to 1999
        // ranges pass seratus and seribu.
        if (count != 1) {
            str = spell(count) + " " + str;
        }
        // A rest of zero adds nothing, so 300 spells as "tiga ratus" and never ends in nol.
        if (rest > 0) {
            str = str + " " + spell(rest);
        }
        return str;
    }

    public static final String spell(int number) {
        if (number == 0) {
            return "nol";
        }
        if (number == 1) {
            return "satu";
        }
        if (number == 2) {
            return "dua";
        }
        if (number == 3) {
            return "tiga";
        }
        if (number == 4) {
            return "empat";
        }
        if (number == 5) {
            return "lima";
        }
        if (number == 6) {
            return "enam";
        }
        if (number == 7) {
            return "tujuh";
        }
        if (number == 8) {
            return "delapan";
        }
        if (number == 9) {
            return "sembilan";
        }
        if (number == 10) {
            return "sepuluh";
        }
        if (number == 11) {
            return "sebelas";
        }
        // 15 becomes spell(5) plus " belas", giving "lima belas".
        if (12 <= number && number < 20) {
            return Intrinsics.stringPlus(spell(number - 10), " belas");
        }
        if (20 <= number && number < 100) {
            return spellScaled("puluh", number, 10);
        }
        if (100 <= number && number < 200) {
            return spellScaled("seratus", number, 100);
        }
        if (200 <= number && number < 1000) {
            return spellScaled("ratus", number, 100);
        }
        if (1000 <= number && number < 2000) {
            return spellScaled("seribu", number, 1000);
        }
        if (2000 <= number && number < 1000000) {
            return spellScaled("ribu", number, 1000);
        }
        if (1000000 <= number && number < 1000000000) {
            return spellScaled("juta", number, 1000000);
        }
        // Numbers from 1000000000 up to Integer.MAX_VALUE end here, with a count of at most 2.
        return spellScaled("milyar", number, 1000000000);
    }
}
