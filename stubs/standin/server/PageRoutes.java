/*
 * Part of the stand-in for the app's cloud backend (see StandInServer): the web pages the app opens.
 */
package standin.server;

/**
 * The user agreement and privacy pages that sign-in, register and about open (on this server when
 * dxy.server.url is set, see RetrofitManager.pageUrl): each path answers, without a token, a plain
 * page that names what it is.
 */
public final class PageRoutes implements RouteGroup {

    @Override
    public void register(Router router, Store store) {
        page(router, "/agreement.html", "用户协议");
        page(router, "/xieyi.html", "用户协议");
        page(router, "/app/privacy.html", "隐私政策");
    }

    private static void page(Router router, String path, String title) {
        router.open("GET", path, request -> Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>替身服务器的" + title + "页面（" + path + "）</p></body></html>"));
    }
}
