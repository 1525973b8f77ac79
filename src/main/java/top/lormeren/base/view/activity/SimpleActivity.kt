package top.lormeren.base.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import top.lormeren.base.registerEventBus
import top.lormeren.base.unregisterEventBus

/**
 * Base activity. When useEventBus() is true it is registered with EventBus while it exists
 * (only if it has @Subscribe methods).
 */
open class SimpleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useEventBus()) registerEventBus(this)
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    open fun useEventBus(): Boolean = false
}
