/*
 * Requests runtime permissions through a fragment with no UI that sits on the activity, and turns
 * the system result into granted or denied callbacks. request finds that fragment by tag or adds
 * one synchronously, then requestWithCallback stores the callback and asks with request code 1.
 * onRequestPermissionsResult collects the entries that were not granted and calls one callback
 * method. The fragment keeps a single callback, so a second request made before the first result
 * arrives replaces the listener.
 */
package com.prinorex.fansjcc.picture

import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class InvisiblePermissionFragment : Fragment() {

    interface PermissionCallback {
        fun onGranted()
        fun onDenied(deniedList: List<String>)
    }

    // 这个 val 属性，会产生一个公开的 get() 方法
    val permissionTag = "InvisiblePermissionFragmentPer"
    private var callback: PermissionCallback? = null

    companion object {
        @JvmStatic
        fun request(activity: FragmentActivity, permissions: Array<String>, callback: PermissionCallback) {
            val fragmentManager = activity.supportFragmentManager
            // This literal has to equal permissionTag, or the lookup misses and a new fragment is
            // added on every call.
            val existingFragment = fragmentManager.findFragmentByTag("InvisiblePermissionFragmentPer")

            var fragment = existingFragment as? InvisiblePermissionFragment

            if (fragment == null) {
                // 在 Kotlin 中创建 Fragment
                fragment = InvisiblePermissionFragment()

                // 在 Kotlin 中调用 getPermissionTag()
                fragmentManager.beginTransaction()
                    .add(fragment, fragment.permissionTag) // permissionTag 属性可以访问
                    .commitNow()
            }
            // commitNow performs the add synchronously, so the fragment is already attached when
            // requestPermissions runs inside requestWithCallback.
            fragment.requestWithCallback(*permissions, callback = callback)
        }
    }

    fun requestWithCallback(vararg permissions: String, callback: PermissionCallback) {
        this.callback = callback
        requestPermissions(permissions, 1)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1) {
            val deniedList = ArrayList<String>()
            // Relies on grantResults and permissions being parallel; an empty grantResults is
            // treated as a cancellation and reported as denied.
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permissions[i])
                }
            }

            // For example, CAMERA and RECORD_AUDIO with results GRANTED and DENIED give a
            // deniedList of [RECORD_AUDIO], so onDenied is called.
            if (grantResults.isNotEmpty() && deniedList.isEmpty()) {
                callback?.onGranted()
            } else {
                callback?.onDenied(deniedList)
            }
        }
    }
}
