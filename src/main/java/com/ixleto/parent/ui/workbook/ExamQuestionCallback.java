/*
 * Appends a page of exam questions to ExamAnalysisActivity's list through addPage. It toasts when
 * the list is still empty afterwards. On failure it ends the list's refresh.
 */
package com.ixleto.parent.ui.workbook;

import android.content.Context;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.response.ExamQuestionResponse;

/** Adds a page of the exam's questions to {@link ExamAnalysisActivity}; an exam without any says so. */
class ExamQuestionCallback extends ResponseCallback<ExamQuestionResponse> {
    private final ExamAnalysisActivity screen;

    ExamQuestionCallback(Context context, Class<ExamQuestionResponse> type, ExamAnalysisActivity screen) {
        super(context, type);
        this.screen = screen;
    }

    @Override
    protected void onResult(ExamQuestionResponse response) {
        addPage(screen.mListView, screen.adapter, screen.questions, response.getQuestions(),
                ExamAnalysisRefreshListener.PAGE_SIZE);
        // This checks the whole list after the page is added. The toast appears only when nothing
        // is held at all, for example after an empty first page, and not when a later page comes
        // back empty.
        if (screen.questions.isEmpty()) {
            screen.showToast("无真题数据");
        }
    }

    @Override
    protected void onFailed(String message) {
        super.onFailed(message);
        // Runs after the base failure handling, so the list does not stay in its refreshing state.
        endRefresh(screen.mListView);
    }
}
