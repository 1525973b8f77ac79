/*
 * Each call looks up a member on the wrapped class, walking up the superclass chain, makes it
 * accessible and wraps the outcome in a new instance, so calls can be chained and finished with
 * get(). A wrapper built from a class name has no target, so only static members can be used on
 * it. A wrapper built from an object uses the object's runtime class.
 */
package top.lormeren.utils

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Reflection on a class or an object: method(...) and field(...) wrap their result, get() unwraps
 * it. Private members and members of superclasses are reached too.
 */
class ReflectUtils private constructor(private val type: Class<*>, private val target: Any?) {

    companion object {
        fun reflect(className: String): ReflectUtils = forClass(Class.forName(className))

        fun reflect(className: String, loader: ClassLoader?): ReflectUtils =
            forClass(Class.forName(className, true, loader))

        /**
         * A null object becomes a wrapper of Any with no target.
         */
        fun reflect(obj: Any?): ReflectUtils = ReflectUtils(obj?.javaClass ?: Any::class.java, obj)

        private fun forClass(type: Class<*>): ReflectUtils = ReflectUtils(type, null)

        /**
         * Arguments arrive boxed, so a primitive parameter type is swapped for its box: for an int
         * parameter, Integer.isInstance(5) holds where int.isInstance(5) would not.
         */
        private fun wrapper(type: Class<*>): Class<*> = if (type.isPrimitive) type.kotlin.javaObjectType else type
    }

    /** Calls the method (static when a class is wrapped) whose parameters accept the arguments. */
    fun method(name: String, vararg args: Any?): ReflectUtils {
        val method = findMethod(name, args)
        method.isAccessible = true
        val receiver = if (Modifier.isStatic(method.modifiers)) null else target
        val result = method.invoke(receiver, *args)
        // The result's runtime class is preferred so the next call sees its real members; a null
        // result keeps the declared return type.
        return ReflectUtils(result?.javaClass ?: method.returnType, result)
    }

    /** Reads the field, private ones included. */
    fun field(name: String): ReflectUtils {
        val field = findField(name)
        field.isAccessible = true
        val value = field.get(if (Modifier.isStatic(field.modifiers)) null else target)
        return ReflectUtils(value?.javaClass ?: field.type, value)
    }

    fun get(): Any? = target

    /**
     * The cast is unchecked, so a wrong T fails where the value is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getAs")
    fun <T> get(): T = target as T

    private fun findMethod(name: String, args: Array<out Any?>): Method {
        var clazz: Class<*>? = type
        while (clazz != null) {
            (clazz.declaredMethods + clazz.methods).firstOrNull { m ->
                m.name == name && m.parameterTypes.size == args.size &&
                        m.parameterTypes.indices.all { i ->
                            val arg = args[i]
                            // A null argument fits any reference parameter but no primitive one.
                            if (arg == null) !m.parameterTypes[i].isPrimitive
                            else wrapper(m.parameterTypes[i]).isInstance(arg)
                        }
            }?.let { return it }
            clazz = clazz.superclass
        }
        throw NoSuchMethodException("${type.name}.$name")
    }

    private fun findField(name: String): Field {
        var clazz: Class<*>? = type
        while (clazz != null) {
            clazz.declaredFields.firstOrNull { it.name == name }?.let { return it }
            clazz = clazz.superclass
        }
        throw NoSuchFieldException("${type.name}.$name")
    }
}
