/*
 * Declares the Retrofit multipart image upload, returning an Observable of BaseResultEntity that
 * holds an ImageUpEntity.
 */
package com.taotao.driver.api;

import com.taotao.driver.api.entity.BaseResultEntity;
import com.taotao.driver.entity.ImageUpEntity;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpImageService {


    @Multipart
    @POST("/UpLoad/AppUploadFile")
    Observable<BaseResultEntity<ImageUpEntity>> uploadImage(@Part MultipartBody.Part file, @Query("CusToken") String CusToken, @Query("UserID") String UserID
            , @Query("BizID") String BizID, @Query("BizType") int BizType, @Query("ImageOrder") int ImageOrder);


}
