/*
 * Plain holder that pairs one ContentItem with a list of ContentChild entries. The setters store
 * the given references without copying them, and the getters return null until they are set.
 */
package unnamed;

import java.util.ArrayList;

public class ContentGroup {
    private ContentItem info;
    private ArrayList<ContentChild> items;

    public ArrayList<ContentChild> getItems() {
        return items;
    }

    public void setItems(ArrayList<ContentChild> items) {
        this.items = items;
    }

    public ContentItem getInfo() {
        return info;
    }

    public void setInfo(ContentItem info) {
        this.info = info;
    }
}
