// Stand-in for the media player's parsing error logger.
package validation;

import parsing.ParsingException;

public final class ParsingErrors {
    public interface Logger {
        void logError(ParsingException e);
    }
}
