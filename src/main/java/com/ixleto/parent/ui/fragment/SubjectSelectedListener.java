/*
 * Resets paging whenever the spinner pick changes. The chosen position indexes fragment.subjects,
 * and that subject's id becomes the fragment's subjectId before page 1 is requested.
 */
package com.ixleto.parent.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

/** A subject picked in {@link SearchWorkFragment}'s spinner lists that subject's assignments from page 1. */
class SubjectSelectedListener implements AdapterView.OnItemSelectedListener {
    private final SearchWorkFragment fragment;

    SubjectSelectedListener(SearchWorkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedSubjectPos = position;
        // Works because SubjectsCallback keeps subjects and the spinner's names at the same
        // positions.
        fragment.subjectId = fragment.subjects.get(position).getId();
        // Going back to page 1 makes AssignmentsCallback clear the old rows.
        fragment.page = 1;
        fragment.loadAssignments(fragment.subjectId, fragment.page, SearchWorkFragment.PAGE_SIZE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
