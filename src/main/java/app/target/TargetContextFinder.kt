/*
 * Looks up a TargetContext in a list by equality with a target object, and tests whether the
 * current thread is the main thread.
 */
package app.target

import android.os.Looper
import app.targetcontext.TargetContext

object TargetContextFinder {

    fun findTargetContext(target: Any?, targetContextList: List<TargetContext>): TargetContext {
        for (targetContext: TargetContext in targetContextList) {
            if (targetContext == target) {
                return targetContext
            }
        }
        // Reached on an empty list or when no element equals target; with duplicates the first
        // match wins.
        throw IllegalArgumentException("No TargetContext fit it")
    }

    @JvmStatic
    fun isMainThread(): Boolean {
        //首先Looper.myLooper()表示当前线程的thread中保存的Looper实例
        //Looper.getMainLooper()表示主线程(就是UI线程)的Looper实例
        return Looper.myLooper() == Looper.getMainLooper()
    }
}
