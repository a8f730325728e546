/*
 * A PosterBase of String tags, created either with the base class's default setup or with an
 * explicit maximum capacity.
 */
package com.syvetor.business.push;

import unnamed.PosterBase;

public class NotificationTagList extends PosterBase<String>
{

    public static final int DEFAULT_CAPACITY = 1;

    public NotificationTagList()
    {
    }

    public NotificationTagList(int maxCapacity)
    {
        super(maxCapacity);
    }
}
