/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): one choice of a "change" row. */
package com.polestar.core.debugtools.model.subitem;

public abstract class ExpandItem<T> {

    public abstract String showTitle();

    public abstract T data();
}
