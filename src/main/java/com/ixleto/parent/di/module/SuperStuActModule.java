/*
 * Supplies the super-student activity's bindings. The constructor's view is returned as
 * ISuperStuActView, and an injected SuperStuActModelImp is returned unchanged as
 * ISuperStuActModel. Both are marked per activity, so a component of that scope keeps one of each.
 */
package com.ixleto.parent.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.parent.mvp.model.api.superstudent.ISuperStuActModel;
import com.ixleto.parent.mvp.model.api.superstudent.SuperStuActModelImp;
import com.ixleto.parent.mvp.view.superstudent.ISuperStuActView;

import dagger.Module;
import dagger.Provides;

@Module
public class SuperStuActModule {

    private ISuperStuActView view;

    public SuperStuActModule(ISuperStuActView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    ISuperStuActView provideSuperStuActView(){return view;}

    @PerActivity @Provides
    ISuperStuActModel provideSuperStuActModel(SuperStuActModelImp model){
        return model;
    }
}
