package com.beltavia.client.customview.refreshlayout;

/**
 * Told about the pulls of a MaterialRefreshLayout.
 */
public interface MaterialRefreshListener {

    /**
     * The content was pulled down far enough: reload it, then call finishRefresh().
     */
    void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /**
     * With load-more on, the content was pulled up from its end far enough: load more, then
     * call finishRefreshLoadMore().
     */
    void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout);

    /**
     * A refresh or a load-more has been finished.
     */
    void onfinish();
}
