/*
 * Hands the avatar-clipping screen's view and model to a Dagger graph, under the settings model
 * package. The view is fixed at construction, and the model is the graph-built ClipAvatarModelImp.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.setting.contact.IClipAvatarModel;
import com.ixleto.common.mvp.model.api.setting.imp.ClipAvatarModelImp;
import com.ixleto.common.mvp.view.IClipAvatarView;

import dagger.Provides;

@dagger.Module
public class ClipAvatarModule {

    private IClipAvatarView view;
    
    public ClipAvatarModule(IClipAvatarView view) {
        this.view=view;
    }
    
    @PerActivity
    @Provides
    IClipAvatarView provideClipAvatarView() {
        return view;
    }
    @PerActivity
    @Provides
    IClipAvatarModel provideClipAvatarModel(ClipAvatarModelImp modelImp) {
        // Returns the injected implementation unchanged as IClipAvatarModel, leaving its
        // construction to the graph.
        return modelImp;
    }
}
