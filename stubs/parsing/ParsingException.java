// Stand-in for the media player's parsing exception.
package parsing;

public class ParsingException extends Exception {
    public ParsingException(String message) {
        super(message);
    }
}
