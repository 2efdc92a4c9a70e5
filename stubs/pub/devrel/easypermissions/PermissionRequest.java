// Stand-in for EasyPermissions (pub.devrel.easypermissions.PermissionRequest): a request built for an activity.
package pub.devrel.easypermissions;

import android.app.Activity;

import pub.devrel.easypermissions.helper.PermissionHelper;

public class PermissionRequest {
    private final PermissionHelper helper;
    private final int requestCode;
    private final String[] perms;

    private PermissionRequest(PermissionHelper helper, int requestCode, String[] perms) {
        this.helper = helper;
        this.requestCode = requestCode;
        this.perms = perms;
    }

    public PermissionHelper getHelper() {
        return helper;
    }

    public static class Builder {
        private final Activity activity;
        private final int requestCode;
        private final String[] perms;

        public Builder(Activity activity, int requestCode, String... perms) {
            this.activity = activity;
            this.requestCode = requestCode;
            this.perms = perms;
        }

        /**
         * No rationale, button texts or theme are kept; the library's builder fills in defaults
         * for these in build().
         */
        public PermissionRequest build() {
            return new PermissionRequest(new PermissionHelper(activity), requestCode, perms);
        }
    }
}
