/*
 * A QWERTY letter keyboard built from the view_word_keyboard layout: three GridViews show the
 * letter rows, and five LinearLayouts act as function keys. Letter taps come back from the row
 * adapters through onNumberKeyClick, and function-key taps arrive in onClick. Both paths report to
 * one optional listener, which gets the view, a character and a KeyType. The shift key is the
 * exception: it only toggles letter case locally, rewriting the row arrays in place and refreshing
 * the grids.
 */
package com.taotao.driver.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.taotao.driver.R;

import app.ui.keypad.KeyType;
import app.ui.keypad.NumberPadAdapter;

public class WordKeyBoardView extends LinearLayout implements NumberPadAdapter.OnNumberKeyClickListener,View.OnClickListener {

    private GridView gridViewLine1;
    private GridView gridViewLine2;
    private GridView gridViewLine3;
    /**
     * Function keys for shift, delete, switching to numbers, done and space; each one is routed by
     * its view id in onClick.
     */
    private LinearLayout llUpWord,llDelete,llWordToNum,llDone,llSpace;

    /**
     * Rows start lowercase to match isUp being false. The same arrays are handed to the adapters
     * and later rewritten in place, so every entry always has the case that isUp records.
     */
    private String[] line1={"q","w","e","r","t","y","u","i","o","p"};
    private String[] line2={"a","s","d","f","g","h","j","k","l"};
    private String[] line3={"z","x","c","v","b","n","m"};
    private NumberPadAdapter adapterLine1,adapterLine2,adapterLine3;
    private boolean isUp=false;
    /**
     * May stay null; while it is, every key event is silently dropped.
     */
    private OnWordKeyBoradListener onWordKeyBoradListener;

    public WordKeyBoardView(Context context) {
        this(context,null);
    }

    public WordKeyBoardView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * The layout is inflated with this as its root, so the findViewById lookups below search this
     * view's own children. Each adapter gets this as its key listener before the grids use it.
     */
    public WordKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.view_word_keyboard, this);
        gridViewLine1 = (GridView) view.findViewById(R.id.gridView1);
        gridViewLine2 = (GridView) view.findViewById(R.id.gridView2);
        gridViewLine3 = (GridView) view.findViewById(R.id.gridView3);
        llUpWord = (LinearLayout) view.findViewById(R.id.ll_up_word);
        llDelete = (LinearLayout) view.findViewById(R.id.ll_delete);
        llWordToNum = (LinearLayout) view.findViewById(R.id.ll_wordToNum);
        llDone = (LinearLayout) view.findViewById(R.id.ll_done);
        llSpace = (LinearLayout) view.findViewById(R.id.ll_space);



        adapterLine1=new NumberPadAdapter(context,line1);
        adapterLine2=new NumberPadAdapter(context,line2);
        adapterLine3=new NumberPadAdapter(context,line3);

        adapterLine1.setListener(this);
        adapterLine2.setListener(this);
        adapterLine3.setListener(this);

        gridViewLine1.setAdapter(adapterLine1);
        gridViewLine2.setAdapter(adapterLine2);
        gridViewLine3.setAdapter(adapterLine3);

        llUpWord.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        llWordToNum.setOnClickListener(this);
        llDone.setOnClickListener(this);
        llSpace.setOnClickListener(this);

    }

    @Override
    public void onNumberKeyClick(View view, String characterClick, KeyType wordClickState) {
        if (onWordKeyBoradListener!=null){
            onWordKeyBoradListener.OnWordKeyBoradClick(view,characterClick,wordClickState);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_up_word:
                if (isUp){
                    wordToSmall();
                }else {
                    wordToBig();
                }
                break;
            case R.id.ll_wordToNum:
                if (onWordKeyBoradListener!=null){
                    onWordKeyBoradListener.OnWordKeyBoradClick(view,"",KeyType.WORD_TO_NUM);
                }

                break;
            case R.id.ll_delete:
                if (onWordKeyBoradListener!=null){
                    onWordKeyBoradListener.OnWordKeyBoradClick(view,"",KeyType.DELETE);
                }
                break;
            case R.id.ll_space:

                if (onWordKeyBoradListener!=null){
                    onWordKeyBoradListener.OnWordKeyBoradClick(view,"",KeyType.SPACE);
                }

                break;
            case R.id.ll_done:
                if (onWordKeyBoradListener!=null){
                    onWordKeyBoradListener.OnWordKeyBoradClick(view,"",KeyType.DONE);
                }
                break;
        }
    }


    /**
     * Uppercases each entry in place, for example "q" becomes "Q" under the default locale. Then
     * each adapter is notified so its grid rebinds to the new text.
     */
    private synchronized void wordToBig(){


        for (int i=0;i<line1.length;i++){
            line1[i]=line1[i].toUpperCase();
        }
        for (int i=0;i<line2.length;i++){
            line2[i]=line2[i].toUpperCase();

        }
        for (int i=0;i<line3.length;i++){
            line3[i]=line3[i].toUpperCase();

        }
        adapterLine1.notifyDataSetChanged();
        adapterLine2.notifyDataSetChanged();
        adapterLine3.notifyDataSetChanged();
        isUp=true;

    }

    /**
     * Mirror of wordToBig: lowercases every entry, refreshes all three grids and clears isUp, so
     * the next shift press uppercases again.
     */
    private synchronized void wordToSmall(){

        for (int i=0;i<line1.length;i++){
            line1[i]=line1[i].toLowerCase();
        }
        for (int i=0;i<line2.length;i++){
            line2[i]=line2[i].toLowerCase();

        }
        for (int i=0;i<line3.length;i++){
            line3[i]=line3[i].toLowerCase();

        }

        adapterLine1.notifyDataSetChanged();
        adapterLine2.notifyDataSetChanged();
        adapterLine3.notifyDataSetChanged();
        isUp=false;
    }


    /**
     * Replaces any earlier listener; passing null stops all events.
     */
    public void setOnWordKeyBoradListener(OnWordKeyBoradListener listener){
        this.onWordKeyBoradListener=listener;

    }
    public interface OnWordKeyBoradListener{

        /**
         * characterClick holds the tapped letter for letter keys and is empty for function keys;
         * wordClickState tells the two apart.
         */
        void OnWordKeyBoradClick(View view, String characterClick, KeyType wordClickState);

    }

}
