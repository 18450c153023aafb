// Stand-in for GeTui's PushService (push is an outside service, not reachable here): the service the app declares for the SDK; it does nothing.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
