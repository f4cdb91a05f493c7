/*
 * Base of the dao classes; it keeps the Android context in mContext for subclasses.
 */
package com.solmelio.gansu.common.net.dao;

import android.content.Context;

import com.solmelio.gansu.common.net.client.ApiService;

public class BaseDao {

    protected Context mContext;

    public BaseDao(Context context, ApiService apiService) {
        mContext = context;
    }
}
