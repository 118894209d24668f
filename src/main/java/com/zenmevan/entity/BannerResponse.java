package com.zenmevan.entity;

import java.util.List;

/**
 * The home banners with the address their paths are under.
 */
public class BannerResponse implements IResponse {
    private String bathUrl;
    private List<Banner> banners;

    public String getBathUrl() {
        return bathUrl;
    }

    public void setBathUrl(String bathUrl) {
        this.bathUrl = bathUrl;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }
}
