/* Replacement for RefreshLayout (com.scwang.smartrefresh 1.x), which no registry serves: the refresh
   layout as its listeners see it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void setEnableLoadMore(boolean enabled);
}
