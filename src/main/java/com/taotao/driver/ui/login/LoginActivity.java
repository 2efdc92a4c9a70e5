/*
 * Hosts the login pages in one container and holds the state they share. setSelect swaps the
 * container between the code/password login page and the set-password page. The phone-number
 * getter and setter let pages hand over the typed number, and isCanBack gates the back button. On
 * destroy, if no password is stored, it removes any cached user's push alias and clears the cached
 * user data, then sets the first flag.
 */
package com.taotao.driver.ui.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.taotao.driver.R;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.base.BaseFragment;
import com.taotao.driver.base.MvpBasePresenter;
import com.taotao.driver.entity.CustomerEntity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.utils.CacheInfo;
import com.taotao.driver.utils.MMKVTools;
import com.taotao.driver.utils.PushUtils;

public class LoginActivity extends BaseActivity {
    /**
     * When false, onBackPressed ignores the press; both setSelect branches reset it to true.
     */
    private boolean isCanBack = true;

    private BaseFragment settPassFrag;
    private LoginBaseFragment passCodeFrag;
    /**
     * Starts empty, so getphoneNumber returns null only if a caller stores null.
     */
    private String phoneNumber = "";
    private CustomerEntity customerEntity;
    LinearLayout llLayout;

    private int pageIndex;

    /**
     * page_index=1:验证码or密码登录
     * page_index=2：设置密码
     */
    public void setSelect(int page_index) {
        // Pages 1 and 2 each build a new fragment that replaces whatever is in login_container;
        // any other value commits nothing but is still stored in pageIndex.
        switch (page_index) {
            case 1:
                FragmentManager fm = this.getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // Leaving for the login page drops the reference to the set-password page.
                if (settPassFrag != null) {
                    settPassFrag = null;
                }
                passCodeFrag = new PassOrCodeFragmentLogin();
                transaction.replace(R.id.login_container, passCodeFrag);
                setCanBack(true);
                transaction.commit();
                break;
            case 2:
                FragmentManager fm2 = this.getSupportFragmentManager();
                FragmentTransaction transaction2 = fm2.beginTransaction();
                if (settPassFrag != null) {
                    settPassFrag = null;
                }
                settPassFrag = new SetPassFragment();
                transaction2.replace(R.id.login_container, settPassFrag);
                setCanBack(true);
                transaction2.commit();
                break;
        }
        pageIndex = page_index;
    }

    @Override
    public void onBackPressed() {
        if (isCanBack) {
            super.onBackPressed();
        }
    }

    public void setCanBack(boolean isBack) {
        isCanBack = isBack;
    }

    public void setphoneNumber(String number) {
        this.phoneNumber = number;
    }

    public String getphoneNumber() {
        return phoneNumber;
    }

    @Override
    public MvpBasePresenter bindPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Opens the code/password login page when the view is initialised.
        setSelect(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 6.0版本检测权限
     *
     * @return 是否已授予定位权限
     */
    public boolean checkPermissions() {
        // Below API 23 permissions are granted at install time, so it returns true. For apps
        // targeting below 23 on newer devices, PermissionChecker also reports app-op denials,
        // which checkSelfPermission does not.
        boolean isGranted;
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (this.getApplicationInfo().targetSdkVersion < 23) {
            isGranted = PermissionChecker.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                    Binder.getCallingPid(), Binder.getCallingUid(), getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } else {
            isGranted = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return isGranted;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (passCodeFrag != null) {
            passCodeFrag = null;
        }
        if (settPassFrag != null) {
            settPassFrag = null;
        }
        // With no stored password, the driver id is read from the cached user JSON to remove its
        // push alias, and then all user data is cleared; with a stored password the data stays.
        String mPwd = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserPwd", "");
        if (TextUtils.isEmpty(mPwd)) {
            String mBefUserInfo = MMKVTools.getInstance().getUserInfoMMKV().decodeString("UserInfo", "");
            if (!TextUtils.isEmpty(mBefUserInfo)) {
                String id = new Gson().fromJson(mBefUserInfo, UserInfoEntity.class).getDriverInfo().getId();
                PushUtils.removeAlias(id,this);
            }
            MMKVTools.getInstance().clearUserInfoMMKV();
        }
        // This runs whether or not the user data was cleared.
        CacheInfo.setFirst("yes");
    }
}
