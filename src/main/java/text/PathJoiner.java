package text;

/**
 * String building steps shared by several callers: two strings joined end to end, and a builder
 * finished with its last pieces.
 */
public abstract class PathJoiner {
    public static String join(String str, String str2) {
        return str + str2;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static void appendAll(StringBuilder sb, Object obj, String str, Object obj2, String str2) {
        sb.append(obj);
        sb.append(str);
        sb.append(obj2);
        sb.append(str2);
    }

    public static String finish(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }
}
