package strings

/** Number of digits in one group of a PAN, MID or reference number on the receipts. */
private const val GROUP_SIZE = 4

/**
 * Splits a card number (or another long number) into groups of four digits for display; the
 * callers join the groups with " - ".
 */
fun String.splitPan(): List<String> = chunked(GROUP_SIZE)

/** The same grouping under the name the Java and Kotlin screens call. */
object StringUtils {
    @JvmStatic
    fun normalize(value: String): List<String> = value.splitPan()

    /** Groups of a TID or MID for the profile detail screen (see splitPan). */
    @JvmStatic
    fun splitToChars(value: String): List<String> = value.splitPan()

    /** Groups of an outlet's MID for the owner screen's rows (see splitPan). */
    @JvmStatic
    fun splitGroups(value: String): List<String> = value.splitPan()
}
