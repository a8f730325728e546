/*
 * Plain holder for a title and a list of ContentChild entries. The list is stored and returned by
 * reference, and stays null until setChildren is called.
 */
package unnamed;

import java.util.ArrayList;

public class ContentItem {
    private ArrayList<ContentChild> children;
    private String title;

    public String getTitle() {
        return title;
    }

    public ArrayList<ContentChild> getChildren() {
        return children;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChildren(ArrayList<ContentChild> children) {
        this.children = children;
    }
}
