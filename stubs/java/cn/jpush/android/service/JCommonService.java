// Stand-in for JCore's JCommonService (cn.jiguang.sdk:jcore), which no registry serves here. No push
// connection is kept, so the service does no work and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
