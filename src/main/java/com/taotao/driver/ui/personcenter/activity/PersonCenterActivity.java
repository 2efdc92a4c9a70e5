/*
 * Shows the driver's profile. It reads the cached user-info JSON from MMKV, takes the driver id
 * from it and asks CarDriverPresenter for a CarDriverEntity. The result fills in the name, star
 * level, journey, photo and close rate. If no user info is cached, no request is made and the
 * views keep their layout content. Clicks wired by the view binder either close the screen or open
 * the car-info, settings, wallet or travel screens.
 */
package com.taotao.driver.ui.personcenter.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.taotao.common.commonutils.GlideCircleTransfromUtil;
import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.CarDriverEntity;
import com.taotao.driver.entity.UserInfoEntity;
import com.taotao.driver.presenter.CarDriverPresenter;
import com.taotao.driver.utils.DialogUtil;
import com.taotao.driver.utils.FormatUtils;
import com.taotao.driver.utils.MMKVTools;
import com.tencent.mmkv.MMKV;

public class PersonCenterActivity extends BaseActivity<CarDriverPresenter> {

    /**
     * These fields are package-private so PersonCenterActivity$$ViewBinder can assign them.
     */
    TextView tv_maintitle;

    TextView tv_sum1;
    TextView tv_sum2;
    TextView tv_sum3;

    TextView tv_name;

    ImageView iv_person;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_center;
    }

    @Override
    protected void initView() {
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText(R.string.personcenter);

        initHttp();
    }

    /**
     * Data is loaded once from initView, not here, so returning from another screen does not
     * refresh the profile.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initHttp() {
        MMKV userInfoMMKV = MMKVTools.getInstance().getUserInfoMMKV();
        // With the empty-string default, a missing "UserInfo" key skips the request entirely.
        String json = userInfoMMKV.decodeString("UserInfo", "");
        if (!TextUtils.isEmpty(json)) {
            UserInfoEntity userInfoEntity = new Gson().fromJson(json, UserInfoEntity.class);
            BaseParamMap paramMap = new BaseParamMap();
            // An empty driver id is still sent, as an empty string, rather than left out of the
            // map.
            paramMap.putStringParam("driverId", !TextUtils.isEmpty(userInfoEntity.getDriverInfo().getId()) ? userInfoEntity.getDriverInfo().getId() : "");
            getPresenter().getCarDriverInfo(paramMap.toMap(), new ResultCallback<CarDriverEntity>() {
                @Override
                public void onSuccess(CarDriverEntity data, int code) {
                    tv_name.setText(data.getDriverName());
                    tv_sum1.setText(data.getStarLevel());
                    tv_sum2.setText(data.getJourney());

                    // Without a picture URL no load is started, and iv_person keeps whatever the
                    // layout gives it. When a load does run, the default icon is shown while it
                    // loads and if it fails.
                    if (!TextUtils.isEmpty(data.getDriverPic())) {
                        Glide.with(PersonCenterActivity.this)
                                .load(data.getDriverPic())
                                .asBitmap()
                                .centerCrop()
                                .transform(new GlideCircleTransfromUtil(PersonCenterActivity.this))
                                .placeholder(R.mipmap.icon_driverpic)
                                .error(R.mipmap.icon_driverpic)
                                .into(iv_person);
                    }
                    // Shrink and recolor the trailing "%" sign
                    SpannableString spannableString = new SpannableString(FormatUtils.formatCloseRateStoS(data.getCloseRate()) + "%");
                    // The "%" is always the last character, so the span covers [length-1, length):
                    // for "85%" that is [2,3). AbsoluteSizeSpan with an int is in pixels, so if
                    // tv_sum1 is 40px the sign is drawn at 20px.
                    spannableString.setSpan(new AbsoluteSizeSpan((int) tv_sum1.getTextSize() / 2), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#262626")), spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tv_sum3.setText(spannableString);
                }

                @Override
                public void onError(String errorMsg, int errorCode) {
                    new DialogUtil().showToastNormal(PersonCenterActivity.this,errorMsg);
                }
            });
        }
    }


    /**
     * The return icon and the subtitle close the screen; the other ids open their own screens, and
     * tapping tv_sum2 opens TravelActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_return_iv:
            case R.id.tv_subtitle:
                this.finish();
                break;
            case R.id.jump_carinfo:
                startActivity(CarInfoActivity.class);
                break;
            case R.id.jump_set:
                startActivity(SetActivity.class);
                break;
            case R.id.iv_jump_wallet:
                startActivity(WalletActivity.class);
                break;
            case R.id.tv_sum2:
                startActivity(TravelActivity.class);
                break;
        }

    }

    /**
     * The presenter is given this activity, the same one whose callbacks then update the views.
     */
    @Override
    public CarDriverPresenter bindPresenter() {
        return new CarDriverPresenter(this);
    }
}
