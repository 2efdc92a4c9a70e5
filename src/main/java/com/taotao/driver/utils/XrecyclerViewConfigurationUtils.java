/*
 * Gives a RecyclerView a new vertical LinearLayoutManager for the given context.
 */
package com.taotao.driver.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Common list set-up.
 */
public class XrecyclerViewConfigurationUtils {

    /**
     * A vertical list.
     */
    public static void XrecyclerVertical(RecyclerView recyclerView, Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Vertical is already the manager's default; this call only states it.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }
}
