// Stands in for kotlinx-coroutines-android's AndroidDispatcherFactory (not served): Dispatchers.Main posts to the main looper, so the served lifecycleScope (lifecycle-common) runs there.
package kotlinx.coroutines.android

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory
import kotlin.coroutines.CoroutineContext

/** kotlinx-coroutines-core looks this class up by name when android.os.Build is present. */
@OptIn(InternalCoroutinesApi::class)
class AndroidDispatcherFactory : MainDispatcherFactory {
    override val loadPriority: Int
        get() = Int.MAX_VALUE / 2

    override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher = MainLooperDispatcher(false)

    override fun hintOnError(): String = "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used"
}

/** With [immediateMode], a coroutine already on the main thread goes on without being posted. */
internal class MainLooperDispatcher(private val immediateMode: Boolean) : MainCoroutineDispatcher() {
    override val immediate: MainCoroutineDispatcher
        get() = if (immediateMode) this else MainLooperDispatcher(true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !immediateMode || Looper.myLooper() != Looper.getMainLooper()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // A plain Handler post whose failure is ignored; the library posts through an async
        // handler and, if posting fails, cancels the job and runs the block on Dispatchers.IO.
        Handler(Looper.getMainLooper()).post(block)
    }

    override fun toString(): String = if (immediateMode) "Dispatchers.Main.immediate" else "Dispatchers.Main"
}
