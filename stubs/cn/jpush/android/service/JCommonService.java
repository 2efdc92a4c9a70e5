// Stand-in for cn.jpush.android.service.JCommonService (IM SDK core service): the stand-in IM client
// needs no service, so this one does nothing and cannot be bound.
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
