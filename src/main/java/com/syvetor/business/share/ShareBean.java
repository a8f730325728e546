/*
 * Plain data holder for one share: title, description text, page URL and thumbnail URL, each with
 * a getter and setter. All four are null until set, so callers must handle missing values.
 */
package com.syvetor.business.share;

/**
 * 分享内容：标题、描述、网页地址和缩略图地址（由 JSON 解析而来）
 */
public class ShareBean {
    private String title;
    private String content;
    private String webUrl;
    private String iconUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
