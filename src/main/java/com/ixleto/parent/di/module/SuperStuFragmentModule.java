/*
 * Supplies the super-student fragment's bindings. The view given to the constructor is returned as
 * ISuperStuFragmentView, and an injected SuperStuFragmentModelImp is returned unchanged as
 * ISuperStuFragmentModel, both per fragment.
 */
package com.ixleto.parent.di.module;

import cn.belmeria.android.base.di.scope.PerFragment;

import com.ixleto.parent.mvp.model.api.superstudent.ISuperStuFragmentModel;
import com.ixleto.parent.mvp.model.api.superstudent.SuperStuFragmentModelImp;
import com.ixleto.parent.mvp.view.superstudent.ISuperStuFragmentView;

import dagger.Module;
import dagger.Provides;

@Module
public class SuperStuFragmentModule {

    /**
     * Never reassigned after construction; a null here surfaces only when the view is requested
     * through the factory.
     */
    private ISuperStuFragmentView view;

    public SuperStuFragmentModule(ISuperStuFragmentView view) {
        this.view = view;
    }

    @PerFragment
    @Provides
    ISuperStuFragmentView provideSuperStuFragmentView(){return view;}

    @PerFragment @Provides
    ISuperStuFragmentModel provideSuperStuFragmentModel(SuperStuFragmentModelImp model){
        return model;
    }
}
