/*
 * Pairs a list of question ids with a list of image resources. Nothing in the class ties entries
 * of the two lists by index or checks that their sizes match.
 */
package com.ixleto.common.mvp.model.bean.practice;

import java.io.Serializable;
import java.util.List;

/**
 * 一组资源(图片)及其对应的题目 id
 */
public class PracticeResourceDataBean {

    private List<String> questions;
    private List<ResourcesBean> resources;

    public List<String> getQuestions() {
        return questions;
    }

    public void setQuestions(List<String> questions) {
        this.questions = questions;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesBean> resources) {
        this.resources = resources;
    }

    /**
     * Serializable even though the outer class is not, so single resources can be serialized on
     * their own.
     */
    public static class ResourcesBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
