// Stand-in for XXPermissions' IPermission (com.github.getActivity:XXPermissions), which no registry
// serves here. A permission passed through a Bundle, hence Parcelable.
package com.hjq.permissions.permission.base;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.hjq.permissions.permission.PermissionChannel;

import java.util.List;

public interface IPermission extends Parcelable {

    String getPermissionName();

    /** Name handed to requestPermissions. */
    String getRequestPermissionName(Context context);

    PermissionChannel getPermissionChannel(Context context);

    /** Android version the permission first appeared in. */
    int getFromAndroidVersion(Context context);

    /** Older permissions this one replaces, or null. */
    List<IPermission> getOldPermissions(Context context);

    List<Intent> getPermissionSettingIntents(Context context, boolean skipRequest);

    /** Milliseconds to wait before reading the result, 0 for none. */
    int getResultWaitTime(Context context);
}
