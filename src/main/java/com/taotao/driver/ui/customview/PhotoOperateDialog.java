/*
 * Offers a dialog pinned to the bottom of the screen with three choices (take a photo, pick from
 * the gallery, or cancel) and reports the choice to a listener the caller supplies. The
 * constructor stores the listener and an integer flag. onCreateDialog builds and positions the
 * window and keeps it in the dialog field. onCreateView inflates the layout and binds clicks
 * through ButterKnife, and onClick forwards the action with the flag and then dismisses. onClick
 * reads the dialog field, so it depends on onCreateDialog having run first.
 */
package com.taotao.driver.ui.customview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.taotao.driver.R;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Suppresses the lint warning about the constructor that takes arguments, which is how the
 * listener and flag are passed in.
 */
@SuppressLint("ValidFragment")
public class PhotoOperateDialog extends DialogFragment {

    public Dialog dialog;

    public PhotoOperateListener onPhotoOperaListener;

    public int flag;

    public PhotoOperateDialog() {
    }

    public PhotoOperateDialog(PhotoOperateListener onPhotoOperaListener, int flag) {
        this.onPhotoOperaListener = onPhotoOperaListener;
        this.flag = flag;
    }

    @OnClick({R.id.tv_photo_take, R.id.tv_photo_choose, R.id.tv_photo_cancel})
    public void onClick(View v) {
        // The two action buttons call the listener only when one is set, but they always dismiss;
        // cancel only dismisses.
        switch (v.getId()) {
            case R.id.tv_photo_take:
                if (onPhotoOperaListener != null) {
                    onPhotoOperaListener.onTakePhoto(v, flag);
                }
                dialog.dismiss();
                break;
            case R.id.tv_photo_choose:
                if (onPhotoOperaListener != null) {
                    onPhotoOperaListener.onGallery(v, flag);
                }
                dialog.dismiss();
                break;
            case R.id.tv_photo_cancel:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.operate_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_photo_operate);
        dialog.setCanceledOnTouchOutside(true);
        // Anchoring the window to the bottom at full width makes the dialog span the screen edge.
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_photo_operate, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intdata();
    }


    private void intdata() {
    }

    /**
     * Both callbacks receive the clicked view and the flag given at construction, unchanged.
     */
    public interface PhotoOperateListener {
        void onTakePhoto(View view, int flag);

        void onGallery(View view, int flag);
    }
}
