/*
 * Hosts a number pad and a letter pad inflated from one layout and shows only one of them at a
 * time. Both pads report each key press back here, and the press edits one shared list of
 * KeyWordEntity items. After every press the whole list goes to a single completion listener.
 * Which pad shows first, and whether letters are accepted, come from styled attributes, from
 * setMode, or otherwise default to the number pad with letters allowed. setInitData replaces the
 * list contents so callers can seed the text before typing starts.
 */
package com.taotao.driver.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.taotao.driver.R;
import com.taotao.driver.entity.KeyWordEntity;

import com.taotao.driver.utils.KLog;
import app.ui.keypad.KeyType;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的键盘
 */
public class CustomKeyBoardView extends FrameLayout implements NumberKeyBoardView.OnNumberKeyBoardListener,
        WordKeyBoardView.OnWordKeyBoradListener
{
    public View rootView;

    public NumberKeyBoardView numberKeyBoardView;
    public WordKeyBoardView wordKeyBoardView;

    public static final String TAG = CustomKeyBoardView.class.getSimpleName();

    /**
     * These initial values are always overwritten by the three-argument constructor, which every
     * constructor reaches.
     */
    public boolean isShowNumber = true;

    public boolean isOnlyNumber = true;

    public KeyMode keyMode;

    /**
     * The same list instance is passed to the listener on every press, so a listener that keeps it
     * will see later edits and clears.
     */
    public List<KeyWordEntity> keyWordEntities = new ArrayList<>();

    public enum KeyMode
    {
        NUMBER,//数字键盘可以打字
        WORD,//默认显示字母键盘
        ONLY_NUMBER//只能打数字
    }

    public CustomKeyBoardView(Context context)
    {
        this(context, null);
    }

    public CustomKeyBoardView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CustomKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.view_keyboard, CustomKeyBoardView.this, true);

        numberKeyBoardView = rootView.findViewById(R.id.numberView);
        wordKeyBoardView = rootView.findViewById(R.id.wordView);

        if (attrs != null)
        {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomKeyBoardView,
                    defStyleAttr, 0);

            // Attribute index 1 picks the starting pad: 0 or absent shows the number pad, and any
            // other value shows the letter pad.
            int defValue = typedArray.getInteger(1, 0);
            if (defValue == 0)
            {
                isShowNumber = true;
            }
            else
            {
                isShowNumber = false;
            }

            // Attribute index 0 picks the mode: 0 or absent allows letters, and any non-zero value
            // ignores letter and space keys.
            int mode = typedArray.getInteger(0, 0);

            if (mode == 0)
            {
                isOnlyNumber = false;
            }
            else
            {
                isOnlyNumber = true;
            }

            typedArray.recycle();
        }
        else
        {
            // Without attributes the state matches KeyMode.NUMBER.
            isShowNumber = true;
            isOnlyNumber = false;
        }

        //根据初始化模式进行数字键盘字母键盘转换
        showTypeKeyBoard(isShowNumber);


        // Listeners are attached only after both child views are found and the first pad is shown.
        numberKeyBoardView.setOnNumberKeyBoradListener(this);
        wordKeyBoardView.setOnWordKeyBoradListener(this);

    }

    private void showTypeKeyBoard(boolean b)
    {
        if (b)
        {
            numberKeyBoardView.setVisibility(VISIBLE);
            wordKeyBoardView.setVisibility(GONE);
        }
        else
        {
            numberKeyBoardView.setVisibility(GONE);
            wordKeyBoardView.setVisibility(VISIBLE);

        }
    }

    @Override
    public void OnNumberKeyBoradClick(View view, String keyStr, KeyType keyType)
    {
        switch (keyType)
        {
            // Switching pads leaves the list unchanged, but the listener below is still called
            // with the current list and false.
            case NUM_TO_WORD:
                isShowNumber = false;
                showTypeKeyBoard(isShowNumber);
                break;
            case NORMAL:
                // Number keys are added even in only-number mode; that flag filters only the
                // letter pad.
                keyWordEntities.add(new KeyWordEntity(keyStr));
                break;
            case DELETE:
                // Delete removes the last entry, and it does nothing on an empty list.
                if (keyWordEntities != null && keyWordEntities.size() > 0)
                    keyWordEntities.remove(keyWordEntities.size() - 1);
                break;
        }
        if (onKeyBoardCompleteListener != null)
        {
            onKeyBoardCompleteListener.onKeyBoardComplete(keyWordEntities, false);
        }
    }

    @Override
    public void OnWordKeyBoradClick(View view, String keyStr, KeyType keyType)
    {
        switch (keyType)
        {
            case WORD_TO_NUM:
                isShowNumber = true;
                showTypeKeyBoard(isShowNumber);
                break;
            case NORMAL:
                // In only-number mode letter and space keys are dropped, but the listener still
                // receives the unchanged list with false.
                if (!isOnlyNumber)
                {
                    keyWordEntities.add(new KeyWordEntity(keyStr));
                }
                break;
            case SPACE:
                if (!isOnlyNumber)
                {
                    keyWordEntities.add(new KeyWordEntity(" "));
                }
                break;
            case DELETE:
                if (keyWordEntities != null && keyWordEntities.size() > 0)
                    keyWordEntities.remove(keyWordEntities.size() - 1);
                break;
            // DONE is the only key that reports true. It returns early so that no false callback
            // follows it.
            case DONE:
                if (onKeyBoardCompleteListener != null)
                {
                    onKeyBoardCompleteListener.onKeyBoardComplete(keyWordEntities, true);
                }
                return;//只有最后数据有效
        }
        if (onKeyBoardCompleteListener != null)
        {
            onKeyBoardCompleteListener.onKeyBoardComplete(keyWordEntities, false);
        }
    }

    public void clearString()
    {
        if (keyWordEntities != null && keyWordEntities.size() > 0)
        {
            keyWordEntities.clear();
        }
    }

    /**
     * listEntities must not be null, because toString is called on it. Its entries are copied into
     * this view's own list, and no listener call is made.
     */
    public void setInitData(List<KeyWordEntity> listEntities)
    {
        clearString();
        KLog.d(TAG, "setInitData:" + listEntities.toString());
        keyWordEntities.addAll(listEntities);
        KLog.d(TAG, "keyWordEntities:" + keyWordEntities.toString());
    }

    /**
     * Changing the mode keeps the typed entries and only updates the flags and which pad is
     * visible.
     */
    public void setMode(KeyMode mode)
    {
        switch (mode)
        {
            case NUMBER:
                isShowNumber = true;
                isOnlyNumber = false;
                break;
            case WORD:
                isShowNumber = false;
                isOnlyNumber = false;
                break;
            case ONLY_NUMBER:
                isShowNumber = true;
                isOnlyNumber = true;
                break;
        }
        showTypeKeyBoard(isShowNumber);
    }

    /**
     * Only one listener is kept, and the setter replaces it. When it is null, presses still edit
     * the list silently.
     */
    public OnKeyBoardCompleteListener onKeyBoardCompleteListener;

    public interface OnKeyBoardCompleteListener
    {
        void onKeyBoardComplete(List<KeyWordEntity> list, boolean isComplete);
    }

    public void setOnKeyBoardCompleteListener(OnKeyBoardCompleteListener onKeyBoardCompleteListener)
    {
        this.onKeyBoardCompleteListener = onKeyBoardCompleteListener;
    }
}
