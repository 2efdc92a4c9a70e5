/*
 * Screen where the driver rates a passenger from one to five stars and picks tag phrases for an
 * order. onResume fetches tag groups into mList. A star tap records the count in starts, checks
 * the stars up to the tapped one and clears any picked tags. It then shows in the two-column grid
 * the group whose type equals state, "0" for one to three stars and "1" for four or five. Tag taps
 * toggle their message in mEvaluateList, and tv_makesure calls submitEvaluate, which posts
 * orderId, the joined tags and starts and closes the screen on success.
 */
package com.taotao.driver.ui.order.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.taotao.driver.R;
import com.taotao.driver.api.http.ResultCallback;
import com.taotao.driver.api.utils.BaseParamMap;
import com.taotao.driver.base.BaseActivity;
import com.taotao.driver.entity.EvaluateEntity;
import com.taotao.driver.entity.ReserveBillEntity;
import com.taotao.driver.presenter.ReserveBillPresenter;
import com.taotao.driver.ui.order.adapter.EvakuateAdapter;
import com.taotao.driver.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateActivity extends BaseActivity<ReserveBillPresenter> {
    RadioButton rb_star1;
    RadioButton rb_star2;
    RadioButton rb_star3;
    RadioButton rb_star4;
    RadioButton rb_star5;
    TextView tv_startype;

    Button tv_makesure;
    TextView tv_maintitle;
    RecyclerView xrRecyclerView;
    EvakuateAdapter mAdapter;

    ReserveBillEntity mReserveBillEntity = null;
    String orderId = "";

    /**
     * Chosen star count as "1" to "5"; stays empty until a star is tapped, and submitEvaluate
     * sends nothing while it is empty.
     */
    String starts = "";
    String evaluateKeys = "";
    /**
     * Type code of the tag group last shown; "-1" until a star is tapped, then "0" or "1".
     */
    String state = "-1";
    /**
     * Tag groups from the server, each with a type code and its list of messages; replaced
     * wholesale on each successful fetch.
     */
    List<EvaluateEntity> mList = new ArrayList<>();

    /**
     * Messages of the tags currently picked, in tap order; the contains check before each add
     * keeps a message from appearing twice.
     */
    List<String> mEvaluateList = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public ReserveBillPresenter bindPresenter() {
        return new ReserveBillPresenter(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the screen cannot know which order to rate, so it shows a toast and
        // closes before touching any view.
        if (bundle == null) {
            new DialogUtil().showToastNormal(this, "数据错误请重试");
            finish();
            return;
        }
        orderId = bundle.getString("orderId");
        tv_maintitle.setVisibility(View.VISIBLE);
        tv_maintitle.setText("评价乘客");
        // INVISIBLE rather than GONE keeps the label's space in the layout, so showing it on the
        // first star tap does not shift the views around it.
        tv_startype.setVisibility(View.INVISIBLE);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        xrRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new EvakuateAdapter(R.layout.item_evaluate_layout);


        xrRecyclerView.setAdapter(mAdapter);
        // Only taps on a row's btn_key child are handled; the item's message is the key used for
        // toggling.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            switch (view.getId()) {
                case R.id.btn_key:
                    //判断是否存在
                    if (mEvaluateList.contains(mAdapter.getItem(position).getMessage())) {
                        mEvaluateList.remove(mAdapter.getItem(position).getMessage());
                        // view is the tapped tag button itself, so it matches the position even
                        // after the grid has scrolled.
                        view.setBackground(getResources().getDrawable(R.drawable.bg_av_circle_grayline));
                        ((TextView) view).setTextColor(getResources().getColor(R.color.color_D2D2D2));

                    } else {
                        mEvaluateList.add(mAdapter.getItem(position).getMessage());
                        view.setBackground(getResources().getDrawable(R.drawable.bg_av_circle_themcolorline));
                        ((TextView) view).setTextColor(getResources().getColor(R.color.color_2169AF));

                    }
                    break;

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen refetches the groups; the grid itself
        // is only refilled when a star is tapped.
        getEvaluateList();
    }

    public void getEvaluateList() {
        BaseParamMap mBaseMap = new BaseParamMap();
        getPresenter().getEvaluateList(mBaseMap.toMap(), new ResultCallback<List<EvaluateEntity>>() {
            @Override
            public void onSuccess(List<EvaluateEntity> mList, int code) {
                // A null result leaves the previous groups in place; otherwise the old list is
                // emptied and the field is pointed at the new list.
                if (mList != null) {
                    EvaluateActivity.this.mList.clear();
                    EvaluateActivity.this.mList = mList;
                }
            }

            @Override
            public void onError(String error, int code) {
                // For the fixed no-network message the grid is cleared with no toast; any other
                // error text is shown as a toast.
                if (error.equals("网络无法访问，请连接网络")){

                    mAdapter.setNewData(null);
                }else {
                    new DialogUtil().showToastNormal(EvaluateActivity.this, error);
                }
            }
        });
    }

    public void submitEvaluate() {
        // With no star chosen a confirm tap does nothing and shows no message.
        if (!TextUtils.isEmpty(starts)) {
            BaseParamMap mBaseMap = new BaseParamMap();
            mBaseMap.putStringParam("orderId", orderId);
            if (mEvaluateList.size() > 0) {
                StringBuilder builder = new StringBuilder();

                // Joins the picked messages with ";": for ["A", "B", "C"] the first pass appends
                // "A", later passes append ";B" and ";C", giving "A;B;C"; one pick gives just "A".
                for (String strs : mEvaluateList) {
                    if (builder.length() > 0) {
                        builder.append(";"+strs);
                    } else {
                        builder.append(strs);
                    }
                }
                mBaseMap.putStringParam("evaluateKeys", builder.toString());
            } else {
                // With no tags picked, the fixed placeholder is sent instead of an empty string.
                mBaseMap.putStringParam("evaluateKeys", "无");
            }

            mBaseMap.putStringParam("starts", starts);
            getPresenter().submitEvaluate(mBaseMap.toMap(), new ResultCallback<String>() {
                @Override
                public void onSuccess(String mList, int code) {
                    // The application context is used because the activity finishes on the next
                    // line while the long toast is still showing.
                    Toast.makeText(getApplicationContext(), "评价成功！", Toast.LENGTH_LONG).show();
                    finish();
                }

                @Override
                public void onError(String error, int code) {
                    new DialogUtil().showToastNormal(EvaluateActivity.this, error);

                }
            });

        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
            case R.id.tv_subtitle:
                finish();
                break;
            case R.id.tv_makesure:
                submitEvaluate();
                break;

            // Every star case runs the same steps with its own count: enable confirm, store
            // starts, clear picked tags, check stars 1 to n and uncheck the rest, set the label,
            // then show the tag group for state. Picked tags are cleared because the grid may
            // switch groups. Tapping star 3 after star 5 unchecks stars 4 and 5 and gives starts
            // "3", state "0".
            case R.id.rb_star1:
                tv_makesure.setEnabled(true);
                starts = "1";
                mEvaluateList.clear();
                rb_star1.setChecked(true);
                rb_star2.setChecked(false);
                rb_star3.setChecked(false);
                rb_star4.setChecked(false);
                rb_star5.setChecked(false);
                tv_startype.setVisibility(View.VISIBLE);
                tv_startype.setText("不足");
                state = "0";
                // The first group whose type equals state replaces the grid's data; if mList is
                // still empty or no type matches, the grid keeps what it showed before.
                if (mList.size() > 0) {
                    for (EvaluateEntity entity : mList) {
                        if (entity.getType().equals(state)) {
                            mAdapter.setNewData(entity.getMessage());
                            break;
                        }

                    }
                }
                break;
            case R.id.rb_star2:
                tv_makesure.setEnabled(true);
                starts = "2";
                mEvaluateList.clear();
                rb_star1.setChecked(true);
                rb_star2.setChecked(true);
                rb_star3.setChecked(false);
                rb_star4.setChecked(false);
                rb_star5.setChecked(false);
                tv_startype.setVisibility(View.VISIBLE);
                tv_startype.setText("不足");
                state = "0";
                if (mList.size() > 0) {
                    for (EvaluateEntity entity : mList) {
                        if (entity.getType().equals(state)) {
                            mAdapter.setNewData(entity.getMessage());
                            break;
                        }
                    }
                }
                break;
            case R.id.rb_star3:
                tv_makesure.setEnabled(true);
                starts = "3";
                mEvaluateList.clear();
                rb_star1.setChecked(true);
                rb_star2.setChecked(true);
                rb_star3.setChecked(true);
                rb_star4.setChecked(false);
                rb_star5.setChecked(false);
                tv_startype.setVisibility(View.VISIBLE);
                tv_startype.setText("不足");
                state = "0";
                if (mList.size() > 0) {
                    for (EvaluateEntity entity : mList) {
                        if (entity.getType().equals(state)) {
                            mAdapter.setNewData(entity.getMessage());
                            break;
                        }
                    }
                }
                break;
            // Four and five stars switch the label text and use state "1", so they show the other
            // tag group from the one used for one to three stars.
            case R.id.rb_star4:
                tv_makesure.setEnabled(true);
                starts = "4";
                mEvaluateList.clear();
                rb_star1.setChecked(true);
                rb_star2.setChecked(true);
                rb_star3.setChecked(true);
                rb_star4.setChecked(true);
                rb_star5.setChecked(false);
                tv_startype.setVisibility(View.VISIBLE);
                tv_startype.setText("优点");
                state = "1";
                if (mList.size() > 0) {
                    for (EvaluateEntity entity : mList) {
                        if (entity.getType().equals(state)) {
                            mAdapter.setNewData(entity.getMessage());
                            break;
                        }
                    }
                }
                break;
            case R.id.rb_star5:
                tv_makesure.setEnabled(true);
                starts = "5";
                mEvaluateList.clear();
                rb_star1.setChecked(true);
                rb_star2.setChecked(true);
                rb_star3.setChecked(true);
                rb_star4.setChecked(true);
                rb_star5.setChecked(true);
                tv_startype.setVisibility(View.VISIBLE);
                tv_startype.setText("优点");
                state = "1";
                if (mList.size() > 0) {
                    for (EvaluateEntity entity : mList) {
                        if (entity.getType().equals(state)) {
                            mAdapter.setNewData(entity.getMessage());
                            break;
                        }
                    }
                }
                break;
        }
    }
}
