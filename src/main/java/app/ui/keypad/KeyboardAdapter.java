/*
 * Adapts a string array into keypad cells for an AdapterView, with one key per entry, and reports
 * taps to a single listener. getView reuses cells through a ViewHolder kept in the view tag, then
 * styles each cell. The entry "change" shows "abc", the entry "delete" shows a delete icon, and
 * both get the special background; any other entry shows its own text. The click handler maps
 * those same entries to NUM_TO_WORD, DELETE or NORMAL.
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

public class KeyboardAdapter extends BaseAdapter{

    public Context mContext;
    public LayoutInflater mInflater;
    public String[] mData;
    /**
     * This field is set only through setListener or by direct access. Taps made while it is null
     * are dropped, because onClick checks for null.
     */
    public OnKeyClickListener listener;

    public interface OnKeyClickListener{
        void onNumberKeyClick(View v, String str, KeyType type);
    }

    public KeyboardAdapter(Context context, String[] data){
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
            view = mInflater.inflate(R.layout.item_keyboard, null);
            viewHolder.tvNumber = (TextView) view.findViewById(R.id.tv_number);
            viewHolder.llLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
            // The holder is stored in the tag so a recycled view can skip the findViewById
            // lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // This is final so the click listener below can capture it.
        final String number = mData[i];

        // "change" switches to letters, "delete" removes input; both get the special key background
        if ("change".equals(number) || "delete".equals(number)){
            if ("change".equals(number)){
                viewHolder.tvNumber.setText("abc");
                // The background is cleared here because a recycled cell may still carry the
                // delete icon.
                viewHolder.tvNumber.setBackground(null);
            } else {
                viewHolder.tvNumber.setText("");
                viewHolder.tvNumber.setBackgroundResource(R.mipmap.ic_keyboard_delete);
            }
            viewHolder.llLayout.setBackgroundResource(R.drawable.selector_button_onclick_specila);
        } else {
            viewHolder.tvNumber.setText(number);
            // This also resets the text background in case a recycled cell last showed the delete
            // key.
            viewHolder.tvNumber.setBackground(null);
            viewHolder.llLayout.setBackgroundResource(R.drawable.selector_recyclerview_onclick3);
        }

        // A fresh listener is attached on every bind, so the captured entry always matches the
        // current position and not the one the cell was created for.
        viewHolder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    if ("change".equals(number)){
                        listener.onNumberKeyClick(v, "", KeyType.NUM_TO_WORD);
                    } else if ("delete".equals(number)){
                        listener.onNumberKeyClick(v,"", KeyType.DELETE);
                    } else {
                        // Only NORMAL keys pass their entry text; the two special keys pass an
                        // empty string.
                        listener.onNumberKeyClick(v,number,KeyType.NORMAL);
                    }
                }
            }
        });
        return view;
    }
    public void setListener( OnKeyClickListener listener){
        this.listener = listener;
    }
    public class ViewHolder{
        public TextView tvNumber;
        public LinearLayout llLayout;
    }
}
