/*
 * Base model that holds an optional preferences helper and an optional API helper for subclasses.
 * Each constructor sets only the helpers it is given and leaves the rest null. onDestroy does
 * nothing unless a subclass overrides it.
 */
package cn.belmeria.android.base.mvp;

import cn.belmeria.android.base.net.ApiHelper;
import cn.belmeria.android.base.prefer.PreferencesHelper;

public class BaseModel implements IModel{


    //用户操作的SP的key-value文件
    protected PreferencesHelper preferencesHelper;

    protected ApiHelper apiHelper;

    public BaseModel(){

    }
    public BaseModel(PreferencesHelper preferencesHelper) {
        this.preferencesHelper = preferencesHelper;
    }

    public BaseModel(ApiHelper apiHelper) {
        this.apiHelper = apiHelper;
    }

    public BaseModel(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        this.preferencesHelper = preferencesHelper;
        this.apiHelper = apiHelper;
    }

    @Override
    public void onDestroy() {
    }
}
