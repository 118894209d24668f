package com.ixleto.parent.ui.fragment;

import android.support.v4.app.FragmentActivity;

import com.ixleto.parent.base.ResponseCallback;
import com.ixleto.parent.entity.response.Subjects;
import com.ixleto.parent.entity.response.SubjectsResponse;

/**
 * Adds the child's subjects after the "all subjects" entry of {@link SearchWorkFragment}'s spinner,
 * keeping the names and the subjects at the same positions.
 */
class SubjectsCallback extends ResponseCallback<SubjectsResponse> {
    private final SearchWorkFragment fragment;

    SubjectsCallback(SearchWorkFragment fragment, Class<SubjectsResponse> type, FragmentActivity activity) {
        super(activity, type);
        this.fragment = fragment;
    }

    @Override
    protected void onResult(SubjectsResponse response) {
        if (response.getSubjects() != null) {
            for (Subjects subject : response.getSubjects()) {
                fragment.subjects.add(subject);
                fragment.subjectNames.add(subject.getName());
            }
            fragment.subjectAdapter.notifyDataSetChanged();
        }
    }
}
