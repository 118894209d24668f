/*
 * Publish form contract supplying a question id, text, a file path, file type and length, with a
 * success callback.
 */
package com.ixleto.common.mvp.view;

import com.ixleto.common.mvp.base.BaseView;

public interface IPublishAnalysisView extends BaseView {
    String getQuestionId();
    String getEditTextContent();
    String getFilePath();
    int getFileType();
    int getLength();

    void publishSuccess();
}
