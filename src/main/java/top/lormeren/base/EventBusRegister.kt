package top.lormeren.base

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers the subscriber with the default EventBus if it (or a superclass) declares a @Subscribe
 * method; EventBus refuses subscribers without one.
 */
internal fun registerEventBus(subscriber: Any) {
    val bus = EventBus.getDefault()
    if (!bus.isRegistered(subscriber) && hasSubscriberMethod(subscriber.javaClass)) {
        bus.register(subscriber)
    }
}

internal fun unregisterEventBus(subscriber: Any) {
    val bus = EventBus.getDefault()
    if (bus.isRegistered(subscriber)) bus.unregister(subscriber)
}

private fun hasSubscriberMethod(type: Class<*>): Boolean {
    var clazz: Class<*>? = type
    while (clazz != null && clazz != Any::class.java) {
        if (clazz.declaredMethods.any { it.isAnnotationPresent(Subscribe::class.java) }) return true
        clazz = clazz.superclass
    }
    return false
}
