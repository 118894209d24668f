/*
 * Saves and reads ChoiceBean rows through an xUtils DbManager built from BaseApplication's DAO
 * config, which each method fetches anew. Saving skips any option key already stored. Every lookup
 * catches and prints its exceptions, so callers get false or null instead of an error.
 */
package com.ixleto.common.db;

import cn.belmeria.android.base.ui.BaseApplication;

import com.ixleto.common.mvp.model.bean.volunteer.ChoiceBean;

import java.util.Collection;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.x;

public class ChoiceListDb {

    /**
     * Treats null and a zero size alike, so the lookups report "not found" for both.
     */
    public static boolean isEmpty(Collection<?> col) {
        if (col == null || col.size() <= 0) {
            return true;
        }
        return false;
    }

    public static boolean isExistChoiceBean(String optionKey) {
        DbManager db = x.getDb(BaseApplication.getInstance().getDaoConfig());
        try {
            List<ChoiceBean> choiceBeen = db.selector(ChoiceBean.class)
                    .where("optionKey", "=", optionKey)
                    .findAll();
            if (!isEmpty(choiceBeen)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Skips the save whenever any row already has this option key, whatever its question, so two
     * questions that share a key keep only the first option stored.
     */
    public static void saveChoice(ChoiceBean choiceBean) {
        DbManager db = x.getDb(BaseApplication.getInstance().getDaoConfig());
        try {
            if (!ChoiceListDb.isExistChoiceBean(choiceBean.getOptionkey())) {
                db.save(choiceBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list throws NullPointerException here, outside any try block.
     */
    public static void saveChoiceList(List<ChoiceBean> activityList) {
        for (ChoiceBean choiceBean : activityList) {
            saveChoice(choiceBean);
        }
    }


    /**
     * 查询选项list
     */
    public static List<ChoiceBean> queryChoiceList(String questionkey) {
        DbManager db = x.getDb(BaseApplication.getInstance().getDaoConfig());
        try {
            List<ChoiceBean> examResults = db.selector(ChoiceBean.class)
                    .where("questionkey", "=", questionkey)
                    .findAll();
            // Returns null, not an empty list, when no option matches the question key or the
            // query fails.
            if (!isEmpty(examResults)) {
                return examResults;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
