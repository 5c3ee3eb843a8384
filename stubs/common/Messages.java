// Stand-in for Guava's lenient message formatting: each %s takes the next argument.
package common;

public final class Messages {
    public static String format(String template, Object... args) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        int i = 0;
        for (int at; i < args.length && (at = template.indexOf("%s", from)) != -1; i++) {
            out.append(template, from, at).append(args[i]);
            from = at + 2;
        }
        return out.append(template.substring(from)).toString();
    }
}
