/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry): makes rows that show a value and copy it when clicked. */
package com.polestar.core.debugtools.model.subitem;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class DebugModelItemCopyFac {

    public DebugModelItem create(final DebugModelItemCopy.ISettingCopy copy) {
        return new DebugModelItem() {
            @Override
            public String title() {
                return copy.showTitle();
            }

            @Override
            public String value() {
                return copy.defaultValue();
            }

            @Override
            public void onClick(Context context) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(copy.showTitle(), copy.defaultValue()));
                    Toast.makeText(context, copy.defaultValue(), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /** Obfuscated name of create. */
    public DebugModelItem b(DebugModelItemCopy.ISettingCopy copy) {
        return create(copy);
    }

    public static class DebugModelItemCopy {
        public interface ISettingCopy {
            String showTitle();

            String defaultValue();
        }
    }
}
