// Stand-in for the media player's value validator: isAllowed, or validate under its older name.
package validation;

public interface ValueValidator {
    default boolean isAllowed(Object value) {
        return validate(value);
    }

    default boolean validate(Object value) {
        return true;
    }
}
