// Stand-in for the media player's ASCII helpers: lower-cases A to Z only.
package text;

public final class AsciiText {
    public static String toLowerCase(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            out.append(c >= 'A' && c <= 'Z' ? (char) (c + 32) : c);
        }
        return out.toString();
    }
}
