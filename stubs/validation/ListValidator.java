// Stand-in for the media player's list validator.
package validation;

import java.util.List;

public interface ListValidator {
    boolean isValid(List list);
}
