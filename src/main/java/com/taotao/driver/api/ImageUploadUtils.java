/*
 * Works through a list of local image files one at a time and acts as its own HttpOnNextListener.
 * uploadImage copies the paths, records the batch size and starts at position 0. Each onNext reads
 * the server-reported ImageOrder, stores the returned URL and moves to the next position. After
 * the last position it hands the collected URLs and the caller's count to OnImageUploadListener.
 * onError forwards the failure message to the same listener.
 */
package com.taotao.driver.api;

import android.content.Context;
import android.util.Log;

import com.taotao.driver.entity.ImageUpEntity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploadUtils implements HttpOnNextListener<ImageUpEntity> {

    private static ImageUploadUtils instance = null;
    /**
     * Holding the Context weakly keeps this uploader from keeping it alive.
     */
    private WeakReference<Context> mContextArray;
    private List<String> localPathList, remotePathList;
    private Map<String, String> map = new HashMap<>();
    private static final String TAG = ImageUploadUtils.class.getSimpleName();
    private OnImageUploadListener onImageUploadListener;
    /**
     * index holds the number of paths in the batch, not a cursor. mCount is only handed back to
     * the listener on success.
     */
    private int index, mCount = 0, BizType;

    public ImageUploadUtils(Context context) {
        mContextArray = new WeakReference<>(context);
        remotePathList = new ArrayList<>();
        localPathList = new ArrayList<>();
        index = 0;
    }

    /**
     * 上传图片
     */
    public void uploadImage(List<String> localPathList, int BizType, int mCount, OnImageUploadListener onImageUploadListener) {
        // An empty list returns at once, and no listener callback fires.
        if (localPathList.isEmpty()) {
            return;
        }
        this.mCount = mCount;
        // Copying into the owned list means later changes to the caller's list do not affect the
        // batch.
        this.localPathList.clear();
        this.localPathList.addAll(localPathList);
        this.BizType = BizType;
        this.onImageUploadListener = onImageUploadListener;
        index = this.localPathList.size();
        upload(0);
    }

    private void upload(int i) {
        if (mContextArray != null) {
            Context mContext = mContextArray.get();
            String remotePath = localPathList.get(i);
            File file = new File(remotePath);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData((System.currentTimeMillis() + ".JPG"),
                            file.getName(), requestFile);
        }
    }

    /**
     * 上传成功的回调
     *
     */
    @Override
    public void onNext(ImageUpEntity imageUpEntity) {
        Log.e(TAG, "ImageUpBean:" + imageUpEntity.toString());
        // ImageOrder must be a decimal integer string or parseInt throws NumberFormatException.
        // The next position comes from this server value, not from a local counter.
        int i = Integer.parseInt(imageUpEntity.getImageOrder());
        remotePathList.add(imageUpEntity.getImageURL());
        // For example, with three paths index is 3. ImageOrder "0" or "1" moves on to the next
        // position, while "2" fails i < 2 and reports success with the collected URLs.
        if (i < index - 1) {
            ++i;
            upload(i);
        } else if (onImageUploadListener != null) {
            onImageUploadListener.OnSuccess(remotePathList, mCount);
        }
    }

    @Override
    public void onError(String e) {
        if (onImageUploadListener != null) {
            onImageUploadListener.OnError(e);
        }
    }


    /**
     * Receives either the collected URLs with the caller's count, or a single error message.
     */
    public interface OnImageUploadListener {
        void OnSuccess(List<String> remotePath, int mCount);

        void OnError(String message);
    }
}
