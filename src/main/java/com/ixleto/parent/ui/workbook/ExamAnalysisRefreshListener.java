/*
 * Pages ExamAnalysisActivity's question list. A pull-down clears the list and reloads from the
 * screen's firstPage. A pull-up works out the next page number from how many questions are already
 * held.
 */
package com.ixleto.parent.ui.workbook;

import android.widget.ListView;

import com.zenmevan.widgets.pull_refresh.PullToRefreshBase;

/** Pull down reloads the questions from page 1; pull up loads the page after the questions shown. */
class ExamAnalysisRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * ExamQuestionCallback passes this same size to addPage, so both sides agree on what a page
     * is.
     */
    static final int PAGE_SIZE = 10;
    private final ExamAnalysisActivity screen;

    ExamAnalysisRefreshListener(ExamAnalysisActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The list is cleared and the adapter notified before the request, so the old rows go at
        // once and the answer is added to an empty list.
        screen.questions.clear();
        screen.adapter.notifyDataSetChanged();
        screen.loadQuestions(screen.examId, screen.courseId, screen.firstPage, PAGE_SIZE);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The next page comes from the count held. For example, 20 questions gives 20/10+1 = 3,
        // and 15 gives 15/10+1 = 2.
        screen.currentPage = screen.questions.size() / PAGE_SIZE + 1;
        screen.loadQuestions(screen.examId, screen.courseId, screen.currentPage, PAGE_SIZE);
    }
}
