package app.text;

/**
 * Small string helpers.
 */
public class StringUtils {

    /**
     * Adds the length of the String form of s to an offset value.
     */
    public static int lengthOffset(String s, int offset) {
        // String.valueOf turns a null s into "null", so null counts as 4. For example, "abc" with
        // offset 2 gives 5.
        return String.valueOf(s).length() + offset;
    }

    /**
     * Builds a StringBuilder with a preset capacity and appends four parts.
     */
    public static StringBuilder concatFour(int capacity, String a, String b, String c, String d) {
        // Capacity is only the starting size and the builder grows past it. A negative capacity
        // throws NegativeArraySizeException, and null parts append as "null".
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    /**
     * Seeds a StringBuilder with an initial segment.
     */
    public static StringBuilder startBuilder(String first) {
        return new StringBuilder().append(first);
    }
}
