package com.sun.uikit

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric leaves every com.sun.* class to the system class loader; this runner loads
 * com.sun.uikit.* (not its R classes) in the sandbox, beside the Android classes it uses.
 */
class UikitTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration {
        // the extra entry also keeps this configuration's sandbox apart from the default one
        val builder = InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquireClass("com.sun.uikit.R")
        return object : InstrumentationConfiguration(
            builder.classNameTranslations, builder.interceptedMethods, builder.instrumentedPackages, builder.instrumentedClasses,
            builder.classesToNotAcquire, builder.packagesToNotAcquire, builder.classesToNotInstrument, builder.packagesToNotInstrument,
            builder.classesToNotInstrumentRegex,
        ) {
            override fun shouldAcquire(name: String) =
                name.startsWith("com.sun.uikit.") && !name.matches(Regex("com\\.sun\\.uikit\\.R(\\$.*)?")) ||
                    super.shouldAcquire(name)
        }
    }
}
