/*
 * Presenter contract with hooks for attaching to and detaching from a view.
 */
package cn.belmeria.android.base.mvp;

public interface IPresenter {
    void onAttach();
    void onDetach();
}
