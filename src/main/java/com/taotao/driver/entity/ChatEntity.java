package com.taotao.driver.entity;

/**
 * One chat row: the text, the sender's icon url ("" for none) and the row type (own message or the
 * other party's).
 */
public class ChatEntity {
    private String text;
    private String iconUrl;
    private int type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
