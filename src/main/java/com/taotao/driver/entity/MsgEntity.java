/*
 * Holds one page of messages: an int total and a list of ListBean items, each a message with ids,
 * type, text fields, a cover image, a content type, a URL and a creation time. Most getters turn
 * null into "" or an empty list. total and the list size are set separately and never checked
 * against each other, so total may exceed the items present, for example 45 against a page of 10.
 */
package com.taotao.driver.entity;

import java.util.ArrayList;
import java.util.List;

public class MsgEntity {
    private int total;
    /**
     * This field is public, so code reading it directly bypasses getList's null-to-empty default
     * and can see null.
     */
    public List<ListBean> list;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        // When list is null, a new empty ArrayList is returned on each call and never stored.
        // Additions to that returned list do not persist.
        return list == null ? new ArrayList<>() : list;
    }


    /**
     * A single message entry. Every getter except getCoverImg returns "" for a null field.
     */
    public static class ListBean {

        private String id;
        private String coverImg;

        public String getCoverImg() {
            // Returns the raw field, which can be null when no cover image was set.
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        private String contentType;
        private String url;

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContentType() {
            // Null becomes "". A caller branching on content type will treat a missing value like
            // any other unmatched string.
            return contentType == null ? "" : contentType;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        private String type;
        private String title;
        private String describe;
        private String details;
        private String pushTitle;
        private String pushContent;
        private String createTime;

        public void setId(String id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public void setPushTitle(String pushTitle) {
            this.pushTitle = pushTitle;
        }

        public void setPushContent(String pushContent) {
            this.pushContent = pushContent;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getDescribe() {
            return describe == null ? "" : describe;
        }

        public String getDetails() {
            return details == null ? "" : details;
        }

        public String getPushTitle() {
            return pushTitle == null ? "" : pushTitle;
        }

        public String getPushContent() {
            return pushContent == null ? "" : pushContent;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

    }
}
