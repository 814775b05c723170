// Stand-in for NeoForge 21.1 (not the real library): a plain synchronous event bus.
package net.neoforged.bus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();
    private int order;

    /** One listener: eventType null means "taken from the lambda" (probed on first post of each event class). */
    private final class Listener {
        final Class<?> eventType;
        final EventPriority priority;
        final boolean receiveCanceled;
        final Consumer<Object> consumer;
        final Object owner;
        final int seq = order++;
        final Map<Class<?>, Boolean> accepts = new HashMap<>();

        Listener(Class<?> eventType, EventPriority priority, boolean receiveCanceled, Consumer<Object> consumer, Object owner) {
            this.eventType = eventType;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.consumer = consumer;
            this.owner = owner;
        }
    }

    private void add(Listener l) {
        listeners.add(l);
        listeners.sort(Comparator.<Listener>comparingInt(x -> x.priority.ordinal()).thenComparingInt(x -> x.seq));
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : allMethods(cls)) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            addMethod(m, isClass ? null : target, sub, target);
        }
    }

    /** Adds one @SubscribeEvent method (static when instance is null); used by the subscriber scan too. */
    public void addMethod(Method m, Object instance, SubscribeEvent sub, Object owner) {
        if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
            throw new IllegalArgumentException("@SubscribeEvent method needs one Event parameter: " + m);
        m.setAccessible(true);
        add(new Listener(m.getParameterTypes()[0], sub.priority(), sub.receiveCanceled(), e -> {
            try {
                m.invoke(instance, e);
            } catch (InvocationTargetException ex) {
                Throwable c = ex.getCause();
                if (c instanceof RuntimeException r) throw r;
                if (c instanceof Error err) throw err;
                throw new RuntimeException(c);
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }, owner));
    }

    private static List<Method> allMethods(Class<?> cls) {
        List<Method> out = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods()) out.add(m);
        return out;
    }

    @Override
    public void unregister(Object target) {
        listeners.removeIf(l -> l.owner == target);
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, null, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        addListener(priority, null, consumer);
    }

    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, eventType, consumer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(eventType, priority, false, (Consumer<Object>) (Consumer<?>) consumer, consumer));
    }

    @Override
    public <T extends Event> T post(T event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (event instanceof ICancellableEvent c && c.isCanceled() && !l.receiveCanceled) continue;
            if (l.eventType != null) {
                if (l.eventType.isInstance(event)) l.consumer.accept(event);
            } else {
                deliverUntyped(l, event);
            }
        }
        return event;
    }

    // A lambda's event type is not visible at runtime; its accept() casts, so a ClassCastException
    // thrown right here (top frame is this method) means "not this listener's event type".
    private void deliverUntyped(Listener l, Event event) {
        Boolean ok = l.accepts.get(event.getClass());
        if (Boolean.FALSE.equals(ok)) return;
        try {
            l.consumer.accept(event);
            l.accepts.put(event.getClass(), true);
        } catch (ClassCastException e) {
            StackTraceElement[] st = e.getStackTrace();
            if (ok == null && st.length > 0 && st[0].getClassName().equals(EventBus.class.getName())
                    && st[0].getMethodName().equals("deliverUntyped")) {
                l.accepts.put(event.getClass(), false);
                return;
            }
            throw e;
        }
    }

    @Override
    public void start() {
    }
}
