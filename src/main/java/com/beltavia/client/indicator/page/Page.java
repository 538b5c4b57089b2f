package com.beltavia.client.indicator.page;

/**
 * One page of an InfiniteIndicator: the picture it shows and what a tap on it carries.
 */
public class Page {

    /** Free data for the click listener, e.g. the link the page leads to. */
    public String data;
    /** The picture, in any form the indicator's ImageLoader takes (a URL, a resource id...). */
    public Object res;
    public String title;
    public OnPageClickListener onPageClickListener;

    public Page(String data, Object res, String title, OnPageClickListener onPageClickListener) {
        this.data = data;
        this.res = res;
        this.title = title;
        this.onPageClickListener = onPageClickListener;
    }
}
