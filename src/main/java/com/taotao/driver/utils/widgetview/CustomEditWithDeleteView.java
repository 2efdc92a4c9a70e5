/*
 * An input row with a clear button and a drop-down of fuzzy matches, each shown by its number.
 * MyTextWatcher tells an OnSubmitStateListener whether the field has text, and from two characters
 * on it also passes the token to search for. The caller answers by passing results to
 * setMatchData. data is the single list shared with CarFuzzyAdapter, so refilling it and calling
 * notifyDataSetChanged is how the drop-down updates. Picking a match writes its number into the
 * field with the watcher detached, so the choice does not start a new search.
 */
package com.taotao.driver.utils.widgetview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.taotao.driver.R;
import com.taotao.driver.entity.CarFuzzyEntity;

import java.util.ArrayList;
import java.util.List;

public class CustomEditWithDeleteView extends LinearLayout {

    public EditText mEditText;
    public ImageView mIvClear;
    public TextView tvName;
    public ListView mLvList;
    /**
     * Handed by reference to the adapter, so it must be changed in place and never reassigned, or
     * the adapter keeps showing the old list.
     */
    public List<CarFuzzyEntity> data = new ArrayList<>();

    public MyTextWatcher myTextWatcher;

    public CarFuzzyAdapter adapter;

    public interface OnSubmitStateListener {
        void onSubmitState(View v, boolean state);
        void onTextChange(View v, String token);
    }

    public OnSubmitStateListener onSubmitStateListener;


    public CustomEditWithDeleteView(Context context) {
        this(context, null);
    }

    public CustomEditWithDeleteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditWithDeleteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View mView = LayoutInflater.from(context).inflate(R.layout.item_for_edit_with_delete, this, true);
        mEditText = mView.findViewById(R.id.et_replace);
        mIvClear = mView.findViewById(R.id.iv_clear);
        mLvList = mView.findViewById(R.id.lv_list);
        tvName = mView.findViewById(R.id.tv_name);
        // Starts right-to-left while empty. The watcher switches to left-to-right once text is
        // present and back again when the field is cleared.
        mEditText.setTextDirection(TEXT_DIRECTION_RTL);
        myTextWatcher = new MyTextWatcher();

        adapter = new CarFuzzyAdapter(context,data);
        mLvList.setAdapter(adapter);

        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CarFuzzyEntity listItem = (CarFuzzyEntity) parent.getItemAtPosition(position);
                if (listItem != null ){
                    // Fill in the chosen plate without triggering another fuzzy search
                    mEditText.removeTextChangedListener(myTextWatcher);
                    mEditText.setText(listItem.getNumber());
                    // Emptying the shared list and notifying removes all suggestion rows once one
                    // is picked.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    // Re-attached only after setText, so later typing searches again. Attaching
                    // first would send the picked number back through onSubmitState and
                    // onTextChange.
                    mEditText.addTextChangedListener(myTextWatcher);
                }

            }
        });



        mEditText.addTextChangedListener(myTextWatcher);



        mIvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the watcher just like typing, so the listener gets state false
                // and an empty token, and the clear icon hides.
                mEditText.setText("");
            }
        });
    }

    public String getText() {
        return mEditText == null ?"":mEditText.getText().toString().trim();
    }

    /**
     * Unlike picking from the list, this fires the watcher and therefore the listener's callbacks.
     */
    public void setEditTeXT(String text){
        mEditText.setText(text);
    }

    /**
     * Clearing first means old and new matches never mix. A null or empty list hides the
     * drop-down; otherwise the drop-down is shown with the new entries.
     */
    public void setMatchData(List<CarFuzzyEntity> list){
        data.clear();
        if (list == null || list.isEmpty()){
            mLvList.setVisibility(GONE);
        }else {
            mLvList.setVisibility(VISIBLE);
            data.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Empty text keeps the label that the layout provides.
     */
    public void setName(String text){
        if (!TextUtils.isEmpty(text)){
            tvName.setText(text);
        }
    }

    public void setOnSubmitStateListener(OnSubmitStateListener onSubmitStateListener) {
        this.onSubmitStateListener = onSubmitStateListener;
    }

    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s and trims it, so spaces alone count as empty. For
            // example, "A" reports state true with no search, "AB" also sends "AB" to
            // onTextChange, and "  " takes the empty branch.
            String token = mEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(token)) {
                if (onSubmitStateListener != null) {
                    onSubmitStateListener.onSubmitState(mEditText, true);
                    if (token.length() >= 2){
                        onSubmitStateListener.onTextChange(mEditText, token);
                    }
                }
                mIvClear.setVisibility(VISIBLE);
                mEditText.setTextDirection(TEXT_DIRECTION_LTR);
            } else {
                if (onSubmitStateListener != null) {
                    onSubmitStateListener.onSubmitState(mEditText, false);
                    // An empty token is still sent, so the caller learns that the search input is
                    // gone.
                    onSubmitStateListener.onTextChange(mEditText, "");
                }
                mIvClear.setVisibility(GONE);
                mEditText.setTextDirection(TEXT_DIRECTION_RTL);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    public class CarFuzzyAdapter extends BaseAdapter {

        public Context mContext;
        public List<CarFuzzyEntity> mData;
        public LayoutInflater mInflater;

        public CarFuzzyAdapter(Context context, List<CarFuzzyEntity> data) {
            this.mContext = context;
            this.mData = data;
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            // A row is inflated only when no recycled view is offered. Recycled rows carry their
            // ViewHolder in the tag, which avoids another findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = mInflater.inflate(
                        R.layout.item_for_car_fuzzy, null, false);

                viewHolder.tvText = (TextView) convertView.findViewById(R.id.tv_text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            CarFuzzyEntity bean = mData.get(position);
            viewHolder.tvText.setText(bean.getNumber());
            return convertView;
        }

        public class ViewHolder {
            public TextView tvText;
        }
    }

}
