// Stand-in for Forge 1.8.9, written from the mod's calls.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.*;
import java.util.*;

public class EventBus {
    private record Listener(Object target, Method method, Class<?> type, SubscribeEvent info) {}

    private final List<Object> targets = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    /** Adds the public @SubscribeEvent methods of the object; an object already registered adds nothing. */
    public void register(Object target) {
        for (Object t : targets) if (t == target) return;
        List<Listener> found = new ArrayList<>();
        for (Method m : target.getClass().getMethods()) {
            SubscribeEvent info = m.getAnnotation(SubscribeEvent.class);
            if (info == null || m.isBridge() || m.isSynthetic()) continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event argument");
            try { m.setAccessible(true); } catch (RuntimeException ignored) { }
            found.add(new Listener(target, m, params[0], info));
        }
        targets.add(target);
        listeners.addAll(found);
    }

    public void unregister(Object target) {
        targets.removeIf(t -> t == target);
        listeners.removeIf(l -> l.target == target);
    }

    /** Stand-in only: the launcher starts every client with an empty bus. */
    public void clear() {
        targets.clear();
        listeners.clear();
    }

    /** Calls the listeners of the event's type by priority; returns whether the event ended canceled. */
    public boolean post(Event event) {
        List<Listener> run = new ArrayList<>(listeners);
        run.sort(Comparator.comparing((Listener l) -> l.info.priority()));
        for (Listener l : run) {
            if (!l.type.isAssignableFrom(event.getClass())) continue;
            if (event.isCanceled() && !l.info.receiveCanceled()) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                throw EventBus.<RuntimeException>rethrow(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T { throw (T) t; }
}
