// Stand-in for EasyPermissions (pub.devrel.easypermissions.helper.PermissionHelper): asks the system for permissions through ActivityCompat.
package pub.devrel.easypermissions.helper;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class PermissionHelper {
    private final Activity host;

    public PermissionHelper(Activity host) {
        this.host = host;
    }

    public void directRequestPermissions(int requestCode, String... perms) {
        ActivityCompat.requestPermissions(host, perms, requestCode);
    }
}
