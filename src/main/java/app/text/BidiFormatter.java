/*
 * Wraps text in direction marks and embedding characters so it keeps its own direction inside a
 * left-to-right or right-to-left context. unicodeWrap tests the text's overall direction and
 * compares it with the instance's fixed context. It then consults getEntryDirection and
 * getExitDirection, which scan forwards and backwards for the direction that governs the text's
 * start and end. Both scanners return -1 for the left-to-right case, 1 for the right-to-left case
 * and 0 when undecided.
 */
package app.text;

import android.text.SpannableStringBuilder;

import app.bidi.ClipboardGuard;

public final class BidiFormatter {
    /**
     * Built once in the static block; unicodeWrap adds one of them before and one after the text,
     * depending on the context.
     */
    public static final String LRM_STRING;
    public static final String RLM_STRING;
    /**
     * Direction of the surrounding context, fixed per instance; DEFAULT_LTR_INSTANCE and
     * DEFAULT_RTL_INSTANCE cover both values.
     */
    public final boolean mIsRtlContext;
    public static final BidiFormatter DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
    public static final BidiFormatter DEFAULT_RTL_INSTANCE = new BidiFormatter(true);

    static {
        char lrm = 8206;
        LRM_STRING = Character.toString(lrm);
        RLM_STRING = Character.toString('\u200f');
    }

    public BidiFormatter(boolean isRtlContext) {
        this.mIsRtlContext = isRtlContext;
    }

    /**
     * Scans forwards. At level 0, a code-0 character returns -1 and a code-1 or code-2 one returns
     * 1. Character.getDirectionality codes 14 to 17 open a level, code 18 closes one, and code 9
     * is skipped. Any other character met inside an embedding stops the loop with that level
     * recorded.
     */
    public static int getEntryDirection(CharSequence charSequence) {
        DirectionalityScanner directionalityScanner = new DirectionalityScanner(charSequence);
        directionalityScanner.index = 0;
        int firstNonEmptyLevel = 0;
        int levelDirection = 0;
        int embeddingLevel = 0;
        while (directionalityScanner.index < directionalityScanner.length && firstNonEmptyLevel == 0) {
            CharSequence text = directionalityScanner.text;
            byte directionality;
            if (Character.isHighSurrogate(directionalityScanner.current = text.charAt(directionalityScanner.index))) {
                int codePointAt = Character.codePointAt(text, directionalityScanner.index);
                directionalityScanner.index = Character.charCount(codePointAt) + directionalityScanner.index;
                directionality = Character.getDirectionality(codePointAt);
            } else {
                directionalityScanner.index++;
                char current = directionalityScanner.current;
                if (current < '\u0700') {
                    directionality = DirectionalityScanner.DIRECTIONALITY_TABLE[current];
                } else {
                    directionality = Character.getDirectionality(current);
                }
            }
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            embeddingLevel++;
                            levelDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            embeddingLevel++;
                            levelDirection = 1;
                            continue;
                        case 18:
                            embeddingLevel--;
                            levelDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            firstNonEmptyLevel = embeddingLevel;
        }
        if (firstNonEmptyLevel != 0) {
            // If the last step before stopping opened a level, its direction wins. For example,
            // codes 16 then 0 give level 1 and levelDirection 1, stop on the second character and
            // return 1.
            if (levelDirection != 0) {
                return levelDirection;
            }
            // Walk back to the embedding that opened the first non-empty level
            while (directionalityScanner.index > 0) {
                // Walking back, a pop raises the level and an opener at another level lowers it.
                // For codes 16, 16, 18, 0 the walk skips the 0, rises to 2 on the 18, falls to 1
                // on the second 16 and returns 1 on the first.
                switch (directionalityScanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        return 0;
    }

    /**
     * Scans backwards from the end, where code 18 raises the level and an opener lowers it. At
     * level 0, a code-0 character returns -1 and a code-1 or code-2 one returns 1. The first
     * character found at a nonzero level restarts the outer loop to record that level, and the
     * opener at that level decides. For codes 16, 0, 18 the scan rises to level 1, records level 1
     * on the 0 and returns 1 on the 16.
     */
    public static int getExitDirection(CharSequence charSequence) {
        DirectionalityScanner directionalityScanner = new DirectionalityScanner(charSequence);
        directionalityScanner.index = directionalityScanner.length;
        int embeddingLevel = 0;
        // Restarting the outer loop records the current level as the last non-empty one
        scan:
        while (true) {
            int lastNonEmptyLevel = embeddingLevel;
            while (directionalityScanner.index > 0) {
                byte directionality = directionalityScanner.previousDirectionality();
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality != 9) {
                            switch (directionality) {
                                case 14:
                                case 15:
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastNonEmptyLevel == 0) {
                                        continue scan;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    if (embeddingLevel != 0) {
                        if (lastNonEmptyLevel == 0) {
                            continue scan;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel == 0) {
                    continue scan;
                }
            }
            // Reached when the scan passes index 0 undecided; empty text gets here at once.
            return 0;
        }
    }

    /**
     * Null input returns null. Otherwise it returns a new builder holding an optional leading
     * mark, the text (possibly wrapped) and an optional trailing mark.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        ClipboardGuard textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        if (charSequence == null) {
            return null;
        }
        boolean isRtl = textDirectionHeuristic.isRtl(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // entryIsRtl and exitIsRtl come from RTL or LTR, picked by the FIRSTSTRONG_LTR result and
        // applied again to the whole text.
        boolean entryIsRtl = (isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtl(charSequence, charSequence.length());
        String markBefore = "";
        boolean isRtlContext = this.mIsRtlContext;
        // A left-to-right context gets LRM_STRING first when the text tests right-to-left or its
        // start resolves to 1. A right-to-left context gets RLM_STRING first when the text does
        // not test right-to-left or its start resolves to -1. The forward scan runs only when the
        // boolean leaves the question open.
        if (!isRtlContext && (entryIsRtl || getEntryDirection(charSequence) == 1)) {
            markBefore = LRM_STRING;
        } else if (isRtlContext && (!entryIsRtl || getEntryDirection(charSequence) == -1)) {
            markBefore = RLM_STRING;
        }
        spannableStringBuilder.append((CharSequence) markBefore);
        // Only text whose direction differs from the context is wrapped, in an opening character
        // picked by isRtl and a closing one; other text is appended as is.
        if (isRtl != this.mIsRtlContext) {
            spannableStringBuilder.append(isRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence).append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean exitIsRtl = (isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR).isRtl(charSequence, charSequence.length());
        // Same test as the leading mark, but using getExitDirection for the end of the text.
        if (!(this.mIsRtlContext || !(exitIsRtl || getExitDirection(charSequence) == 1))) {
            spannableStringBuilder.append((CharSequence) LRM_STRING);
        } else if (this.mIsRtlContext && (!exitIsRtl || getExitDirection(charSequence) == -1)) {
            spannableStringBuilder.append((CharSequence) RLM_STRING);
        }
        return spannableStringBuilder;
    }
}
