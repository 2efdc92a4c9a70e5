/*
 * Base for models; holds the context given at construction for subclasses.
 */
package com.taotao.driver.base;

import android.content.Context;

public class BaseModel {
    protected Context context;

    public BaseModel(Context context) {
        this.context = context;
    }
}
