/*
 * A plain mutable bean. Fields stay null until set, and the setters store values without checking
 * them.
 */
package unnamed;

// 菜单中的一项：标题、图标和点击后打开的路由
public class ContentChild {
    private String title;
    private String iconUrl;
    private String routeUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }
}
