/*
 * Reads device memory through the system ActivityManager and asks the system to kill background
 * processes of installed third-party packages. memoryFreedRatio takes a memory reading, runs that
 * kill, then takes a second reading. Other calls check whether this app's own process is in the
 * foreground and, if it is not, move its task to the front. Every call gets the ActivityManager
 * and PackageManager from AppContext.getApp().
 */
package app.memory

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.base.lib.core.app.context.AppContext

object ProcessCleaner {

    fun availableMemory():Float{
        val am = activityManager()
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        // availMem is in bytes, so dividing by 1024*1024 gives megabytes as a Float; for example,
        // 2147483648 bytes becomes 2048.0.
        return mi.availMem/(1024.0f*1024.0f)
    }


    fun activityManager() : ActivityManager {
        return  AppContext.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }


    fun bringAppToFront() : Boolean {
        var ret = false
        // Returns false without searching tasks when the app is already in the foreground, and
        // also when no listed task's top activity belongs to this package.
        if (!isAppInForeground()){
            val context = AppContext.getApp()
            val am = activityManager()
            val runningTasks = am.getRunningTasks(100)
            for (info in runningTasks) {
                // Only the first matching task, among at most 100 listed tasks, is moved to the
                // front.
                if (info.topActivity!!.packageName == context.packageName){
                    am.moveTaskToFront(info.id,0)
                    ret = true
                    break
                }
            }
        }
        return ret
    }


    /**
     * 获取第三方应用
     */
    fun thirdPartyPackages() : List<PackageInfo>? {
        // Stays null only if packageManager is null; otherwise the result is a list, which may be
        // empty.
        var list : List<PackageInfo>? = null
        val pm = AppContext.getApp().packageManager
        if (pm != null){
            val allList = pm.getInstalledPackages(0)
            list = arrayListOf()
            for (pi in allList){
                val flags = pi.applicationInfo.flags
                // Keeps a package only if it is not a system app, not an updated system app, not
                // in the stopped state, and not this app itself.
                if (flags and ApplicationInfo.FLAG_SYSTEM==0
                    && flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP ==0
                    && flags and ApplicationInfo.FLAG_STOPPED == 0
                    && pi.packageName != AppContext.getApp().packageName){
                    list.add(pi)
                }
            }

        }
        return list
    }

    fun killBackgroundApps(){
        try {
            val am = activityManager()
            // A null package list ends the call with nothing killed.
            val list = thirdPartyPackages()?:return
            for (mi in list){
                am.killBackgroundProcesses(mi.packageName)
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    fun memoryInfo() : ActivityManager.MemoryInfo {
        val am = activityManager()
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        return mi
    }

    fun memoryFreedRatio():Float{
        val before = availableMemory()
        killBackgroundApps()
        val after = availableMemory()
        // The change is relative to the first reading; for example, 1000 MB before and 1150 MB
        // after gives 0.15. A drop in memory gives a negative value.
        return (after-before)/before
    }


    fun isAppInForeground():Boolean{
        var foreground = false
        val context = AppContext.getApp()
        val am = activityManager()
        am.runningAppProcesses?.forEach {
            if (it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                it.processName == context.applicationInfo.processName) {
                foreground = true
                // The labelled return ends only this lambda call, so the remaining processes are
                // still visited, but foreground is never reset to false.
                return@forEach
            }
        }
        return foreground
    }
}
