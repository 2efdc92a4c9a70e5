/*
 * Bundles the inputs for one image-upload call. The constructor stores the multipart part, the
 * subscriber and the identifying fields. getObservable passes those fields unchanged to
 * HttpImageService.uploadImage. getSubscirber returns the subscriber given to the constructor, so
 * a holder of this BaseImageEntity gets the call and its subscriber from one object.
 */
package com.taotao.driver.api.utils;

import com.taotao.driver.api.HttpImageService;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.entity.BaseImageEntity;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.Subscriber;

public class BaseImageRequestParams extends BaseImageEntity {
    private MultipartBody.Part requestBody;
    private ProgressSubscriber mSubscriber;
    private String CusToken;
    private String UserID;
    private String BizID;
    private int BizType;
    private int ImageOrder;

    public BaseImageRequestParams(ProgressSubscriber subscriber, String CusToken, String UserID, String BizID, int BizType, int ImageOrder, MultipartBody.Part requestBody) {
        this.mSubscriber = subscriber;
        this.requestBody = requestBody;
        this.CusToken = CusToken;
        this.UserID = UserID;
        this.BizID = BizID;
        this.BizType = BizType;
        this.ImageOrder = ImageOrder;
    }

    @Override
    public Observable getObservable(HttpImageService httpImageService) {
        // The argument order must match uploadImage's parameter order; swapping two of the String
        // IDs would still compile.
        return httpImageService.uploadImage(requestBody, CusToken, UserID, BizID, BizType, ImageOrder);
    }

    @Override
    public Subscriber getSubscirber() {
        return mSubscriber;
    }
}
