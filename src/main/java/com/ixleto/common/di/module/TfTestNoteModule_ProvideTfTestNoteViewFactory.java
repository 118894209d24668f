/*
 * Supplies an ITfTestNoteView to dependency injection by delegating to
 * TfTestNoteModule.provideTfTestNoteView. get() throws if the module returns null. create builds a
 * factory bound to one module. proxyProvideTfTestNoteView calls the module directly with no null
 * check.
 */
package com.ixleto.common.di.module;

import com.ixleto.common.mvp.view.volunteer.ITfTestNoteView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TfTestNoteModule_ProvideTfTestNoteViewFactory implements Factory<ITfTestNoteView> {
	private final TfTestNoteModule module;

	public TfTestNoteModule_ProvideTfTestNoteViewFactory(TfTestNoteModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public ITfTestNoteView get() {
		return Preconditions.checkNotNull(
				module.provideTfTestNoteView(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ITfTestNoteView> create(TfTestNoteModule module) {
		return new TfTestNoteModule_ProvideTfTestNoteViewFactory(module);
	}

	public static ITfTestNoteView proxyProvideTfTestNoteView(TfTestNoteModule instance) {
		return instance.provideTfTestNoteView();
	}
}
