/*
 * Mutable event holding an int type code and an untyped payload; TYPE_FINISH_GRABORDERACTIVITY is
 * the only type code declared here.
 */
package com.taotao.driver.entity.eventbus;

public class CommonEvent {

    public int type;
    public Object obj;

    public CommonEvent(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    public Object getObj() {
        return obj;
    }

    public int getType() {
        return type;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final int TYPE_FINISH_GRABORDERACTIVITY = 1;
}
