/*
 * Dagger module binding ITfTestNoteView to the view passed to its constructor and ITfTestNoteModel
 * to the TfTestNoteModelImp that Dagger provides. Both bindings carry @PerActivity.
 */
package com.ixleto.common.di.module;

import cn.belmeria.android.base.di.scope.PerActivity;

import com.ixleto.common.mvp.model.api.volunteer.ITfTestNoteModel;
import com.ixleto.common.mvp.model.api.volunteer.TfTestNoteModelImp;
import com.ixleto.common.mvp.view.volunteer.ITfTestNoteView;

import dagger.Module;
import dagger.Provides;

@Module
public class TfTestNoteModule {

    /**
     * Kept from the constructor and returned as is by provideTfTestNoteView.
     */
    private ITfTestNoteView view;

    public TfTestNoteModule(ITfTestNoteView view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    ITfTestNoteView provideTfTestNoteView() {
        return this.view;
    }

    @PerActivity
    @Provides
    ITfTestNoteModel provideTfTestNoteModel(TfTestNoteModelImp model) {
        return model;
    }

}
