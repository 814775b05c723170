// Stand-in for NeoForge 21.1 (not the real library): a plain synchronous event bus.
package net.neoforged.bus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.IModBusEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();
    // a mod's bus takes IModBusEvent listeners only, the game bus (NeoForge.EVENT_BUS) none of them
    private final boolean modBus;

    public EventBus() { this(false); }

    public EventBus(boolean modBus) { this.modBus = modBus; }

    private record Listener(Class<?> eventType, EventPriority priority, Consumer<Object> consumer) {
    }

    // stable sort: same priority keeps the order of registration
    private void add(Listener l) {
        if (IModBusEvent.class.isAssignableFrom(l.eventType) != modBus)
            throw new IllegalArgumentException(l.eventType.getName() + (modBus ? " is not an IModBusEvent: not allowed on a mod bus"
                    : " is an IModBusEvent: not allowed on the game bus, use a mod bus"));
        listeners.add(l);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    // the target's instance @SubscribeEvent methods
    @Override
    public void register(Object target) {
        // Given a Class, this scans java.lang.Class's own methods and adds nothing, while
        // NeoForge's register(Class) adds that class's static @SubscribeEvent methods.
        for (Method m : target.getClass().getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub != null && !Modifier.isStatic(m.getModifiers())) addMethod(m, target, sub.priority());
        }
    }

    // one @SubscribeEvent method (static when instance is null); used by the subscriber scan too
    public void addMethod(Method m, Object instance, EventPriority priority) {
        m.setAccessible(true);
        add(new Listener(m.getParameterTypes()[0], priority, e -> {
            try {
                m.invoke(instance, e);
            } catch (InvocationTargetException ex) {
                if (ex.getCause() instanceof RuntimeException r) throw r;
                if (ex.getCause() instanceof Error err) throw err;
                throw new RuntimeException(ex.getCause());
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(eventType, EventPriority.NORMAL, (Consumer<Object>) (Consumer<?>) consumer));
    }

    @Override
    public <T extends Event> T post(T event) {
        for (Listener l : new ArrayList<>(listeners)) {
            // A canceled event ends the loop, so every later listener is skipped; NeoForge still
            // calls listeners marked receiveCanceled, which this stub has no way to register.
            if (event instanceof ICancellableEvent c && c.isCanceled()) break;
            if (l.eventType.isInstance(event)) l.consumer.accept(event);
        }
        return event;
    }
}
