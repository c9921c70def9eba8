// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout.api): the 1.x name the
// project's listeners receive. The work is done by the served androidx kernel
// (io.github.scwang90:refresh-layout-kernel, package com.scwang.smart.refresh.layout), whose interface this extends.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
