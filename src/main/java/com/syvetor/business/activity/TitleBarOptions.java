/*
 * Plain holder read by BaseTitleBarActivity; a null title leaves the activity's title as it is.
 */
package com.syvetor.business.activity;

/** What a {@link BaseTitleBarActivity} shows in its title bar. */
public class TitleBarOptions {
    public String title;
}
