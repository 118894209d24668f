/*
 * Describes an image-viewing request: lists of small and large image links, plus the starting
 * position pos, all kept in public fields.
 */
package com.ixleto.common.mvp.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片bean
 */
public class LookPicInfoBean extends BaseBean {

    private static final long serialVersionUID = 1L;
    //小图链接
    public List<String> smalllist = new ArrayList<String>();
    //大图链接
    public List<String> biglist = new ArrayList<String>();
    //传入页码
    public int pos;
}
