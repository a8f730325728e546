/*
 * Builds and shows a debug model of four text items. The constructor passes the activity to the
 * checker returned by b.d(). show then defines each item as an ISettingCopy, with a decoded title
 * from showTitle and text built on demand in defaultValue. Three items format records taken from
 * the checker, and one takes its string from a.b(). The model gets an application-level decoded
 * title and is passed through b.a(app).a(model).c().
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.debugtools.model.DebugModel;
import com.polestar.core.debugtools.model.subitem.DebugModelItem;
import com.polestar.core.debugtools.model.subitem.DebugModelItemCopyFac;

class DebugPanel {
    /**
     * One checker instance is shared by every item callback in this panel.
     */
    private final com.polestar.core.debug.check.b checker = com.polestar.core.debug.check.b.d();

    public DebugPanel(Activity activity) {
        // The activity is handed over here, before any defaultValue reads from the checker.
        checker.a(activity);
    }

    void show() {
        DebugModelItem inspection = new DebugModelItemCopyFac().b(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                // Each record adds a newline and then one line: r.c alone when r.a is empty,
                // otherwise r.a, a decoded string and r.c.
                StringBuilder stringBuilder = new StringBuilder();
                for (com.polestar.core.debug.check.g r : checker.f()) {
                    if (TextUtils.isEmpty(r.a)) {
                        stringBuilder.append('\n').append(r.c);
                    } else {
                        stringBuilder.append('\n').append(r.a).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(r.c);
                    }
                }
                // trim drops the leading newline, so a single record with an empty a and c equal
                // to "x" gives "x". No records give an empty string.
                return stringBuilder.toString().trim();
            }
        });
        DebugModelItem sdk = new DebugModelItemCopyFac().b(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                // This item's text is whatever a.b() returns, with no formatting.
                return com.polestar.core.standard.a.b();
            }
        });
        DebugModelItem warnings = new DebugModelItemCopyFac().b(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                StringBuilder stringBuilder = new StringBuilder();
                for (com.polestar.core.debug.check.g r : checker.h()) {
                    // Only records whose b equals Integer.MIN_VALUE are kept. The tips item takes
                    // the rest, so the two items split checker.h() with no overlap.
                    if (r.b != Integer.MIN_VALUE) continue;
                    if (TextUtils.isEmpty(r.a)) {
                        stringBuilder.append('\n').append(r.c);
                    } else {
                        stringBuilder.append('\n').append(r.a).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(r.c);
                    }
                }
                return stringBuilder.toString().trim();
            }
        });
        DebugModelItem tips = new DebugModelItemCopyFac(). b(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String defaultValue() {
                StringBuilder stringBuilder = new StringBuilder();
                for (com.polestar.core.debug.check.g r : checker.h()) {
                    // The complement of the filter in warnings: only records whose b is not
                    // Integer.MIN_VALUE.
                    if (r.b == Integer.MIN_VALUE) continue;
                    if (TextUtils.isEmpty(r.a)) {
                        stringBuilder.append('\n').append(r.c);
                    } else {
                        stringBuilder.append('\n').append(r.a).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(r.c);
                    }
                }
                return stringBuilder.toString().trim();
            }
        });
        DebugModel model = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(inspection)
                .appendItem(sdk)
                .appendItem(warnings)
                .appendItem(tips);
        // Uses the application context from Utils, not the activity given to the constructor.
        com.polestar.core.debugtools.b.a(Utils.getApp()).a(model).c();
    }
}
