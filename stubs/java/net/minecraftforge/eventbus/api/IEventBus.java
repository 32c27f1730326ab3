// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;

public class IEventBus {
  record Listener(Object target, Method method) {}
  final List<Listener> listeners = new CopyOnWriteArrayList<>();
  public void register(Object target) {
    boolean statics = target instanceof Class;
    for (Method m : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
      if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics) { listeners.add(new Listener(target, m)); }
    }
  }
  public boolean post(Object event) {
    for (Listener l : listeners) {
      if (l.method.getParameterTypes()[0].isInstance(event)) {
        try { l.method.invoke(l.target, event); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
      }
    }
    // Always false, where Forge reports cancellation.
    return false;
  }
}
