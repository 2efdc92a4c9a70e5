/*
 * Adapts a string array into number pad cells for an AdapterView. Each entry is shown as plain
 * text, and every tap is reported to the listener as KeyType.NORMAL with that text. Unlike
 * KeyboardAdapter, there are no special entries, so an entry such as "delete" is shown and
 * reported as ordinary text. Cells are reused through a ViewHolder kept in the view tag.
 */
package app.ui.keypad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taotao.driver.R;

public class NumberPadAdapter extends BaseAdapter{

    public Context mContext;
    public LayoutInflater mInflater;
    public String[] mData;
    public OnNumberKeyClickListener listener;

    public interface OnNumberKeyClickListener{// 接口回调
        void onNumberKeyClick(View v, String str, KeyType type);
    }

    public NumberPadAdapter(Context context, String[] data){
        this.mContext = context;
        this.mData = data;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public Object getItem(int i) {
        return mData[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null){
            viewHolder = new ViewHolder();
            // The layout is inflated with a null parent, and each cell's holder is kept in its tag
            // for reuse.
            view = mInflater.inflate(R.layout.item_numberpad, null);
            viewHolder.tvNumber = (TextView) view.findViewById(R.id.tv_number);
            viewHolder.llLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // This is final so the click listener can capture the entry for this position.
        final String number = mData[i];
        viewHolder.tvNumber.setText(number);
        viewHolder.llLayout.setBackgroundResource(R.drawable.selector_recyclerview_onclick3);
        // The listener is rebound on each call, so a recycled cell reports its current entry
        // rather than an earlier one.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setListener has supplied a listener.
                if(listener!=null){
                    listener.onNumberKeyClick(v,number,KeyType.NORMAL);
                }
            }
        });
        return view;
    }

    public void setListener( OnNumberKeyClickListener listener){
        this.listener = listener;
    }

    public class ViewHolder{
        public TextView tvNumber;
        public LinearLayout llLayout;
    }


}
