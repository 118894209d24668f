/*
 * Groups Publish items into four independent lists, assignments, exams, newpublishes and data,
 * with getters and setters and no logic linking them.
 */
package com.zenmevan.entity.home;

import com.zenmevan.entity.IResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewPublishResponse implements IResponse,Serializable {
	/**
	 * Each list starts empty, so a getter returns an empty list rather than null until a setter
	 * passes null; setters keep the caller's list itself, not a copy.
	 */
	private List<Publish> assignments = new ArrayList<Publish>();
	private List<Publish> exams = new ArrayList<Publish>();
	private List<Publish> newpublishes = new ArrayList<Publish>();
	private List<Publish> data = new ArrayList<Publish>();

	public void setAssignments(List<Publish> assignments) {
		this.assignments = assignments;
	}
	public void setExams(List<Publish> exams) {this.exams = exams;}
	public List<Publish> getExams() {return exams;}
	public List<Publish> getAssignments() {return assignments;}


	public List<Publish> getNewpublishes() {
		return newpublishes;
	}

	public void setNewpublishes(List<Publish> newpublishes) {
		this.newpublishes = newpublishes;
	}

	public List<Publish> getData() {
		return data;
	}

	public void setData(List<Publish> data) {
		this.data = data;
	}
}
