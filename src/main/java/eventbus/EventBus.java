/*
 * Delivers posted events by reflection on the posting thread. post copies the subscriber list
 * under the lock, then calls each public @Subscribe method of each subscriber that takes one
 * parameter whose type accepts the event.
 */
package eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's event bus: registered objects receive each posted event in their @Subscribe methods
 * whose one parameter accepts it, on the posting thread.
 */
public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        // contains uses equals, so an equal object that is already registered is not added a
        // second time.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void post(Object event) {
        List<Object> current;
        synchronized (this) {
            // Delivery uses this copy, so subscribers may register or unregister during a post;
            // changes take effect from the next post.
            current = new ArrayList<>(subscribers);
        }
        for (Object subscriber : current) {
            // getMethods includes inherited public methods, and one event can reach several
            // methods, e.g. one taking Object and one taking its exact type.
            for (Method method : subscriber.getClass().getMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        // A subscriber's exception is rethrown unchecked and stops delivery to the
                        // rest.
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
