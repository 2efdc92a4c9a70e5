package com.taotao.driver.entity;

/**
 * One key typed on the plate keyboard; prints as the key itself.
 */
public class KeyWordEntity {
    private String key;

    public KeyWordEntity(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
