/*
 * Holds a fixed set of optional string request fields, plus a tag and a subscriber, assembled
 * through the nested builder. The builder's constructor takes the subscriber and tag. Each setter
 * stores one field and returns the builder so calls chain, and build() copies every field into a
 * new instance through the private constructor. getObservable returns null whatever fields are
 * set, so getSubscirber is the only accessor that hands back a stored value.
 */
package com.taotao.driver.api.utils;

import com.taotao.driver.api.HttpService;
import com.taotao.driver.api.ProgressSubscriber;
import com.taotao.driver.api.entity.BaseEntity;

import rx.Observable;
import rx.Subscriber;

public class BaseRequestSingleParams extends BaseEntity {

    private int TAG;
    private ProgressSubscriber subscriber;
    private String mobile;
    private String reqSource;
    private String code;
    private String userId;
    private String token;
    private String lastDays;
    private String lossDetail;
    private String groupId;
    private String longitude;
    private String latitude;
    private String carId;

    @Override
    public Subscriber getSubscirber() {
        return subscriber;
    }

    @Override
    public Observable getObservable(HttpService httpService) {
        // Returns null for every tag and field combination; none of the stored fields is used
        // here.
        return null;
    }

    /**
     * Private, so instances come only from BaseRequestBuilder.build(). The fields are copied once
     * and the class has no setters, so an instance does not change after construction.
     */
    private BaseRequestSingleParams(BaseRequestBuilder builder) {
        TAG = builder.TAG;
        subscriber = builder.subscriber;
        mobile = builder.mobile;
        reqSource = builder.reqSource;
        code = builder.code;
        userId = builder.userId;
        token = builder.token;
        lastDays = builder.lastDays;
        lossDetail = builder.lossDetail;
        groupId = builder.groupId;
        longitude = builder.longitude;
        latitude = builder.latitude;
        carId = builder.carId;
    }

    /**
     * Any field whose setter is never called stays null; TAG and subscriber come from the
     * constructor.
     */
    public static class BaseRequestBuilder {
        private int TAG;
        private ProgressSubscriber subscriber;
        private String mobile;
        private String reqSource;
        private String code;
        private String userId;
        private String token;
        private String lastDays;
        private String lossDetail;
        private String groupId;
        private String longitude;
        private String latitude;
        private String carId;

        /**
         * Subscriber and tag are the only values given up front; all the string fields are
         * optional.
         */
        public BaseRequestBuilder(ProgressSubscriber subscriber, int TAG) {
            this.TAG = TAG;
            this.subscriber = subscriber;
        }

        /**
         * Each setter overwrites the field, so calling mobile() twice keeps the later value.
         */
        public BaseRequestBuilder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public BaseRequestBuilder reqSource(String reqSource) {
            this.reqSource = reqSource;
            return this;
        }

        public BaseRequestBuilder code(String code) {
            this.code = code;
            return this;
        }

        public BaseRequestBuilder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public BaseRequestBuilder token(String token) {
            this.token = token;
            return this;
        }

        public BaseRequestBuilder lastDays(String lastDays) {
            this.lastDays = lastDays;
            return this;
        }

        public BaseRequestBuilder lossDetail(String lossDetail) {
            this.lossDetail = lossDetail;
            return this;
        }

        public BaseRequestBuilder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public BaseRequestBuilder longitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public BaseRequestBuilder latitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

        public BaseRequestBuilder carId(String carId) {
            this.carId = carId;
            return this;
        }

        /**
         * Each call builds a new instance from the builder's current fields, so changing the
         * builder after build() does not affect objects already built.
         */
        public BaseRequestSingleParams build() {
            return new BaseRequestSingleParams(this);
        }
    }
}
